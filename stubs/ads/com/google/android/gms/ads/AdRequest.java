// Stand-in for the ad SDK: only the members the app calls. No ad service is rebuilt;
// no ad ever loads and listeners hear nothing.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		/**
		 * The builder has only build; the SDK's builder also takes keywords and test devices.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
