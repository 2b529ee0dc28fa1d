/*
 * Shows the basic listening lessons handed over in the activity's launch intent and starts
 * List_Listen for the one the user taps. onCreateView takes the id list and title list stored
 * under the "_lis_01" keys. It turns each title into a numbered NavDrawerItem with the icon at
 * index 1, then binds them to the ListView with NavDrawerListAdapter. A tap sends the row position
 * to listen_english_lession_click, which uses it as an index into mang_id, so ids and titles must
 * come in matching order.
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

public class Listen_Fragment_Basic extends Fragment{
    private ListView listview;
    private  int id_menu;
    ArrayList<Integer> mang_id = new ArrayList<Integer>();
    ArrayList<String> mang_title = new ArrayList<String>();
    /**
     * Extra key carrying the tapped lesson's id, as text, to List_Listen.
     */
    public final static String ID_ARTICAL = "com.example.studyenglishwithfullaudio.ID_ARTICAL";
    public Listen_Fragment_Basic(){

    }

    // nav drawer title
    private String[] navMenuTitles;

    // nav drawer icons from resources
    private TypedArray navMenuIcons;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;

    @Override
    public void onStart() {
        super.onStart();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.listen_fragment_basic, container, false);
        listview = (ListView) rootView.findViewById(R.id.list_title_listen_basic);
        // load slide menu items
        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);

        // nav drawer icons from resources
        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);

        navDrawerItems = new ArrayList<NavDrawerItem>();

        adapter = new NavDrawerListAdapter(this.getActivity(),
                navDrawerItems);
        id_menu=1;

        Intent intent = getActivity().getIntent();
        // Both extras come from the intent that launched the hosting activity, and each is null if
        // that intent lacks it.
        mang_id = intent.getIntegerArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_lis_01");
        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_lis_01");
        final String[] mang_title_tmp = new String[400];

        // Bounded by the title count: a null title list throws NullPointerException, and more than
        // 400 titles overflow the array.
        for( int i=0; i<mang_title.size(); i++)
        {
            // The zero-based index is prefixed: index 4 with title "Daily Routine" becomes "4.
            // Daily Routine". The icon at index 1 is reused for every row, and the lookup falls
            // back to -1 when that slot is empty.
            navDrawerItems.add(new NavDrawerItem(i+". "+mang_title.get(i), navMenuIcons.getResourceId(1, -1)));
            mang_title_tmp[i] = mang_title.get(i).toString();

        }

        // Recycle the typed array
        navMenuIcons.recycle();

        // setting the nav drawer list adapter
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                listen_english_lession_click(position, mang_title_tmp);
            }
        });
        return rootView;
    }

    public void listen_english_lession_click(int pos,String [] mang_title_tmp) {
        // Fire an intent to start an another list item from my list_items
        Intent intent = new Intent(getActivity(), List_Listen.class);
        // Row position equals index in mang_id. For example, position 0 with mang_id.get(0) equal
        // to 12 puts "12" in the intent. A position beyond the id list throws
        // IndexOutOfBoundsException.
        String message = mang_id.get(pos).toString();
        intent.putExtra(ID_ARTICAL, message);
        startActivity(intent);
    }

}
