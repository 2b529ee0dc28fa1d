/*
 * Lists special speaking lessons read from a local database rather than from the intent, and opens
 * the tapped one. onCreateView creates and opens a DatabaseHandler_Speaking_Basic_MaHoa, asks it
 * for ids and titles of menu 6, then closes it before building rows. Each id becomes a
 * zero-numbered NavDrawerItem row, and its string form is stored at the same index in an array. A
 * tap passes that index to speaking_english_lession_click, which starts List_Detail with the id.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.content.Intent;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public class Speaking_Fragment_Special extends Fragment {
    /**
     * Extra key under which the chosen lesson id goes to List_Detail.
     */
    public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private ListView listview;
	private NavDrawerListAdapter adapter;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
			View rootView = inflater.inflate(R.layout.speaking_fragment_basic,container, false);
			// Menu id passed to both getid and gettitle, so ids and titles come from the same
			// selection.
			int id_menu=6;
	        String mang_id_tmp[] = new String[400];
			// load slide menu items
	        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons); 
	 
	        // nav drawer icons from resources
	        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
	 
	        listview =(ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
	 
	        navDrawerItems = new ArrayList<NavDrawerItem>();
	       
	        /////////Database
	        DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(getActivity());
	       
	        try 
	        {
	        	// Must run before openDataBase; an IOException here stops the fragment with an
	        	// Error instead of showing a list.
	        	db.createDataBase();
	        } 
	        catch (IOException ioe) 
	        {
	        	throw new Error("Unable to create database");
	        }
	 
	  	  try 
	        {
	        	// A SQLException on open is rethrown unchanged, so the fragment cannot build its
	        	// list if the database won't open.
	        	db.openDataBase();
	        }
	        catch(SQLException sqle)
	        {
		          throw sqle;
	        }
	  
	  	 ArrayList<Integer> mang_id =  new ArrayList<Integer>();
	     ArrayList<String> mang_title =  new ArrayList<String>();
	  	  
	     try 
	     {
	     		// A failure is only logged; mang_id then stays the empty list above, and the
	     		// fragment shows no rows.
	     		mang_id = db.getid(id_menu);
	     }
	     catch (Exception ioe) 
	     {
	     		ioe.printStackTrace();
	     }
	     try 
	     {
	    	 	// A logged failure here leaves mang_title empty, while the loop below still reads
	    	 	// a title for each id.
	    	 	mang_title = db.gettitle(id_menu);
         } 
	     catch (Exception ioe)
	     {
	    	 	ioe.printStackTrace();
         }
	  	  
	     // Closed before the loop, which only uses the lists already copied out of the database.
	     db.close();
    	
	        int tmp_count = mang_id.size();
	        for(int i = 0; i<mang_id.size(); i++)
	        {
	        	// Labels are zero-based, e.g. "0. " plus the first title; every row uses icon
	        	// index 1.
	        	navDrawerItems.add(new NavDrawerItem((i) + ". " + mang_title.get(i), navMenuIcons.getResourceId(1, -1)));
	        	// Row i keeps the string form of id i; the array has 400 slots, so no more than
	        	// 400 ids fit.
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
			// With ids [20, 21], tapping position 1 sends "21".
			String message= mang_id_tmp[pos].toString();
			intent.putExtra(ID_ARTICAL, message);
	    	   	
	    	startActivity(intent);
		}
}
