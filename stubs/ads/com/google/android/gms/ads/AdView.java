// Stand-in for the ad SDK: only the members the app calls. No ad service is rebuilt;
// no ad ever loads and listeners hear nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Does nothing; the SDK's AdView is a ViewGroup, and its loadAd throws IllegalStateException
	 * when size or unit id is unset.
	 */
	public void loadAd(AdRequest request) {
	}
}
