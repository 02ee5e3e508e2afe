/*
 * Displays a license HTML page bundled in the app's assets inside a transparent WebView, attaching
 * a listener object to long clicks and turning long-click handling off.
 */
package com.quanetor.danhbai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quanetor.danhbai.R;

import unnamed.LicenseLongClickListener;

public class ScreenLicense extends BaseGame {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_license);

		WebView webView = findViewById(R.id.license_WebView);
		webView.loadUrl("file:///android_asset/license.html");
		webView.setOnLongClickListener(new LicenseLongClickListener(this));
		webView.setLongClickable(false);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setVisibility(View.VISIBLE);
	}

}
