/*
 * List screen of lessons. On creation it opens the bundled database and fills listViewItems2. For
 * menu "thich" the rows come from database favourites; for a numeric menu code they come from a
 * fixed index range of Global's preloaded dictation or listening lists. Tapping a row tags it with
 * its table name, stores it in Global and opens List_Story_Tow with its row id. When Global's
 * qc_full is "1", an interstitial ad is loaded and shown on back once onAdLoaded has set the flag.
 */
package cysanex.com.com.dictation;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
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
import cysanex.com.com.model.Books;
import cysanex.com.com.model.DatabaseHandler_Mix;
import cysanex.com.studyenglishwithfullaudio.R;

public class Story_Detail extends BaseActivity {

	

	/**
	 * Extra key under which list_view_click passes the row id to List_Story_Tow.
	 */
	public static final String ID_TRUYEN = "com.leanenglish.dictation";

	ArrayList<ListViewItems> listViewItems = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> listViewItems_listening = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> listViewItems2	= new ArrayList<ListViewItems>();

	private TypedArray navMenuIcons;
	private ListViewItems_Adapter adapter;
	private ListView listview;

	private InterstitialAd adInterstitial;

	private Context mContext;

	private static int flag_quangcao;
	/**
	 * Static, so once set to 1 it stays 1 for later instances of this screen, even ones that never
	 * load an ad.
	 */
	private static int flag_tai_quangcao =0 ;

	private TextView tieude;
	
	Global global;
	private Handler check_hien_quangcao = new Handler();
	
	/**
	 * Built during field initialization with this activity as context, before onCreate runs.
	 */
	DatabaseHandler_Mix db = new DatabaseHandler_Mix(Story_Detail.this);

