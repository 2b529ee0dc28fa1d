/*
 * Feeds a ViewPager from two parallel arrays kept by reference: position i shows tabs[i] titled
 * titles[i], and the page count comes from tabs alone, so titles needs at least as many entries.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager of the home menu's tab screens: one tab per fragment, titled in the same order.
 */
public class TabsPagerAdapter_Home extends FragmentPagerAdapter {

	private Fragment[] tabs;
	private String[] titles;

	public TabsPagerAdapter_Home(FragmentManager fm, Fragment[] tabs, String[] titles) {
		super(fm);
		this.tabs = tabs;
		this.titles = titles;
	}

	/**
	 * FragmentPagerAdapter asks for an item only when the manager has no fragment for that
	 * position yet, and gets the same array instance each time.
	 */
	@Override
	public Fragment getItem(int index) {
		return tabs[index];
	}

	@Override
	public int getCount() {
		return tabs.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
