/*
 * Builds a tappable list of conversation titles passed on the host activity's Intent; a tap starts
 * List_Story with the matching id. onCreateView fills the adapter items and an id array in one
 * index-ordered loop. The click listener relies on that order, handing the row position to
 * speaking_english_lession_click as an array index.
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

public class Short_Conversation_Fragment_Basic_Three_02 extends Fragment {
    public final static String ID_ARTICAL_SHORT_CONVERSATION = "com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
    private ListView listview;
    private NavDrawerListAdapter adapter;
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    private ArrayList<NavDrawerItem> navDrawerItems;

    public Short_Conversation_Fragment_Basic_Three_02() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);
        ArrayList<String> mang_id = new ArrayList<String>();
        ArrayList<String> mang_title = new ArrayList<String>();

        // Final so the anonymous listener can capture it; entry i is the id for row i.
        final String[] mang_id_tmp = new String[400];

        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);
        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
        listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
        // Listview Title
        navDrawerItems = new ArrayList<NavDrawerItem>();
        Intent intent = getActivity().getIntent();
        // Ids and titles arrive as parallel lists under extras whose keys end in _07, so index i
        // links a title to its id.
        mang_id = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_07");
        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_07");
        for (int i = 0; i < mang_id.size(); i++) {
            // All rows share the icon at index 7 of the icon array, or -1 if that entry has no
            // resource id.
            navDrawerItems.add(new NavDrawerItem(mang_title.get(i), navMenuIcons.getResourceId(7, -1)));
            mang_id_tmp[i] = mang_id.get(i);
        }
        // setting the nav drawer list adapter
        adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                speaking_english_lession_click(position, mang_id_tmp);
            }
        });

        // Recycled only after the loop has stored each icon id as an int in its item.
        navMenuIcons.recycle();
        listview.setAdapter(adapter);

        return rootView;
    }


    /**
     * For example, pos 0 sends mang_id_tmp[0], the first id from the Intent, to List_Story under
     * ID_ARTICAL_SHORT_CONVERSATION.
     */
    public void speaking_english_lession_click(int pos, String mang_id_tmp[]) {
        Intent intent = new Intent(getActivity(), List_Story.class);
        String message = mang_id_tmp[pos].toString();
        intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, message);
        startActivity(intent);
    }
}
