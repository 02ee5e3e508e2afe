/*
 * Shows a countdown in a TextView by posting tickTask to a Handler once straight away and once
 * each second. The tick task reads and sets the remaining count and the listener through the
 * static accessors. start resets and queues the ticks; cancel drops pending ticks and hides the
 * text.
 */
package com.quanetor.danhbai.animation;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import unnamed.CountDownTickTask;

public class CountDownAnimation {
    private final TextView textView;
    private int startCount;
    private int remaining;
    private Animation animation;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the object must be built on
     * a thread that has one.
     */
    private final Handler handler = new Handler();
    private CountDownListener listener;
    private final Runnable tickTask = new CountDownTickTask(this);

	// Accessors for the tick task
	public static TextView getTextView(CountDownAnimation countDown) {
		return countDown.textView;
	}

	public static int getRemaining(CountDownAnimation countDown) {
		return countDown.remaining;
	}

	public static void setRemaining(CountDownAnimation countDown, int remaining) {
		countDown.remaining = remaining;
	}

	public static CountDownListener getListener(CountDownAnimation countDown) {
		return countDown.listener;
	}

	public CountDownAnimation(TextView textView, int startCount) {
		this.textView = textView;
		this.startCount = startCount;
		animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(1000);
	}

	/**
	 * Removing callbacks first keeps a restart from double-queuing. Then startCount + 1 runs are
	 * posted: for 3, at 0, 1000, 2000 and 3000 ms.
	 */
	public void start() {
		handler.removeCallbacks(tickTask);
		textView.setText("" + startCount);
		textView.setVisibility(View.VISIBLE);
		remaining = startCount;
		handler.post(tickTask);
        for (int i = 1; i <= startCount; i++) {
            handler.postDelayed(tickTask, i * 1000);
        }
	}

	public void cancel() {
		handler.removeCallbacks(tickTask);
		textView.setText("");
		textView.setVisibility(View.GONE);
	}

	/**
	 * A zero duration is replaced by 1000 ms, the same as the default fade.
	 */
	public void setAnimation(Animation animation) {
		this.animation = animation;
		if (this.animation.getDuration() == 0)
			this.animation.setDuration(1000);
	}

	public Animation getAnimation() {
		return this.animation;
	}

	public void setStartCount(int startCount) {
		this.startCount = startCount;
	}

	public int getStartCount() {
		return this.startCount;
	}

	public void setCountDownListener(CountDownListener listener) {
		this.listener = listener;
	}

	public interface CountDownListener {
	    public void onCountDownEnd(CountDownAnimation animation);
	}
}
