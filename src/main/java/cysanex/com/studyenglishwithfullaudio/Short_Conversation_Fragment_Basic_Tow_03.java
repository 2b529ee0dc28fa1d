/*
 * Lists short-conversation lessons whose ids and titles arrive as two parallel string lists on the
 * hosting activity's intent, under keys ending in _10. onCreateView builds one NavDrawerItem row
 * per id, all with the same icon, and keeps the ids in an array indexed by row. A tap sends the id
 * at the tapped row to List_Story through speaking_english_lession_click.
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

public class Short_Conversation_Fragment_Basic_Tow_03 extends Fragment {
    /**
     * Extra key that carries the selected lesson id to List_Story.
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
		// Row-indexed copy of the ids that the click listener captures; it has 400 slots, so at
		// most 400 ids fit.
		String mang_id_tmp[] = new String[400];
		
		View rootView = inflater.inflate(R.layout.speaking_fragment_basic,container, false);
		
		// load slide menu items
        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons); 
 
        // nav drawer icons from resources
        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
 
        listview =(ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
 
        navDrawerItems = new ArrayList<NavDrawerItem>();
       
        /////Take mang_id and mang_title from the activity's intent
    	Intent intent = getActivity().getIntent();

        mang_id = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_10");
        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_10");
        
        // The loop runs over the id list and indexes titles with the same i, so both lists must
        // line up entry for entry.
        for(int i = 0; i<mang_id.size(); i++)
        {
        	// Icon index 7 is shared by every row; -1 comes back if that array entry has no
        	// resource id.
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
        // Comes after the loop because the typed array must not be read once recycled.
        navMenuIcons.recycle();
        
        listview.setAdapter(adapter);
        
        return rootView;
	}

    public void speaking_english_lession_click(int pos,String[] mang_id_tmp)
	{			
    	Intent intent = new Intent(getActivity(), List_Story.class);
    	
		// Tapping row 0 sends mang_id_tmp[0], the first id read from the intent.
		String message= mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, message);
    	   	
    	startActivity(intent);
	}
    
}
