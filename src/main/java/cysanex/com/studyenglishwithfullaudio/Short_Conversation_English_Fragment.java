/*
 * Builds a four-tab swipe screen. The tabs_pager layout supplies the ViewPager, and
 * TabsPagerAdapter_Home pairs each new fragment with the title at the same index, so Dating shows
 * Short_Conversation_Fragment_Basic and Safety shows Short_Conversation_Fragment_Basic_For.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Short conversations one: dating, restaurant, sports and safety.
 * The tabs read their lists from this screen's launch intent, which MainActivity fills.
 */
public class Short_Conversation_English_Fragment extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabs_pager);
		// getActionBar returns null when the theme has no action bar; any exception from hiding it
		// is ignored, so the pager below is still set up.
		try {
			getActionBar().hide();
		} catch (Exception e) {
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new TabsPagerAdapter_Home(getSupportFragmentManager(),
				new Fragment[] { new Short_Conversation_Fragment_Basic(), new Short_Conversation_Fragment_Basic_Tow(),
						new Short_Conversation_Fragment_Basic_Three(), new Short_Conversation_Fragment_Basic_For() },
				new String[] { "Dating", "Restaurant", "Sports", "Safety" }));
	}

}
