/*
 * Callback with the wheel and its item indices before and after a change.
 */
package com.quanetor.danhbai.widget.wheel;

/**
 * Told each time a wheel's current item changes, from setCurrentItem or while it scrolls.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
