/*
 * Lists idiom speaking lessons and opens the one the user taps. onCreateView first reads an
 * Integer id list and a title list from the hosting activity's intent (keys ending in _05). It
 * then builds a numbered NavDrawerItem row per id and keeps each id as a string at the same index
 * in an array. On a tap, speaking_english_lession_click starts List_Detail with the id at that
 * position.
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

public class Speaking_Fragment_Idom extends Fragment {
    /**
     * Extra key for the selected lesson id sent to List_Detail.
     */
    public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private ListView listview;
	private NavDrawerListAdapter adapter;
	
    /**
     * Reassigned from the intent in onCreateView; the starting empty lists are discarded.
     */
    ArrayList<Integer> mang_id =  new ArrayList<Integer>();
	ArrayList<String> mang_title =  new ArrayList<String>();
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
	        // Row-indexed id strings captured by the click listener; 400 slots bound the lesson
	        // count.
	        String mang_id_tmp[] = new String[400];
	        
			View rootView = inflater.inflate(R.layout.speaking_fragment_basic,container, false);
	        
	    	Intent intent = getActivity().getIntent();
	    	
	        mang_id = intent.getIntegerArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_05");
	        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_05");
	    	
			// load slide menu items
	        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons); 
	 
	        // nav drawer icons from resources
	        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
	 
	        listview =(ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
	 
	        navDrawerItems = new ArrayList<NavDrawerItem>();
	        
	        // The title list is indexed by the same i, so it must be at least as long as the id
	        // list.
	        for(int i = 0; i<mang_id.size(); i++)
	        {
	        	// Zero-based numbering plus title, e.g. "0. Break a leg"; every row takes the icon
	        	// at index 6.
	        	navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i), navMenuIcons.getResourceId(6, -1)));
	        	mang_id_tmp[i] = mang_id.get(i).toString();
	        }  	
	        
	        adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		
	        // open the tapped lesson
	        listview.setOnItemClickListener(new ListView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
				{ speaking_english_lession_click(position,mang_id_tmp);
			      }
			  });
	        
	        // Recycle must follow the loop, since getResourceId cannot be used on a recycled
	        // array.
	        navMenuIcons.recycle();
	        
	        // setting the nav drawer list adapter
	        listview.setAdapter(adapter);

	        return rootView;
		}
	
	  public void speaking_english_lession_click(int pos,String[] mang_id_tmp)
	  {		
	    	Intent intent = new Intent(getActivity(), List_Detail.class);
	    	
			// Position p maps to mang_id_tmp[p]; with ids [3, 8], tapping the first row sends "3".
			String message= mang_id_tmp[pos].toString();
			intent.putExtra(ID_ARTICAL, message);
	    	   	
	    	startActivity(intent);
		}
}
