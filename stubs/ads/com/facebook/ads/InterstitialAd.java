// Stand-in for the ad SDK: only the members the app calls. No ad service is rebuilt;
// no ad ever loads and listeners hear nothing.
package com.facebook.ads;

import android.content.Context;

/**
 * Lacks the SDK's isAdLoaded and destroy.
 */
public final class InterstitialAd {
	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
	}

	public void loadAd() {
	}

	public void show() {
	}
}
