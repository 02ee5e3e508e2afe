/*
 * Called once per hand view when its row-by-row reveal ends; ScreenMauBinh counts these calls.
 */
package com.quanetor.danhbai.interfaces;

import com.quanetor.danhbai.view.MaubinhCardsView;

/**
 * Told when a Mau Binh hand has revealed its three rows. It is called on the UI thread, through
 * the view's MaubinhCardsHelper.
 */
public interface OnCompareDoneListener {
    void onCompareDone(MaubinhCardsView view);
}
