/*
 * Sets up the tabs_pager layout and hands its ViewPager four fresh fragments, from
 * Short_Conversation_Fragment_Basic_03 to Short_Conversation_Fragment_Basic_For_03, under Housing,
 * Election, Health and Entertainment.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Short conversations three: housing, election, health and entertainment.
 * The tabs read their lists from this screen's launch intent, which MainActivity fills.
 */
public class Short_Conversation_English_Fragment_Ba extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabs_pager);
		// With no action bar, getActionBar gives null and the call throws; the empty catch lets
		// the screen go on without hiding anything.
		try {
			getActionBar().hide();
		} catch (Exception e) {
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		// Fragments and titles must keep the same order and length, because the adapter reads both
		// arrays with one position.
		viewPager.setAdapter(new TabsPagerAdapter_Home(getSupportFragmentManager(),
				new Fragment[] { new Short_Conversation_Fragment_Basic_03(), new Short_Conversation_Fragment_Basic_Tow_03(),
						new Short_Conversation_Fragment_Basic_Three_03(), new Short_Conversation_Fragment_Basic_For_03() },
				new String[] { "Housing", "Election", "Health", "Entertainment" }));
	}

}
