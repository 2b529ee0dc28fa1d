/*
 * Shows a heading and a numbered list of titles that the starting Intent passes as extras, and on
 * a tap opens List_Story_Tow with the tapped title. onCreate also starts loading an interstitial
 * ad. StartAdFullscreenListener sets a static flag once the ad has loaded. The back key shows the
 * ad only when that flag is set, then finishes.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import cysanex.com.com.dictation.Global;

public class ListConversation extends Activity {
	public final static String ID_ARTICAL_SHORT_CONVERSATION = "com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;
	private ListView listview;
	
	 private int somenu;
	 private TextView tieude;
	 
	 
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.story_detail);
			
			try {
				ActionBar actionBar = getActionBar();
				actionBar.hide();

			} catch (Exception e) {

			}
			
			// The cast requires the application object to be a Global; any other Application class
			// throws ClassCastException here.
			global = (Global) getApplicationContext();
			// The flag is static and so outlives earlier instances; resetting it keeps a previous
			// screen's loaded ad from being shown on this screen's back press.
			flag_tai_quangcao = 0;
			
			initAdFullscreen();
			
			ArrayList<String> mang_id;
			ArrayList<String> mang_title;
			String[] mang_title_tmp = new String[4000];

			navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);
			navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);

			listview = (ListView) findViewById(R.id.story_detail_lisview);
			tieude = (TextView) findViewById(R.id.tieu_de);
			navDrawerItems = new ArrayList<NavDrawerItem>();

			
			// lay du lieu
			Intent intent = getIntent();
			// so_menu falls back to 1 when the extra is absent.
			somenu = intent.getIntExtra("so_menu", 1); 
			String tieu_de = intent.getStringExtra("com.example.studyenglishwithfullaudio.val_tieu_de_01");
			 // getStringArrayListExtra returns null when an extra is missing, which makes the loop
			 // below throw. Titles are read at the id indexes, so the title list must be at least
			 // as long as the id list.
			 mang_id = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_id_01");
			 mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_title_01");
			
			tieude.setText(tieu_de);
		
			for (int i = 0; i < mang_id.size(); i++) {
			// Labels are numbered from 1, and mang_title_tmp caps the list at 4000 entries.
			navDrawerItems.add(new NavDrawerItem(i + 1 + ". " + mang_title.get(i), navMenuIcons.getResourceId(7, -1)));
			mang_title_tmp[i] = mang_title.get(i);
			}
			
			adapter = new NavDrawerListAdapter(this, navDrawerItems);

			

			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The title string, not an id, is what List_Story_Tow receives under
			// ID_ARTICAL_SHORT_CONVERSATION.
			speaking_english_lession_click(position, mang_title_tmp);
			}
			});
			navMenuIcons.recycle();
			listview.setAdapter(adapter);
	 }
	 
	 
	 
	 public void speaking_english_lession_click(int pos, String[] mang_title_tmp) {
			Intent intent = new Intent(this, List_Story_Tow.class);
			String message = mang_title_tmp[pos].toString();
			intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, message);
			startActivity(intent);
		}
	 

	Global global;
	private static int flag_quangcao;
	private static int flag_tai_quangcao = 0;
	private InterstitialAd adInterstitial;
	private AdView adView;
	int co_click_quang_cao = 0;
	private Handler check_hien_quangcao = new Handler();
	int show = 0;
	
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back shows the interstitial only if it reported loaded, then finishes; super.onKeyDown
		// still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (flag_tai_quangcao == 1) {
			adInterstitial.show();
			}
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
	
	class StartAdFullscreenListener extends AdListener {

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			// Sets the shared flag only when this activity's ad object exists and reports
			// isLoaded.
			if (adInterstitial != null) {
				if (adInterstitial.isLoaded()) {
					flag_tai_quangcao = 1;
				}
			}
			

		}
	}

	/**
	 * Builds the interstitial with the unit id from R.string.full, requests one ad with a default
	 * AdRequest, and attaches the listener that raises the flag.
	 */
	public void initAdFullscreen() {
		// Prepare the Interstitial Ad
		adInterstitial = new InterstitialAd(this);
		// Insert the Ad Unit ID
		adInterstitial.setAdUnitId(getResources().getString(R.string.full));
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		adInterstitial.loadAd(adRequestBanner);
		adInterstitial.setAdListener(new StartAdFullscreenListener());
	}
	 
	 
}
