/*
 * Lists the items held by the shared Global application object under a title also read from
 * Global. Tapping a row stores that item back into Global and opens List_Story_Tow. Pressing back
 * shows a fullscreen interstitial ad, but only once the ad listener has set the static loaded
 * flag, which every instance of this class shares.
 */
package cysanex.com.com.dictation;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import cysanex.com.com.adapter.ListViewItems_Adapter;
import cysanex.com.studyenglishwithfullaudio.R;

public class Story_Detail3 extends BaseActivity {
	private ListViewItems_Adapter adapter;
	private ArrayList<ListViewItems> navDrawerItems;
	private Context mContext;
	private TypedArray navMenuIcons;
	private ListView listview;
	private TextView tieude;
	Global global;
	ArrayList<ListViewItems> listViewItems = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> listViewItems_listening = new ArrayList<ListViewItems>();
	int lession = 0;
	public static final String ID_TRUYEN = "com.leanenglish.dictation";
	// ----- load quang cao
	private static int flag_tai_quangcao = 0;
	private InterstitialAd adInterstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.story_detail);
		// The cast assumes the application class is Global.
		global = ((Global) getApplicationContext());
		try {
			// Any exception here, such as a missing action bar, is ignored so the screen still
			// opens.
			getActionBar().hide();
		} catch (Exception e) {

		}
		listview = (ListView) findViewById(R.id.story_detail_lisview);
		tieude = (TextView) findViewById(R.id.tieu_de);
		tieude.setText(global.getTitle_list());

		navDrawerItems = new ArrayList<ListViewItems>();
		// This replaces the list built just above, so the adapter and the click handler both use
		// Global's list.
		navDrawerItems = global.getArr();

		adapter = new ListViewItems_Adapter(Story_Detail3.this, navDrawerItems);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes the same list the adapter displays, so the row and the item
				// match.
				list_view_click(navDrawerItems.get(position));

			}
		});

	}

	public void list_view_click(ListViewItems item) {
		Intent intent = new Intent(Story_Detail3.this, List_Story_Tow.class);
		// The item is stored before the next screen starts, so that screen can read it from
		// Global.
		global.set_click_itm(item);
		startActivity(intent);

	}

	@Override
	protected void onResume() {
		// Redraws the rows on return, because the shared list may have changed meanwhile.
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The ad is shown before the back press finishes this activity.
			display_quangcao();
			super.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	// -----------------start quang cao

	public void initAdFullscreen() {
		adInterstitial = new InterstitialAd(this);
		adInterstitial.setAdUnitId(getResources().getString(R.string.full));
		adInterstitial.loadAd(new AdRequest.Builder().build());
		adInterstitial.setAdListener(new StartAdFullscreenListener());
	}

	class StartAdFullscreenListener extends AdListener {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			if (adInterstitial != null) {
				if (adInterstitial.isLoaded()) {
					// Only a loaded ad sets the flag, and nothing here resets it.
					flag_tai_quangcao = 1;
				}
			}
		}

		@Override
		public void onAdLeftApplication() {

		}

		@Override
		public void onAdOpened() {

		}
	}

	public void display_quangcao() {
		if (flag_tai_quangcao == 1) {
			try {
				// Any failure to show is ignored and back navigation continues.
				adInterstitial.show();
			} catch (Exception e) {
			}
		}
	}

}
