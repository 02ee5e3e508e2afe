/*
 * Turns horizontal drags into steps of a 0 to 100 value, one step per 8 dp of travel, and draws
 * tick marks that slide with the value under a fixed yellow centre line. Touch and setValue both
 * go through change, which clamps, stores, vibrates briefly, redraws and reports, so listeners get
 * the same calls either way. A touch sequence brackets its changes with start and stop tracking
 * calls.
 */
package com.quanetor.danhbai.widget.vibration.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal wheel of ticks giving a value from 0 to 100. Dragging it left raises the value;
 * every change, by touch or by setValue, is told to the listener and, when enabled, ticks the
 * vibrator.
 */
public class AviaryWheel extends View {

	public interface OnWheelChangeListener {
		void onStartTrackingTouch(AviaryWheel wheel);

		void OnValueChanged(AviaryWheel wheel, int value);

		void onStopTrackingTouch(AviaryWheel wheel);
	}

	public static final int MAX = 100;
	/** Pixels of drag per step of the value. */
	private static final float STEP_DP = 8f;

	private int value = 0;
	private OnWheelChangeListener listener;
	private boolean vibrationEnabled;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float step;
	private float lastX;
	/**
	 * Drag travel not yet turned into a step, kept between move events so that slow drags still
	 * add up.
	 */
	private float dragRest;

	public AviaryWheel(Context context) {
		this(context, null);
	}

	public AviaryWheel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AviaryWheel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		step = STEP_DP * context.getResources().getDisplayMetrics().density;
		paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Clamps to 0..100 and, when the value changes, tells the listener start, change and stop.
	 */
	public void setValue(int newValue) {
		// The clamped value is compared first, so a call that changes nothing sends no start or
		// stop.
		if (clamp(newValue) == value) {
			return;
		}
		if (listener != null) {
			listener.onStartTrackingTouch(this);
		}
		change(newValue);
		if (listener != null) {
			listener.onStopTrackingTouch(this);
		}
	}

	public void setOnWheelChangeListener(OnWheelChangeListener listener) {
		this.listener = listener;
	}

	public void setVibrationEnabled(boolean enabled) {
		vibrationEnabled = enabled;
	}

	private static int clamp(int v) {
		return Math.max(0, Math.min(MAX, v));
	}

	private void change(int newValue) {
		newValue = clamp(newValue);
		if (newValue == value) {
			return;
		}
		value = newValue;
		if (vibrationEnabled) {
			Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null) {
				vibrator.vibrate(10);
			}
		}
		invalidate();
		if (listener != null) {
			listener.OnValueChanged(this, value);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			dragRest = 0;
			// Keeps a scrolling parent from taking over the drag once it has begun.
			getParent().requestDisallowInterceptTouchEvent(true);
			if (listener != null) {
				listener.onStartTrackingTouch(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			// Leftward movement makes the difference positive, which raises the value.
			dragRest += lastX - event.getX();
			lastX = event.getX();
			// The cast truncates toward zero, so the leftover of either sign stays below one step:
			// with a step of 16 px, 40 px to the left gives 2 steps and leaves 8 px.
			int steps = (int) (dragRest / step);
			if (steps != 0) {
				dragRest -= steps * step;
				change(value + steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (listener != null) {
				listener.onStopTrackingTouch(this);
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		// One tick per value step around the middle; every tenth value gets a long tick, so the
		// ticks move with the value.
		paint.setColor(Color.LTGRAY);
		int ticks = (int) (w / 2f / step) + 1;
		for (int i = -ticks; i <= ticks; i++) {
			float x = w / 2f + i * step;
			// Ticks where value + i is a multiple of ten are drawn longer, reaching to an eighth
			// of the height from each edge instead of a third; Java's remainder is also 0 for
			// negative multiples such as -10.
			float inset = (value + i) % 10 == 0 ? h / 8f : h / 3f;
			canvas.drawLine(x, inset, x, h - inset, paint);
		}
		paint.setColor(Color.YELLOW);
		canvas.drawLine(w / 2f, 0, w / 2f, h, paint);
	}
}
