// Stand-in for the ad SDK: only the members the app calls. No ad service is rebuilt;
// no ad ever loads and listeners hear nothing.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Only SMART_BANNER, with no width or height, unlike the SDK's AdSize.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
