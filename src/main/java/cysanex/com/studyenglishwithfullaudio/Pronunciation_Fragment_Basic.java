/*
 * Shows the pronunciation lesson titles from the activity's launch intent as a numbered list and
 * opens List_Detail for the tapped lesson. onCreateView reads parallel id and title extras under
 * the "_06" keys. It makes one NavDrawerItem per id with the icon at index 7 of the lesson icon
 * array, and copies each id as a string into mang_id_tmp at the same position. The click listener
 * captures mang_id_tmp and hands the tapped position to speaking_english_lession_click, which
 * sends that id string under ID_ARTICAL.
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

public class Pronunciation_Fragment_Basic extends Fragment{
    private ListView listview;
    /**
     * This key differs from ID_ARTICAL in the Listen_Fragment classes, so List_Detail must read
     * the extra with this constant.
     */
    public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
    public Pronunciation_Fragment_Basic(){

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
        // Holds each id as a string, indexed by list position. It has 400 slots, so more than 400
        // ids throw ArrayIndexOutOfBoundsException in the loop below.
        final String[] mang_id_tmp = new String[400];

        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);

        // nav drawer icons from resources
       navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);

        listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
        navDrawerItems = new ArrayList<NavDrawerItem>();


        Intent intent = getActivity().getIntent();
        ArrayList<Integer> mang_id = new ArrayList<Integer>();
        ArrayList<String> mang_title = new ArrayList<String>();
        mang_id = intent.getIntegerArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_id_06");
        mang_title = intent.getStringArrayListExtra("com.example.studyenglishwithfullaudio.val_mang_title_06");
        int j = mang_id.size();

                // The loop counts ids, not titles, so there must be at least as many titles as
                // ids. A missing id extra leaves mang_id null and throws NullPointerException
                // here.
                for (int i = 0; i < mang_id.size(); i++) {
                    // Index 3 with title "Vowel sounds" gives the label "3. Vowel sounds".
                    // getResourceId(7, -1) yields -1 when index 7 has no resource.
                    navDrawerItems.add(new NavDrawerItem(i+". "+ mang_title.get(i), navMenuIcons.getResourceId(7, -1)));
                    // Converting each Integer to a string here lets the click handler send the id
                    // without touching the intent lists again.
                    mang_id_tmp[i] = mang_id.get(i).toString();
                }

        adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                speaking_english_lession_click(position,mang_id_tmp);
            }
        });
        // Recycled only after the loop, because getResourceId cannot be called on a recycled
        // TypedArray.
        navMenuIcons.recycle();
        listview.setAdapter(adapter);

        return rootView;
    }
    public void speaking_english_lession_click(int pos,String [] mang_id_tmp){

        // Fire an intent to start an another list item from my list_items

        Intent intent = new Intent(getActivity(),List_Detail.class);
        // The position indexes the captured array directly: position 0 sends mang_id_tmp[0], which
        // was copied from mang_id.get(0).
        String message = mang_id_tmp[pos].toString();
        intent.putExtra(ID_ARTICAL,message);

        startActivity(intent);

    }

}
