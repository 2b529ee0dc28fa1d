/*
 * Lists the daily-life conversations stored in a bundled database and opens the chosen one in
 * List_Story_Tow_Conver. onCreate prepares and opens the database, reads all entries through
 * get_list_esl and closes it. It then builds one row per entry carrying a 1-based number, its row
 * id and its like value. Row ids are kept by position in a string array that the click listener
 * captures. A back key press shows an interstitial ad when one has loaded, which is tracked by a
 * static flag set from the ad listener callback.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import cysanex.com.conversation.List_Story_Tow_Conver;

public class Story_Detail extends Activity implements Serializable,
InterstitialAdListener {
	/**
	 * Extra key that carries the selected conversation's row id to the next screen.
	 */
	public final static String ID_ARTICAL_SHORT_CONVERSATION = "com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private TextView tieude;
	private ArrayList<NavDrawerItem_Esl> navDrawerItems;
	private NavDrawerListAdapter_Esl adapter;
	// khởi tạo listview
	private ListView listview;
	private InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.story_detail);
		// Hiding the action bar is best effort, and any exception, such as having no action bar,
		// is ignored.
		try{getActionBar().hide();}catch(Exception ex){}		
		ArrayList<String> mang_title_03 = new ArrayList<String>();
		ArrayList<String> mang_id_03 = new ArrayList<String>();
		ArrayList<String> mang_thich_03 = new ArrayList<String>();
		
		// Row ids by list position, so at most 400 entries fit.
		final String mang_id_tmp[] = new String[400];
		// tải về danh sách đề bài
		navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);
		// tải về những hình ảnh sài cho đề bài
		navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
		listview = (ListView) findViewById(R.id.story_detail_lisview);
		tieude= (TextView)findViewById(R.id.tieu_de);
		navDrawerItems = new ArrayList<NavDrawerItem_Esl>();
		final DatabaseHandler_Short_Conversation_Mahoa db_short = new DatabaseHandler_Short_Conversation_Mahoa(
				this);

		try {
			// A failed database creation aborts with an Error and a failed open rethrows the
			// SQLException, so the list is built only after both steps succeed.
			db_short.createDataBase();
		} 
		catch (IOException ioe) {throw new Error("Unable to create database");}
		try {db_short.openDataBase();} 
		catch (SQLException sqle) {throw sqle;}
		ArrayList<Short_Conversation> story_03 = new ArrayList<Short_Conversation>();
		String tieu_de = "English Conversation - Daily Life";
		story_03 = db_short.get_list_esl();
		// The database is closed as soon as the list is read, and every later step works on the
		// in-memory copies.
		db_short.close();
		for(int j=0;j<story_03.size();j++){
			// Numbering here starts at one, so the third entry becomes "3. " plus its title.
			mang_title_03.add((j+1) + ". " + story_03.get(j).getTitle());
			mang_id_03.add(story_03.get(j).getRow_id());
			mang_thich_03.add(story_03.get(j).getThich());
		}
		tieude.setText(tieu_de);
		for (int i = 0; i < mang_id_03.size(); i++) {
			// Every row uses the icon at index 7, and the row id and like value ride along on the
			// item for the adapter.
			NavDrawerItem_Esl nav = new NavDrawerItem_Esl(mang_title_03.get(i), navMenuIcons.getResourceId(7, -1));
			nav.setRow_id(mang_id_03.get(i));
			nav.setLike(mang_thich_03.get(i));
			navDrawerItems.add(nav);
				mang_id_tmp[i] = mang_id_03.get(i);
		}
		adapter = new NavDrawerListAdapter_Esl(this, navDrawerItems);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				speaking_english_lession_click(position, mang_id_tmp);
				
			}
		});
		navMenuIcons.recycle();
		listview.setAdapter(adapter);
	}

	/**
	 * The position indexes straight into the id array, which matches the row order built in
	 * onCreate.
	 */
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
		Intent intent = new Intent(this, List_Story_Tow_Conver.class);
		String message  = mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, message);
		startActivity(intent);
	}
	/**
	 * Because the flag is static, once an ad has loaded it stays 1 for later instances of this
	 * activity in the same process.
	 */
	private static int flag_tai_quangcao=0;
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Shows the ad only after onAdLoaded has set the flag.
			if(flag_tai_quangcao==1){
				interstitialAd.show();
			}
			Intent data = new Intent(this, MainActivity.class);
			data.putExtra("myData1", "Data 1 value");
			data.putExtra("myData2", "Data 2 value");
			// Leaves through the normal back path, and the key event is then still passed on to
			// the superclass.
			super.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	}

	@Override
	public void onError(Ad arg0, AdError arg1) {
		
	}

	@Override
	public void onAdLoaded(Ad arg0) {
		// Marks that an ad is ready for the back key handler.
		flag_tai_quangcao=1;
	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {
		
	}

	@Override
	public void onInterstitialDismissed(Ad arg0) {
		
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		
	}

 

}
