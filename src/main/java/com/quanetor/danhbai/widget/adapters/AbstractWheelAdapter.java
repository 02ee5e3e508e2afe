/*
 * Base for WheelView item sources: the count bounds the indices, and getItem builds or fills the
 * view for one index.
 */
package com.quanetor.danhbai.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a WheelView with its items. getItem gets back, as cachedView, only views this adapter
 * made before (or null), so it may reuse them as they are.
 */
public abstract class AbstractWheelAdapter {

	public abstract int getItemsCount();

	public abstract View getItem(int index, View cachedView, ViewGroup parent);
}
