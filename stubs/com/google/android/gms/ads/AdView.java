// Stand-in for the ad service's banner view: the ad service is not rebuilt here. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Loads nothing; the real view fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	// The stand-in loads nothing, so it has nothing to release.
	public void destroy() {
	}

}
