/*
 * Stand-in for the ad service's banner view: a plain empty view that loads no ad.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PublisherAdView extends View {

	public PublisherAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(PublisherAdRequest request) {
	}
}
