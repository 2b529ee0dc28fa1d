/*
 * Shows a list of short-conversation lessons and opens the one the user taps. onCreateView reads
 * two parallel string lists, ids and titles, from the hosting activity's intent. It turns each
 * title into a NavDrawerItem row and stores each id in an array at the same row position. A tap
 * passes that position to speaking_english_lession_click, which starts List_Story with the
 * matching id.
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

public class Short_Conversation_Fragment_Basic_Tow_02 extends Fragment {
    /**
     * Extra key under which the chosen lesson id is put on the intent that starts List_Story.
     */
    public static final String ID_ARTICAL_SHORT_CONVERSATION = "com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
    
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private ListView listview;
	private NavDrawerListAdapter adapter;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		ArrayList<String> mang_id =  new ArrayList<String>();
		ArrayList<String> mang_title =  new ArrayList<String>();
		// Maps row position to lesson id for the click listener; with 400 slots, the loop expects
		// no more than 400 ids.
		String mang_id_tmp[] = new String[400];
		
		View rootView = inflater.inflate(R.layout.speaking_fragment_basic,container, false);
		
		// load slide menu items
        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons); 
 
        // nav drawer icons from resources
        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
 
        listview =(ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
 
        navDrawerItems = new ArrayList<NavDrawerItem>();
       
        // lesson ids and titles passed in the activity's intent
    	Intent intent = getActivity().getIntent();
        
        mang_id = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_06");
        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_06");
        
        // Titles are read by the same index as ids, so the title list must be at least as long as
        // the id list.
        for(int i = 0; i<mang_id.size(); i++)
        {
        	 
        	// Every row gets the icon at index 7 of the icon array; getResourceId yields -1 if
        	// that entry holds no resource.
        	navDrawerItems.add(new NavDrawerItem(mang_title.get(i), navMenuIcons.getResourceId(7, -1)));
        	
        	mang_id_tmp[i] = mang_id.get(i);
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
        // Recycled only after the loop, because every getResourceId call must come before recycle.
        navMenuIcons.recycle();
        
        listview.setAdapter(adapter);
        
        return rootView;
	}

    public void speaking_english_lession_click(int pos,String[] mang_id_tmp)
	{			
    	Intent intent = new Intent(getActivity(), List_Story.class);
    	
		// Row position equals array index: with ids ["a","b"], tapping the second row (position 1)
		// sends "b".
		String message= mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, message);
    	   	
    	startActivity(intent);
	}
    
}
