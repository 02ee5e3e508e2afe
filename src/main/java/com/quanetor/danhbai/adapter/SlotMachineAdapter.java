/*
 * Supplies the symbol views for a wheel widget. The wheel asks for the item count and for a view
 * per index. getItem returns a white, bold, centred TextView in the bundled font, showing one of
 * four symbols. The symbol strings sit in a list of soft references that the constructor preloads,
 * and a cleared reference is refilled from the values array on the next request.
 */
package com.quanetor.danhbai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.quanetor.danhbai.widget.adapters.AbstractWheelAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class SlotMachineAdapter extends AbstractWheelAdapter {

	// Item size
	final int itemWidth = 60;
	final int itemHeight = 60;

	// Slot machine symbols
	private final String [] values  = new String [] {"3", "5", "7", "9"};

	private final Context context;
	private final LayoutParams layoutParams;

	/**
	 * Same length and order as values, so one index serves both lists in getItem.
	 */
	private final List cache;
	private final Typeface typeface;

	public SlotMachineAdapter(Context context) {
		this.context = context;
		// The font file is read from the app's assets once, here, and shared by every item view.
		typeface = Typeface.createFromAsset(context.getAssets(), "velocette.ttf");
		cache = new ArrayList(values.length);
		layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// RelativeLayout.TRUE turns the rule on. One LayoutParams object is shared by
		// every item view.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layoutParams.topMargin = 5;

		// Preloading symbols
		for (String value : values) {
			cache.add(new SoftReference(value));
		}
	}

	@Override
	public int getItemsCount() {
		// Always 4, so the wheel only asks for indexes 0 to 3.
		return values.length;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {

		TextView textView ;
		// A view handed back by the wheel is cast to TextView and reused; every property below is
		// set again, so nothing from its earlier symbol stays.
		if (cachedView != null) {
			textView = (TextView) cachedView;
		} else {
			textView = new TextView(this.context);
		}

		textView.setLayoutParams(layoutParams);

		// Set text value
		String value = ((SoftReference<String>) cache.get(index)).get();
		// A soft reference cleared by the garbage collector returns null, which TextUtils.isEmpty
		// treats as empty, so the string is restored from values.
		if (TextUtils.isEmpty(value)) {
			value = values[index];
			cache.set(index, new SoftReference<String>(value));
		}
		textView.setText(value);
		textView.setTextColor(Color.WHITE);
		textView.setTypeface(typeface, Typeface.BOLD);
		textView.setGravity(Gravity.CENTER);
		// The single-argument setTextSize takes scaled pixels (sp), so 26 follows the user's font
		// scale.
		textView.setTextSize(26);

		return textView;
	}
}
