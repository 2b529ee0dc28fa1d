/*
 * Lists regular speaking lessons whose Integer ids and titles come from the hosting activity's
 * intent, under keys ending in _02. onCreateView adds a zero-numbered NavDrawerItem row per id and
 * stores the ids as strings in an array indexed by row. speaking_english_lession_click then starts
 * List_Detail with the id matching the tapped row.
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

public class Speaking_Fragment_Regular extends Fragment {
    /**
     * Extra key for the lesson id handed to List_Detail.
     */
    public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private ListView listview;
	private NavDrawerListAdapter adapter;
	
    /**
     * Overwritten from the intent each time the view is created.
     */
    ArrayList<Integer> mang_id =  new ArrayList<Integer>();
	ArrayList<String> mang_title =  new ArrayList<String>();
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
			View rootView = inflater.inflate(R.layout.speaking_fragment_basic,container, false);
			// Row-indexed id strings for the click listener; its 400 slots limit the number of
			// lessons.
			String mang_id_tmp[] = new String[400];
			// load slide menu items
	        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons); 
	 
	        // nav drawer icons from resources
	        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
	 
	        listview =(ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
	 
	        navDrawerItems = new ArrayList<NavDrawerItem>();
	       
	        /////Take mang_id and mang_title from the activity's intent
	    	Intent intent = getActivity().getIntent();
	    	
	        mang_id = intent.getIntegerArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_02");
	        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_02");
	    	
	        int tmp_count = mang_id.size();
	        // The title list is read by the loop's index, so it needs at least as many entries as
	        // the id list.
	        for(int i = 0; i<mang_id.size(); i++)
	        {
	        	// Labels start at "0. ": with titles ["At home", "At work"], the rows read "0. At
	        	// home" and "1. At work". Each row uses icon index 1.
	        	navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i), navMenuIcons.getResourceId(1, -1)));
	        	
	        	// The id becomes text so that the tap handler can send it unchanged as a string
	        	// extra.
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
			// The tapped position picks the id directly, e.g. position 1 with ids [4, 7] sends
			// "7".
			String message= mang_id_tmp[pos].toString();
			intent.putExtra(ID_ARTICAL, message);
	    	   	
	    	startActivity(intent);
		}
}
