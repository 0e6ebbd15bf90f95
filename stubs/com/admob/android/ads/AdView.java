package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's view. The ad service is not rebuilt here: this plain view shows
 * no ad, can be inflated from a layout, and takes the visibility and colour calls the game makes.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
