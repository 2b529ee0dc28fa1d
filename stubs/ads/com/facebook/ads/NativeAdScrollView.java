// Stand-in for the ad SDK: only the members the app calls. No ad service is rebuilt;
// no ad ever loads and listeners hear nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {
	/**
	 * Manager and type are dropped, so this stays an empty LinearLayout; the SDK's view fills
	 * itself with the manager's ads.
	 */
	public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
		super(context);
	}
}
