// Stand-in for the ad service (com.google.ads), served by no registry: only the members the game
// calls. It shows no ad.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	public AdView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/** Loads nothing: no ad is shown. */
	public void loadAd(final AdRequest pAdRequest) {
	}
}
