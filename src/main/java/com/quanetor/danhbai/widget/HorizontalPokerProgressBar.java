/*
 * Draws a determinate progress bar with a suit icon that cycles over its leading edge. reset
 * starts a self-reposting Runnable on the UI thread, which advances pokerIndex and redraws every
 * POKER_DELAY ms while the volatile creatingPokers flag is set. onDraw reads that index and the
 * current progress to place the icon. stopCreatePokers clears the flag and then removes the
 * pending Runnable on the UI thread.
 */
package com.quanetor.danhbai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.quanetor.danhbai.R;

/**
 * A horizontal loading bar from 0 to 1000. While loading, a card suit icon (spades, hearts,
 * diamonds, clubs) runs at the head of the bar and keeps changing suit until stopCreatePokers is
 * called. setProgress and stopCreatePokers may be called from a thread other than the UI thread.
 */
public class HorizontalPokerProgressBar extends ProgressBar {

    public static final int MAX = 1000;
    private static final long POKER_DELAY = 150L;
    private static final int[] POKERS = {R.drawable.poker_spade, R.drawable.poker_heart,
            R.drawable.poker_diamond, R.drawable.poker_club};

    private volatile boolean creatingPokers;
    private int pokerIndex;
    private final int pokerSize;

    private final Runnable nextPoker = new Runnable() {
        @Override
        public void run() {
            if (creatingPokers) {
                // The index wraps at 4, cycling through spade, heart, diamond and club.
                pokerIndex = (pokerIndex + 1) % POKERS.length;
                invalidate();
                postDelayed(this, POKER_DELAY);
            }
        }
    };

    public HorizontalPokerProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalPokerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        pokerSize = getResources().getDimensionPixelSize(R.dimen.animation_poker_size);
        Drawable background = getResources().getDrawable(R.drawable.progress_bg1, null);
        Drawable bar = new ClipDrawable(getResources().getDrawable(R.drawable.progress_bar1, null),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, bar});
        // These ids let ProgressBar find the two layers and set the clip level of the progress
        // layer from the progress value.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setProgressDrawable(layers);
        setIndeterminate(false);
        setMax(MAX);
    }

    /**
     * Sets the bar back to 0 and starts running the suit icon.
     */
    public void reset() {
        setProgress(0);
        creatingPokers = true;
        // Removing any pending callback first keeps only one cycle running, so calling reset twice
        // does not double the speed.
        removeCallbacks(nextPoker);
        post(nextPoker);
    }

    /**
     * Stops the suit icon (when the bar is full).
     */
    public void stopCreatePokers() {
        // The flag is cleared at once, so onDraw stops drawing the icon even before the posted
        // cleanup runs.
        creatingPokers = false;
        post(new Runnable() {
            @Override
            public void run() {
                removeCallbacks(nextPoker);
                invalidate();
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!creatingPokers || pokerSize <= 0) {
            return;
        }
        Drawable poker = getResources().getDrawable(POKERS[pokerIndex], null);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The icon is centered on the bar's current end. With a width of 500, progress 500 and a
        // size of 40, x is 230. The product is computed as a long.
        int x = getPaddingLeft() + (int) ((long) width * getProgress() / MAX) - pokerSize / 2;
        // The value is clamped so the icon stays fully inside the view at 0 and at MAX.
        x = Math.max(0, Math.min(x, getWidth() - pokerSize));
        int y = (getHeight() - pokerSize) / 2;
        poker.setBounds(x, y, x + pokerSize, y + pokerSize);
        poker.draw(canvas);
    }
}
