/*
 * Shows a list of lessons passed in by the hosting activity's intent and opens the chosen one in
 * List_Detail. onCreateView reads parallel id and title lists from the intent extras and turns
 * each pair into a NavDrawerItem row. It also copies each id as a string into an array that the
 * click listener captures, and a tap passes that string on under ID_ARTICAL.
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

public class Speaking_Fragment_Travel extends Fragment {
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	/**
	 * Extra key under which the chosen lesson id, as a string, is handed to List_Detail.
	 */
	public final static String ID_ARTICAL ="com.example.studyenglishwithfullaudio.MESSAGE";
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;
	private ListView listview;
	ArrayList<Integer> mang_id = new ArrayList<Integer>();
	ArrayList<String> mang_title = new ArrayList<String>();
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	 View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);
            Intent intent = getActivity().getIntent();
	   	 	// Both extras must be present and of equal length, because the loop below calls size()
	   	 	// on the id list and reads the title list at the same index.
	   	 	mang_id = intent.getIntegerArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_04");
	   	 	mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_04");
	   	 	// Holds the ids as strings by list position, so the list can have at most 400 entries.
	   	 	final String mang_id_tmp[] = new String[400];
	   	 	// tải về danh sách đề bài
			navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);
			// tải về những hình ảnh sài cho đề bài
			navMenuIcons = getResources()
			.obtainTypedArray(R.array.speaking_english_lessons_icons);
            listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
        	navDrawerItems = new ArrayList<NavDrawerItem>();
        	int length_mang_id = mang_id.size();
			for (int i = 0; i < mang_id.size(); i++) {
				// Numbering starts at zero, so the first row reads "0. " followed by its title,
				// and every row uses the icon at index 5 of the icon array.
				navDrawerItems.add(new NavDrawerItem(i+". "+mang_title.get(i), navMenuIcons
								.getResourceId(5, -1)));
				mang_id_tmp[i]=mang_id.get(i).toString();
					}
					adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
					listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				  @Override
				  public void onItemClick(AdapterView<?> parent, View view,int position, long id) {  
					     speaking_english_lession_click(position,mang_id_tmp);				  }
				});
					// The typed array is released once the needed resource id has been read, and
					// it must not be read after this.
					navMenuIcons.recycle();
					listview.setAdapter(adapter);
        return rootView;
    }
    /**
     * The position maps straight to the array slot, so the adapter rows must stay in the same
     * order as the ids.
     */
    public void speaking_english_lession_click(int pos,String[] mang_id_tmp)
    {
    	 Intent intent = new Intent(getActivity(), List_Detail.class);
    	 String message  = mang_id_tmp[pos].toString();
    	 intent.putExtra(ID_ARTICAL, message);
    	 startActivity(intent);
    }
}
