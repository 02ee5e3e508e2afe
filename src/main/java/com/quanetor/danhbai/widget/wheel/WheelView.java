/*
 * Shows three consecutive adapter items stacked vertically, centred on the current item, with the
 * wheel_val drawable laid over the middle one. setCurrentItem is the single place where the item
 * changes: it rebuilds the item views from the adapter and tells the changed listeners. scroll
 * drives it from main-looper callbacks, one item at a time along a decelerating curve, and tells
 * scroll listeners once at the start and, in a later message, once at the end.
 */
package com.quanetor.danhbai.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of adapter items: the current item in the middle, its neighbours above and
 * below, the wheel_val band over the middle. It moves only from code (setCurrentItem, scroll).
 */
public class WheelView extends View {
	/** Delay between two steps of a scroll. */
	private static final int FRAME_MS = 20;
	/** Used when scroll is given no time. */
	private static final int DEFAULT_SCROLL_MS = 400;

	private AbstractWheelAdapter adapter;
	private int currentItem = 0;
	private boolean cyclic = false;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	/** Holds the visible item views; it is drawn by this view and never attached to a window. */
	private final LinearLayout itemsLayout;
	/**
	 * Item views that rebuild took out of the layout, handed back to the adapter as cached views.
	 */
	private final List<View> recycled = new ArrayList<View>();
	private View centreView;
	private final Drawable centreBand;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Interpolator interpolator = new DecelerateInterpolator();
	private long scrollStart;
	private int scrollTime;
	private int scrollFrom;
	private int scrollItems;
	private boolean scrolling;
	/** Position of the running scroll before wrapping. */
	private int unwrapped;

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			long elapsed = SystemClock.uptimeMillis() - scrollStart;
			// Once the time is up the fraction is exactly 1, so the last frame always lands on the
			// full count.
			float fraction = elapsed >= scrollTime ? 1f : interpolator.getInterpolation((float) elapsed / scrollTime);
			int moved = Math.round(scrollItems * fraction);
			// One change per item passed, so listeners see every item on the way.
			int target = scrollFrom - moved;
			// unwrapped is compared rather than currentItem because a cyclic wheel wraps
			// currentItem, which would then never equal a target below 0 or past the end. From
			// item 5 with 3 items to scroll, a fraction of 0.5 gives moved 2 and target 3: two
			// single-item moves.
			while (unwrapped != target) {
				moveTo(unwrapped + (target > unwrapped ? 1 : -1));
			}
			if (elapsed >= scrollTime) {
				// The end is told in a message of its own, after every wheel moved in the same
				// frame has taken its final item.
				handler.post(finish);
			} else {
				handler.postDelayed(this, FRAME_MS);
			}
		}
	};

	private final Runnable finish = new Runnable() {
		@Override
		public void run() {
			scrolling = false;
			for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				l.onScrollingFinished(WheelView.this);
			}
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		centreBand = context.getResources().getDrawable(R.drawable.wheel_val, null);
	}

	public void setViewAdapter(AbstractWheelAdapter adapter) {
		this.adapter = adapter;
		rebuild();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index outside the items is wrapped on a cyclic wheel and ignored on any other. Listeners
	 * are told only when the item really changes.
	 */
	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = wrap(index, count);
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			rebuild();
			for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				l.onChanged(this, old, currentItem);
			}
		}
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		rebuild();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/**
	 * Turns the wheel by itemsToScroll items over time ms; a positive number goes towards the
	 * lower items. Works while the view is disabled and before it is laid out.
	 */
	public void scroll(int itemsToScroll, int time) {
		// A new scroll replaces one still running: its pending step and end message are dropped,
		// so no finish is told for it.
		handler.removeCallbacks(step);
		handler.removeCallbacks(finish);
		scrollFrom = currentItem;
		unwrapped = currentItem;
		scrollItems = itemsToScroll;
		scrollTime = time > 0 ? time : DEFAULT_SCROLL_MS;
		scrollStart = SystemClock.uptimeMillis();
		// A scroll started while another runs tells no second start, keeping start and finish
		// paired.
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				l.onScrollingStarted(this);
			}
		}
		handler.postDelayed(step, FRAME_MS);
	}

	private void moveTo(int pos) {
		unwrapped = pos;
		int count = itemsCount();
		if (!cyclic) {
			// A non-cyclic wheel stops at the first or last item while unwrapped keeps counting,
			// so the step loop still reaches its target.
			pos = Math.max(0, Math.min(count - 1, pos));
		}
		setCurrentItem(pos);
	}

	private int itemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private static int wrap(int index, int count) {
		// Maps any index into 0..count-1, negatives included: -1 with 5 items gives ((-1 % 5) + 5)
		// % 5 = 4.
		return ((index % count) + count) % count;
	}

	/** Puts the current item and its two neighbours into the items layout. */
	private void rebuild() {
		// Every current child goes to the recycled list before new views are asked for, so the
		// adapter can reuse them.
		for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
			recycled.add(itemsLayout.getChildAt(i));
		}
		itemsLayout.removeAllViews();
		centreView = null;
		int count = itemsCount();
		// Covers the item above, the item and the item below; count > 0 also keeps a wheel with no
		// adapter from asking for items.
		for (int i = currentItem - 1; i <= currentItem + 1 && count > 0; i++) {
			if (!cyclic && (i < 0 || i >= count)) {
				continue;
			}
			View cached = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
			View item = adapter.getItem(wrap(i, count), cached, itemsLayout);
			itemsLayout.addView(item);
			if (i == currentItem) {
				centreView = item;
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		if (centreView != null && w > 0 && h > 0) {
			// The layout is never attached, so it is measured and laid out here on every draw:
			// full width, items at their natural heights.
			itemsLayout.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemsLayout.layout(0, 0, w, itemsLayout.getMeasuredHeight());
			int centre = centreView.getTop() + centreView.getHeight() / 2;
			canvas.save();
			// Shifts the layout so the centre item's middle meets the view's middle: with a height
			// of 300 and three 60 px items, the centre item's middle is at 90, giving a shift of
			// 60.
			canvas.translate(0, h / 2 - centre);
			itemsLayout.draw(canvas);
			canvas.restore();
			int band = Math.max(centreView.getHeight(), 1);
			centreBand.setBounds(0, h / 2 - band / 2, w, h / 2 + band / 2);
			centreBand.draw(canvas);
		}
	}
}
