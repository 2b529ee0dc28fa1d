/*
 * Builds a three-page swiper with one fragment per level, and the tab titles are given in the same
 * order as the fragments.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Listening lessons in three levels.
 * The tabs read their lists from this screen's launch intent, which MainActivity fills.
 */
public class Listen_Fragment extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabs_pager);
		try {
			getActionBar().hide();
		} catch (Exception e) {
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		// Position 0 is Basic, 1 is Intermediate and 2 is Advanced, so reordering one array means
		// reordering the other. The support fragment manager is needed because the pages are
		// support-library fragments.
		viewPager.setAdapter(new TabsPagerAdapter_Home(getSupportFragmentManager(),
				new Fragment[] { new Listen_Fragment_Basic(), new Listen_Fragment_Intermedicate(), new Listen_Fragment_Advance() },
				new String[] { "Basic", "Intermediate", "Advanced" }));
	}

}
