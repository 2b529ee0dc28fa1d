/*
 * Supplies a pager with a single page, a Pronunciation_Fragment_Basic at index 0; because getCount
 * returns 1, any other index yields null.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPagerAdapter_Pronuciation extends FragmentPagerAdapter {

	public TabsPagerAdapter_Pronuciation(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return new Pronunciation_Fragment_Basic();

		}
		return null;
	}

	@Override
	public int getCount() {
		return 1;
	}

}
