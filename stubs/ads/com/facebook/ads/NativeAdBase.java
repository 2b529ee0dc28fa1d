// Stand-in for the ad SDK: only the members the app calls. No ad service is rebuilt;
// no ad ever loads and listeners hear nothing.
package com.facebook.ads;

public abstract class NativeAdBase {
	public enum MediaCacheFlag {
		/**
		 * Only ALL kept; the SDK also has NONE.
		 */
		ALL
	}
}
