/*
 * Lists business speaking lessons read from the hosting activity's intent and opens the tapped
 * one. onCreateView pulls an Integer id list and a title list (keys ending in _07), adds a
 * zero-numbered NavDrawerItem row per id, and stores each id as text in a row-indexed array.
 * speaking_english_lession_click then starts List_Detail with the id of the tapped row under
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

public class Speaking_Fragment_Business extends Fragment {
    /**
     * Extra key that carries the chosen lesson id to List_Detail.
     */
    public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private ListView listview;
	private NavDrawerListAdapter adapter;
	
    /**
     * Overwritten from the intent each time onCreateView runs.
     */
    ArrayList<Integer> mang_id =  new ArrayList<Integer>();
	ArrayList<String> mang_title =  new ArrayList<String>();
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
			View rootView = inflater.inflate(R.layout.speaking_fragment_basic,container, false);
			// Holds ids as strings by row; its 400 slots cap how many lessons can be listed.
			String mang_id_tmp[] = new String[400];
			// load slide menu items
	        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons); 
	 
	        // nav drawer icons from resources
	        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
	 
	        listview =(ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
	 
	        navDrawerItems = new ArrayList<NavDrawerItem>();
	       
	        /////Take mang_id and mang_title from the activity's intent
	    	Intent intent = getActivity().getIntent();
	    	
	        mang_id = intent.getIntegerArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_07");
	        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_07");
	    	
	        int tmp_count = mang_id.size();
	        // Titles are fetched with the same index as ids, so the title list must have at least
	        // as many entries.
	        for(int i = 0; i<mang_id.size(); i++)
	        {
	        	// Label is the zero-based index plus the title, e.g. position 2 with "Meeting"
	        	// gives "2. Meeting"; each row uses the icon at index 4.
	        	navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i), navMenuIcons.getResourceId(4, -1)));
	        	
	        	// The id is stored as text so the click handler can put it straight into the
	        	// intent extra.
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
			// With ids [5, 9], tapping position 1 sends "9".
			String message= mang_id_tmp[pos].toString();
			intent.putExtra(ID_ARTICAL, message);
	    	   	
	    	startActivity(intent);
		}
}
