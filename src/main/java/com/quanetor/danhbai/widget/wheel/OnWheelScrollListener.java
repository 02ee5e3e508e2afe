/*
 * Callback pair that brackets each run of automatic scrolling on a wheel.
 */
package com.quanetor.danhbai.widget.wheel;

/**
 * Told once when a scroll of a wheel starts and once after it has stopped on its final item.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
