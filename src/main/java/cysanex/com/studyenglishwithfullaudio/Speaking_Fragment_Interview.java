/*
 * Lists interview speaking lessons taken from the hosting activity's intent and opens the tapped
 * one. onCreateView reads an Integer id list and a title list (keys ending in _03) and adds a
 * zero-numbered NavDrawerItem row per id. Each id is stored as a string at the row's index in a
 * local array. A tap sends the id at that index to List_Detail under ID_ARTICAL.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class Speaking_Fragment_Interview extends Fragment {
    /**
     * Extra key carrying the chosen lesson id, as text, to List_Detail.
     */
    public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private ListView listview;
	private NavDrawerListAdapter adapter;
	
    /**
     * Replaced by the intent's lists on every onCreateView.
     */
    ArrayList<Integer> mang_id =  new ArrayList<Integer>();
	ArrayList<String> mang_title =  new ArrayList<String>();
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
			View rootView = inflater.inflate(R.layout.speaking_fragment_basic,container, false);
			// Holds id strings by row position; with 400 slots, the intent list must not exceed
			// 400 ids.
			String mang_id_tmp[] = new String[400];	
	        
			// load slide menu items
	        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons); 
	 
	        // nav drawer icons from resources
	        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
	 
	        listview =(ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
	 
	        navDrawerItems = new ArrayList<NavDrawerItem>();
	       
	        /////Take mang_id and mang_title from the activity's intent
	    	Intent intent = getActivity().getIntent();

	        mang_id = intent.getIntegerArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_03");
	        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_03");
	    	
	        int tmp_count = mang_id.size();
	        // Titles share the loop index with ids, so both lists must be in the same order and of
	        // matching length.
	        for(int i = 0; i<mang_id.size(); i++)
	        {
	        	// Row label is index then title, e.g. i = 1 with "Tell me about yourself" gives
	        	// "1. Tell me about yourself"; all rows use icon index 2.
	        	navDrawerItems.add(new NavDrawerItem((i) + ". " + mang_title.get(i), navMenuIcons.getResourceId(2, -1)));
	        	
	        	mang_id_tmp[i] = mang_id.get(i).toString();
	        }  	
	        adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		
	        // open the tapped lesson
	        listview.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				speaking_english_lession_click(position,mang_id_tmp);
		      }
		  });
	        
	        // Recycle the typed array
	        navMenuIcons.recycle();
	        
	        // setting the nav drawer list adapter
	        listview.setAdapter(adapter);
	        
	        return rootView;
		}
	
	  public void speaking_english_lession_click(int pos,String[] mang_id_tmp)
		{			
	    	Intent intent = new Intent(getActivity(), List_Detail.class);
			// Position 0 sends the first id; with ids [11, 12], tapping row 1 sends "12".
			String message= mang_id_tmp[pos].toString();
			intent.putExtra(ID_ARTICAL, message);
	    	   	
	    	startActivity(intent);
		}
}
