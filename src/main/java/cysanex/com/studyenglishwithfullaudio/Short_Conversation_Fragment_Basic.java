/*
 * Lists short conversation titles from the activity's launch intent and opens List_Story for the
 * tapped one. onCreateView reads parallel string lists of ids and titles under the
 * "short_conversation_01" keys. It adds one unnumbered NavDrawerItem per id with the icon at index
 * 7, and copies each id into mang_id_tmp at the same position. The click listener passes the
 * tapped position and that array to speaking_english_lession_click, which sends the id string
 * under ID_ARTICAL_SHORT_CONVERSATION.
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

public class Short_Conversation_Fragment_Basic extends Fragment{
    private ListView listview;
    /**
     * Both short conversation fragments use this key, so List_Story reads the id the same way
     * whichever fragment started it.
     */
    public static final String ID_ARTICAL_SHORT_CONVERSATION = "com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
    public Short_Conversation_Fragment_Basic(){

    }

    // nav drawer title
    private String[] navMenuTitles;

    // nav drawer icons from resources
    private TypedArray navMenuIcons;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);
        final ArrayList<Question> ques = new ArrayList<Question>();
        final ArrayList<Question_Obj> question_objs = new ArrayList<Question_Obj>();
        // Indexed by list position with 400 slots, so more than 400 ids throw
        // ArrayIndexOutOfBoundsException in the loop below.
        final String[] mang_id_tmp = new String[400];
        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);

        // nav drawer icons from resources
        navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);

        listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
        navDrawerItems = new ArrayList<NavDrawerItem>();


        Intent intent = getActivity().getIntent();
        ArrayList<String> mang_id = new ArrayList<String>();
        ArrayList<String> mang_title = new ArrayList<String>();
        // Ids arrive here as strings, unlike the Integer lists of the listening and pronunciation
        // fragments, so they are copied without conversion.
        mang_id = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_01");
        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_01");
        int j = mang_id.size();

        // Driven by the id count, so there must be at least as many titles as ids. A missing id
        // extra leaves mang_id null and throws NullPointerException.
        for (int i = 0; i < mang_id.size(); i++) {
            // Titles are shown as they are, without an index prefix: "Ordering food" appears
            // exactly as "Ordering food". A missing icon at index 7 gives -1.
            navDrawerItems.add(new NavDrawerItem(mang_title.get(i), navMenuIcons.getResourceId(7, -1)));
            mang_id_tmp[i] = mang_id.get(i);
        }

        adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                speaking_english_lession_click(position,mang_id_tmp);
            }
        });
        // Recycled after the last getResourceId call, since a recycled TypedArray cannot be read
        // again.
        navMenuIcons.recycle();
        listview.setAdapter(adapter);

        return rootView;
    }
    public void speaking_english_lession_click(int pos,String [] mang_id_tmp){

        // Fire an intent to start an another list item from my list_items

        Intent intent = new Intent(getActivity(),List_Story.class);
        // Position 1 sends mang_id_tmp[1], the id copied from mang_id.get(1), so row order and id
        // order must match.
        String message = mang_id_tmp[pos].toString();
        intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION,message);

        startActivity(intent);

    }

}
