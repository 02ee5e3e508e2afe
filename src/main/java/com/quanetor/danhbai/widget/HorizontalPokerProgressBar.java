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
 * Thanh tải ngang từ 0 đến 1000. Khi đang tải, một biểu tượng chất bài (bích, cơ, rô, tép) chạy
 * ở đầu thanh và đổi chất liên tục cho tới khi stopCreatePokers được gọi.
 * setProgress và stopCreatePokers có thể được gọi từ luồng khác luồng giao diện.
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
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setProgressDrawable(layers);
        setIndeterminate(false);
        setMax(MAX);
    }

    /**
     * Đưa thanh về 0 và bắt đầu chạy biểu tượng chất bài.
     */
    public void reset() {
        setProgress(0);
        creatingPokers = true;
        removeCallbacks(nextPoker);
        post(nextPoker);
    }

    public boolean isCreatingPokers() {
        return creatingPokers;
    }

    /**
     * Dừng biểu tượng chất bài (khi thanh đã đầy).
     */
    public void stopCreatePokers() {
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
        int x = getPaddingLeft() + (int) ((long) width * getProgress() / MAX) - pokerSize / 2;
        x = Math.max(0, Math.min(x, getWidth() - pokerSize));
        int y = (getHeight() - pokerSize) / 2;
        poker.setBounds(x, y, x + pokerSize, y + pokerSize);
        poker.draw(canvas);
    }
}
