/*
 * Turns a touch's height on a vertical track into a 0 to 100 progress, and draws that progress as
 * a filled part and a round thumb. Touch down, move and up each recompute the progress, redraw and
 * tell the listener. trackTop and trackBottom serve both touch and drawing, so a touch at the
 * thumb's height gives back the same progress.
 */
package com.quanetor.danhbai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The poker raise slider: a vertical bar whose progress runs from 0 at the bottom to 100 at the top.
 * Dragging reports the progress to the listener; the hint text is drawn beside the thumb and the
 * max hint text above the bar.
 */
public class VerticalProgressSeekBar extends View {

    public interface VerticalProgressSeekBarListener {
        void onProgressChanged(int progress);
    }

    private VerticalProgressSeekBarListener listener;
    private int progress = 0;
    private String hintText = "";
    private String maxHintText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 density-independent pixels; trackTop keeps one and a half text heights above the
        // track for the max hint.
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setListener(VerticalProgressSeekBarListener listener) {
        this.listener = listener;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        invalidate();
    }

    public void setMaxHintText(String maxHintText) {
        this.maxHintText = maxHintText;
        invalidate();
    }

    /** Each time the bar is shown its thumb starts again at the bottom. */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE) {
            progress = 0;
        }
        super.setVisibility(visibility);
    }

    /** Top and bottom of the track, leaving a text line above it. */
    private float trackTop() {
        return getPaddingTop() + paint.getTextSize() * 1.5f;
    }

    private float trackBottom() {
        return getHeight() - getPaddingBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float length = trackBottom() - trackTop();
                // Percent of track length above the bottom, rounded: on a track from 30 to 330 px,
                // y 180 gives (330 - 180) * 100 / 300 = 50. A track of no length gives 0 rather
                // than dividing by zero.
                int value = length <= 0 ? 0 : Math.round((trackBottom() - event.getY()) * 100 / length);
                // Touches past either end of the track are clamped to 0 or 100.
                progress = Math.max(0, Math.min(100, value));
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float half = getWidth() / 8f;
        // Inverse of the touch mapping: progress 50 on that track puts the thumb at 330 - 300 *
        // 0.5 = 180.
        float thumbY = trackBottom() - (trackBottom() - trackTop()) * progress / 100f;
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(centre - half, trackTop(), centre + half, trackBottom(), paint);
        paint.setColor(Color.rgb(255, 170, 0));
        canvas.drawRect(centre - half, thumbY, centre + half, trackBottom(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centre, thumbY, half * 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(maxHintText, centre, getPaddingTop() + paint.getTextSize(), paint);
        paint.setColor(Color.YELLOW);
        // The hint's baseline sits two pixels above the top of the thumb circle, whose radius is a
        // quarter of the view's width.
        canvas.drawText(hintText, centre, thumbY - half * 2 - 2, paint);
    }
}
