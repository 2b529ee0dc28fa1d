/*
 * Lists the lessons of one menu. The menu id arrives as a string under EXTRA_MESSAGE, and the
 * lesson ids and titles come from DatabaseHandler_Speaking_Basic_MaHoa. Tapping a row sends that
 * row's id to List_Detail under the same key.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public class List extends Activity {

	public final static String EXTRA_MESSAGE = "com.example.studyenglishwithfullaudio.MESSAGE";
	private String[] navMenuTitles;	
	private TypedArray navMenuIcons;
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;
	
	private ListView listview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		
		Intent intent = getIntent();
		String id_menu_get = intent.getStringExtra(EXTRA_MESSAGE);
		// A missing or non-numeric extra makes parseInt throw NumberFormatException, ending
		// onCreate.
		int id_menu = Integer.parseInt(id_menu_get);
		
		String [] ss = {"1. Books", "2. Pens", "Pencils", "Notebooks"};
	
		ArrayList<Integer> mang_id;
		ArrayList<String> mang_title;	
		
		// Holds the ids as strings for the click handler; with more than 400 ids the loop below
		// throws ArrayIndexOutOfBoundsException at index 400.
		String[] mang_id_tmp = new String[400];
		
		navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);	
		navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
		
		listview = (ListView) findViewById(R.id.list_artical);
		navDrawerItems = new ArrayList<NavDrawerItem>();
		
		DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(this);
		mang_id= new ArrayList<Integer>();
		mang_title= new ArrayList<String>();	
		
	try 
	{ db.createDataBase() ;	} 
	catch (IOException ioe1) { throw new Error("Unable to create database");}

	try {	 db.openDataBase(); }
	catch (SQLException sqle2){throw sqle2;	} 
	
	
	 // Ids and titles come from two separate queries and are paired by index i, so the title list
	 // must be at least as long as the id list.
	 mang_id = db.getid(id_menu);
	 mang_title = db.gettitle(id_menu);	
		
	 db.close();
	 int mang_size = mang_id.size();
	 for (int i = 0; i < mang_id.size(); i++) {
		 
		 // Labels start at "0. ", and every row gets the icon at index 1 of the icon array.
		 navDrawerItems.add(new NavDrawerItem(i+". "+mang_title.get(i), navMenuIcons.getResourceId(1, -1)));
		 mang_id_tmp[i] = mang_id.get(i).toString();
		 
	}		
	 
		
		adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
		
		// The list position equals the loop index, so mang_id_tmp[position] is the id of the
		// tapped row.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				speaking_english_lession_click(position,mang_id_tmp);
			}
			});
		navMenuIcons.recycle();
		listview.setAdapter(adapter);
		
	}
	
	 public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
			Intent intent = new Intent(this, List_Detail.class);
			String message = mang_id_tmp[pos].toString();

			intent.putExtra(EXTRA_MESSAGE, message);
			startActivity(intent);
		}

}
