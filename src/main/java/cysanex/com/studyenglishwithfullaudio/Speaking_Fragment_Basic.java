/*
 * Lists basic speaking lessons and opens the one the user taps. onCreateView takes an Integer id
 * list and a title list from the hosting activity's intent and builds one numbered NavDrawerItem
 * row per id. It also keeps each id as a string in an array at the same row position. A tap passes
 * the position to speaking_english_lession_click, which starts List_Detail with that id under
 * ID_ARTICAL.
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

public class Speaking_Fragment_Basic extends Fragment 
{
	/**
	 * Extra key under which the chosen lesson id, as a string, goes to List_Detail.
	 */
	public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private ListView listview;
	private NavDrawerListAdapter adapter;
	
    /**
     * Replaced by the intent's list on every onCreateView, so the initial empty lists are not what
     * the rows show.
     */
    ArrayList<Integer> mang_id =  new ArrayList<Integer>();
	ArrayList<String> mang_title =  new ArrayList<String>();
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
			View rootView = inflater.inflate(R.layout.speaking_fragment_basic,container, false);
			/////Take mang_id and mang_title from the activity's intent
	    	Intent intent = getActivity().getIntent();
	    	
	        mang_id = intent.getIntegerArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_01");
	        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_01");
	    	
	    	// 400 slots, indexed by row position, so the lesson list must hold no more than 400
	    	// ids.
	    	String mang_id_tmp[] = new String[400];
			// load slide menu items
	        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons); 
	 
	        // nav drawer icons from resources
	        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
	 
	        listview =(ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
	 
	        navDrawerItems = new ArrayList<NavDrawerItem>();
	       
	        int tmp_count = mang_id.size();
	        //insert to objec
	        for(int i = 0; i<mang_id.size(); i++)
	        {
	        	 
	        	// Rows are numbered from zero: a first title "Hello" shows as "0. Hello". Each row
	        	// uses the icon at index 0 of the icon array.
	        	navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i), navMenuIcons.getResourceId(0, -1)));
	        	
	        	// Integer ids are turned into strings here, so the extra sent on a tap is text,
	        	// e.g. 42 becomes "42".
	        	mang_id_tmp[i] = mang_id.get(i).toString();
	        }  	
	        adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		
		// open the tapped lesson
	        listview.setOnItemClickListener(new ListView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
				{
					// The tapped position indexes mang_id_tmp directly, relying on rows and array
					// slots sharing order.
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
			String message= mang_id_tmp[pos].toString();
			intent.putExtra(ID_ARTICAL, message);
	    	   	
	    	startActivity(intent);
		}
}