	/**
	 * 0 for dictation, 2 for listening; set in onCreate and read by list_view_click to pick the
	 * table tag.
	 */
	int lession =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.story_detail);

		global = (Global) getApplicationContext();
		
		try {
			getActionBar().hide();
		} catch (Exception e) {
		}


		// Any failure to create or open the database is swallowed, and onCreate continues.
		try{
			db.createDataBase();
    		db.openDataBase();
		}
		catch(Exception ex){

		}
		
		listview = (ListView) findViewById(R.id.story_detail_lisview);
		tieude = (TextView) findViewById(R.id.tieu_de);

		tieude.setText("Learn English Through Dictation" );
			ArrayList<Books> arr_book = new ArrayList<Books>();
			// Global gets this new empty list. arr_book is then reassigned to the query result, so
			// this screen adds nothing to Global's list.
			global.set_arr_book(arr_book);
			
			String menu = global.getMenu();
			
			// menu is either "thich" or a decimal code; any other text, or null, makes
			// Integer.parseInt throw NumberFormatException.
			if("thich".equals(menu)){
				if("listening".equals(global.getLession())){
					 lession = 2;
					 arr_book = db.get_book_list_thich_listening();
				}else{
					 arr_book = db.get_book_list_thich();
				}
				tieude.setText("My Favorite");
				int size = arr_book.size();
				db.close();
				
				for(int i=0;i<size;i++){
					ListViewItems lv = new ListViewItems();
					String row_id = arr_book.get(i).getRow_id();
		 			String tieu_de = arr_book.get(i).getTitle();
		 			String link_img=arr_book.get(i).getLink_img();
		 			String thich = arr_book.get(i).getThich();
		 			String id_story = arr_book.get(i).getId_story();
		 			String text = arr_book.get(i).getText();
		 			String link_mp3 = arr_book.get(i).getLink_mp3();	
		 			lv.set_text(text);
		 			lv.setLink_mp3(link_mp3);
				    lv.setRow_id(row_id);
				    lv.setThich(thich);
				    lv.setTieu_de(tieu_de);
				    lv.setLink_image(link_img);
				    lv.setId_book(id_story);
				    listViewItems.add(lv);
				    // Makes both names refer to one list rather than copying it.
				    listViewItems2 = listViewItems;
				}
				
			}else{
				// Ranges are half-open. Chapter n takes dictation indexes 40(n-1) through 40n-1;
				// for example, chapter 2 takes 40 to 79. Listening levels use their own bounds
				// into the listening list, which must hold at least end_2 items or get throws
				// IndexOutOfBoundsException. A code outside 1 to 10 leaves both ranges at 0 to 0
				// and produces an empty list.
				int begin = 0,end = 0;
				int begin_2=0,end_2=0;
				
				switch(Integer.parseInt(menu)){
					case 1:
						tieude.setText("Chapter 1");
						begin = 0; end = 40;
						break;
					case 2:
						tieude.setText("Chapter 2");
						begin = 40; end = 80;

						break;
					case 3:
						tieude.setText("Chapter 3");
						begin = 80; end = 120;

						break;
					case 4:
						tieude.setText("Chapter 4");
						begin = 120; end = 160;

						break;
					case 5:
						tieude.setText("By Listening Level 1");
						lession = 2;
						begin_2 = 0; end_2 = 116;

						break;
					case 6:
						tieude.setText("By Listening Level 2");
						lession = 2;
						begin_2 = 116; end_2 = 223;

						break;
					case 7:
						tieude.setText("By Listening Level 3");
						lession = 2;
						begin_2 = 223; end_2 = 323;

						break;
					case 8:
						tieude.setText("By Listening Level 4");
						lession = 2;
						begin_2 = 326; end_2 = 412;

						break;
					case 9:
						tieude.setText("By Listening Level 5");
						lession = 2;
						begin_2 = 421; end_2 = 481;

						break;
					case 10:
						tieude.setText("By Listening Level 6");
						lession = 2;
						begin_2 = 481; end_2 = 571;

						break;
				}

				
			   listViewItems = global.getListViewItems();
			   listViewItems_listening = global.getListViewItems_listening();


				// get returns the objects stored in Global's lists, so setBang tags those shared
				// items themselves, not copies.
				if(lession==2){
					for(int k=begin_2;k<end_2;k++)	{
						ListViewItems tmp = listViewItems_listening.get(k);
						tmp.setBang("listening");
						listViewItems2.add(tmp);
					}
				}else{
					for(int k=begin;k<end;k++)	{
						ListViewItems tmp = listViewItems.get(k);
						tmp.setBang("nghe_nang_cao");
						listViewItems2.add(tmp);
					}
				}

			   // Only numbered menus load the interstitial; favourites never do.
			   if("1".equals(global.getQc_full()))	initAdFullscreen();
			}
		db.close();
		adapter = new ListViewItems_Adapter(this, listViewItems2);
        listview.setAdapter(adapter);
		
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				list_view_click(position, listViewItems2);
			}
		});

	}
	
	/**
	 * The parameter shadows the field of the same name; the item click listener passes
	 * listViewItems2.
	 */
	public void list_view_click(int pos, ArrayList<ListViewItems> listViewItems){
		Intent intent = new Intent(this, List_Story_Tow.class);
		
		// lession is 2 for listening levels and listening favourites.
		if(lession==2){
			ListViewItems item = listViewItems.get(pos);
			item.setBang("listening");
			global.set_click_itm(item);

		}else{
			ListViewItems item = listViewItems.get(pos);
			item.setBang("nghe_nang_cao");
			global.set_click_itm(item);
		}
		
		// Only the row id goes as an extra; the whole item reaches the next screen through Global.
		String message = listViewItems.get(pos).getRow_id();
		intent.putExtra(ID_TRUYEN, message);

		startActivity(intent);
	}


    @Override
    protected void onResume() {
    	// Safe to use adapter here because onCreate, which sets it, always runs before onResume.
    	adapter.notifyDataSetChanged();
    	  super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shows the ad if loaded, then finishes through onBackPressed; the key event is still
        // passed on to super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	display_quangcao();
           	super.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

	/**
	 * Requests an ad for the unit id in the "full" string resource; StartAdFullscreenListener sets
	 * flag_tai_quangcao when the load succeeds.
	 */
	public void initAdFullscreen(){
		adInterstitial = new InterstitialAd(this);
		adInterstitial.setAdUnitId(getResources().getString(R.string.full));
		AdRequest ad = new AdRequest.Builder().build();
		adInterstitial.loadAd(ad);

		adInterstitial.setAdListener(new StartAdFullscreenListener());
	}

	public void display_quangcao(){
		// Shows only after onAdLoaded has set the flag; an exception from show is swallowed.
		if(flag_tai_quangcao==1){
			try {
				adInterstitial.show();
			} catch (Exception e) {
			}
		}
	}


	/**
	 * Only onAdLoaded acts: it sets the static flag when the ad reports itself loaded.
	 */
	class StartAdFullscreenListener extends AdListener{

		@Override
		public void onAdLeftApplication() {
		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			if(adInterstitial!=null){
				if(adInterstitial.isLoaded()){
					flag_tai_quangcao = 1;
				}
			}
		}

		@Override
		public void onAdOpened() {
		}
	}
}
