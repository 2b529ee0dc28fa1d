// Stand-in for the ad SDK: only the members the app calls. No ad service is rebuilt;
// no ad ever loads and listeners hear nothing.
package com.facebook.ads;

import android.content.Context;

public final class NativeAdsManager {
	public interface Listener {
		void onAdsLoaded();

		void onAdError(AdError error);
	}

	/**
	 * Arguments are dropped, and the SDK's isLoaded and nextNativeAd, which read loaded ads, are
	 * absent here.
	 */
	public NativeAdsManager(Context context, String placementId, int count) {
	}

	public void setListener(Listener listener) {
	}

	public void loadAds(NativeAdBase.MediaCacheFlag flag) {
	}
}
