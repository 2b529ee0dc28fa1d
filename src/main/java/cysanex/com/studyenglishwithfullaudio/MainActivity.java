/*
 * Main menu screen of an English listening app. onCreate hides the action bar, loads lesson lists
 * from three database handlers into parallel id and title lists, wires the menu buttons and asks
 * for storage and recording permissions. Each button click hands one group of those lists to a
 * lesson screen as Intent extras under the string keys declared below, so a list must be filled
 * before its button is pressed. A background DownloadFileJson task fetches a remote JSON config
 * whose values, applied on the UI thread, rename and show or hide the courses button, choose the
 * store targets of the courses button and the update dialog, and set status_app, which gates every
 * screen opened through speaking_english_lession_click. Back and the exit button open a
 * rate-or-exit dialog instead of closing at once.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.com.dictation.Global;
import cysanex.com.param.Param_App;

/**
 * All state lives in instance fields: the database handlers, the lesson lists they fill, the
 * config values written by DownloadFileJson and the buttons that read them. The order of steps in
 * onCreate therefore decides what each click sees, because every listener reads these fields when
 * it fires rather than when it is registered.
 */
public class MainActivity extends Activity {

    /**
     * Request code passed to requestPermissions in onCreate and matched again in
     * onRequestPermissionsResult. Both sides read this field, so changing the number keeps them in
     * step, but the storage and recording permissions are asked for together under this one code.
     */
    public int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 7;
    public int MY_PERMISSIONS_REQUEST_AUDIO = 5;
    private static int flag_tai_quangcao = 0, flag_quangcao = 0;
    /**
     * courses is the button whose label, visibility and store target come from the remote config
     * in DownloadFileJson.onPostExecute. That task is started in onCreate only after courses and
     * listenenglish have been looked up, because onPostExecute touches both of them.
     */
    Button courses, toeic;
    Button listenenglish, btn_rate;
    Button btn_mot, btn_hai, btn_ba, btn_bon, btn_nam, btn_sau, btn_bay,
            btn_tam, btn_chin, btn_muoi,
            btn_muoi_mot, btn_muoi_hai, btn_muoi_ba, btn_muoi_bon, btn_muoi_lam,
            btn_muoi_sau, btn_muoi_bay, btn_muoi_tam, btn_muoi_chin, btn_hai_muoi,
            btn_hai_mot, btn_hai_hai, btn_hai_ba, btn_hai_bon, btn_hai_lam, btn_english_listening_lession,
            btn_speaking_english_lession;
    /**
     * The application object cast to Global. It is assigned at the start of onCreate and is later
     * written from DownloadFileJson's background thread through setRemove_face.
     */
    Global global;
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    private ActionBar actionBar;
    private ListView listview;
    private Handler check_hien_quangcao = new Handler();
    private InterstitialAd adInterstitial;
    ArrayList<Integer> mang_id_01 = new ArrayList<Integer>();
    ArrayList<String> mang_title_01 = new ArrayList<String>();
    /**
     * mang_id_02 to mang_id_07 and their title lists are replaced in onCreate by db_speak.getid
     * and gettitle for categories 2 to 7. The ids and titles come from two separate calls, so
     * matching them by index relies on both calls returning rows in the same order.
     */
    ArrayList<Integer> mang_id_02 = new ArrayList<Integer>();
    ArrayList<String> mang_title_02 = new ArrayList<String>();
    ArrayList<Integer> mang_id_03 = new ArrayList<Integer>();
    ArrayList<String> mang_title_03 = new ArrayList<String>();
    ArrayList<Integer> mang_id_04 = new ArrayList<Integer>();
    ArrayList<String> mang_title_04 = new ArrayList<String>();
    ArrayList<Integer> mang_id_05 = new ArrayList<Integer>();
    ArrayList<String> mang_title_05 = new ArrayList<String>();
    ArrayList<Integer> mang_id_06 = new ArrayList<Integer>();
    ArrayList<String> mang_title_06 = new ArrayList<String>();
    ArrayList<Integer> mang_id_07 = new ArrayList<Integer>();
    ArrayList<String> mang_title_07 = new ArrayList<String>();
    /**
     * Integer id lists and title lists for listen categories 1 to 3, replaced from db_listen in
     * onCreate and sent to Listen_Fragment by case 22 of speaking_english_lession_click through
     * putIntegerArrayListExtra.
     */
    ArrayList<Integer> mang_id_lis_01 = new ArrayList<Integer>();
    ArrayList<String> mang_title_lis_01 = new ArrayList<String>();
    ArrayList<Integer> mang_id_lis_02 = new ArrayList<Integer>();
    ArrayList<String> mang_title_lis_02 = new ArrayList<String>();
    ArrayList<Integer> mang_id_lis_03 = new ArrayList<Integer>();
    ArrayList<String> mang_title_lis_03 = new ArrayList<String>();
    /**
     * Short-conversation lists are filled in onCreate by appending the title and the row id of the
     * same Short_Conversation in one loop step, so index i of an id list and of its title list
     * always describe the same row.
     */
    ArrayList<String> mang_id_short_conversation_01 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_01 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_02 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_02 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_03 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_03 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_04 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_04 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_05 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_05 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_06 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_06 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_07 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_07 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_08 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_08 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_09 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_09 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_10 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_10 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_11 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_11 = new ArrayList<String>();
    ArrayList<String> mang_id_short_conversation_12 = new ArrayList<String>();
    ArrayList<String> mang_title_short_conversation_12 = new ArrayList<String>();
    /**
     * The three handlers are built at field initialisation with this activity as context, before
     * onCreate runs. onCreate creates, opens and then closes all three; get_data opens db_short a
     * second time because it has already been closed by then.
     */
    DatabaseHandler_Speaking_Basic_MaHoa db_speak = new DatabaseHandler_Speaking_Basic_MaHoa(this);
    DatabaseHandler_Listen_English_Mahoa db_listen = new DatabaseHandler_Listen_English_Mahoa(this);
    DatabaseHandler_Short_Conversation_Mahoa db_short = new DatabaseHandler_Short_Conversation_Mahoa(this);
    /**
     * Intent extra keys under which the lesson lists travel to the short-conversation and listen
     * screens. Sender and receiver must use the same string, so renaming a constant's value
     * changes what a receiving screen has to look up.
     */
    public static final String val_mang_id_01 = "com.example.studyenglishwithfullaudio.val_mang_id_01";
    public static final String val_mang_id_02 = "com.example.studyenglishwithfullaudio.val_mang_id_02";
    public static final String val_mang_id_03 = "com.example.studyenglishwithfullaudio.val_mang_id_03";
    public static final String val_mang_id_04 = "com.example.studyenglishwithfullaudio.val_mang_id_04";
    public static final String val_mang_id_05 = "com.example.studyenglishwithfullaudio.val_mang_id_05";
    public static final String val_mang_id_06 = "com.example.studyenglishwithfullaudio.val_mang_id_06";
    public static final String val_mang_id_07 = "com.example.studyenglishwithfullaudio.val_mang_id_07";
    public static final String val_mang_title_01 = "com.example.studyenglishwithfullaudio.val_mang_title_01";
    public static final String val_mang_title_02 = "com.example.studyenglishwithfullaudio.val_mang_title_02";
    public static final String val_mang_title_03 = "com.example.studyenglishwithfullaudio.val_mang_title_03";
    public static final String val_mang_title_04 = "com.example.studyenglishwithfullaudio.val_mang_title_04";
    public static final String val_mang_title_05 = "com.example.studyenglishwithfullaudio.val_mang_title_05";
    public static final String val_mang_title_06 = "com.example.studyenglishwithfullaudio.val_mang_title_06";
    public static final String val_mang_title_07 = "com.example.studyenglishwithfullaudio.val_mang_title_07";
    public static final String val_mang_id_lis_01 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_01";
    public static final String val_mang_id_lis_02 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_02";
    public static final String val_mang_id_lis_03 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_03";
    public static final String val_mang_title_lis_01 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_01";
    public static final String val_mang_title_lis_02 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_02";
    public static final String val_mang_title_lis_03 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_03";
    public static final String val_mang_id_short_conversation_01 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_01";
    public static final String val_mang_title_short_conversation_01 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_01";
    public static final String val_mang_id_short_conversation_02 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_02";
    public static final String val_mang_title_short_conversation_02 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_02";
    public static final String val_mang_id_short_conversation_03 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_03";
    public static final String val_mang_title_short_conversation_03 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_03";
    public static final String val_mang_id_short_conversation_04 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_04";
    public static final String val_mang_title_short_conversation_04 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_04";
    public static final String val_mang_id_short_conversation_05 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_05";
    public static final String val_mang_title_short_conversation_05 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_05";
    public static final String val_mang_id_short_conversation_06 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_06";
    public static final String val_mang_title_short_conversation_06 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_06";
    public static final String val_mang_id_short_conversation_07 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_07";
    public static final String val_mang_title_short_conversation_07 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_07";
    public static final String val_mang_id_short_conversation_08 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_08";
    public static final String val_mang_title_short_conversation_08 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_08";
    public static final String val_mang_id_short_conversation_09 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_05";
    public static final String val_mang_title_short_conversation_09 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_05";
    public static final String val_mang_id_short_conversation_10 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_10";
    public static final String val_mang_title_short_conversation_10 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_10";
    public static final String val_mang_id_short_conversation_11 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_11";
    public static final String val_mang_title_short_conversation_11 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_11";
    public static final String val_mang_id_short_conversation_12 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_12";
    public static final String val_mang_title_short_conversation_12 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_12";
    /**
     * Per-category id and title lists for the 25 categories named by loai_con1 to loai_con25.
     * get_data appends to them and speaking_english_lession_click_con sends pair N for button N.
     * They start empty, so a category with no matching rows opens an empty list screen.
     */
    ArrayList<String> con_mang_id_01 = new ArrayList<String>();
    ArrayList<String> con_mang_id_02 = new ArrayList<String>();
    ArrayList<String> con_mang_id_03 = new ArrayList<String>();
    ArrayList<String> con_mang_id_04 = new ArrayList<String>();
    ArrayList<String> con_mang_id_05 = new ArrayList<String>();
    ArrayList<String> con_mang_id_06 = new ArrayList<String>();
    ArrayList<String> con_mang_id_07 = new ArrayList<String>();
    ArrayList<String> con_mang_id_08 = new ArrayList<String>();
    ArrayList<String> con_mang_id_09 = new ArrayList<String>();
    ArrayList<String> con_mang_id_10 = new ArrayList<String>();
    ArrayList<String> con_mang_id_11 = new ArrayList<String>();
    ArrayList<String> con_mang_id_12 = new ArrayList<String>();
    ArrayList<String> con_mang_id_13 = new ArrayList<String>();
    ArrayList<String> con_mang_id_14 = new ArrayList<String>();
    ArrayList<String> con_mang_id_15 = new ArrayList<String>();
    ArrayList<String> con_mang_id_16 = new ArrayList<String>();
    ArrayList<String> con_mang_id_17 = new ArrayList<String>();
    ArrayList<String> con_mang_id_18 = new ArrayList<String>();
    ArrayList<String> con_mang_id_19 = new ArrayList<String>();
    ArrayList<String> con_mang_id_20 = new ArrayList<String>();
    ArrayList<String> con_mang_id_21 = new ArrayList<String>();
    ArrayList<String> con_mang_id_22 = new ArrayList<String>();
    ArrayList<String> con_mang_id_23 = new ArrayList<String>();
    ArrayList<String> con_mang_id_24 = new ArrayList<String>();
    ArrayList<String> con_mang_id_25 = new ArrayList<String>();
    ArrayList<String> con_mang_title_01 = new ArrayList<String>();
    ArrayList<String> con_mang_title_02 = new ArrayList<String>();
    ArrayList<String> con_mang_title_03 = new ArrayList<String>();
    ArrayList<String> con_mang_title_04 = new ArrayList<String>();
    ArrayList<String> con_mang_title_05 = new ArrayList<String>();
    ArrayList<String> con_mang_title_06 = new ArrayList<String>();
    ArrayList<String> con_mang_title_07 = new ArrayList<String>();
    ArrayList<String> con_mang_title_08 = new ArrayList<String>();
    ArrayList<String> con_mang_title_09 = new ArrayList<String>();
    ArrayList<String> con_mang_title_10 = new ArrayList<String>();
    ArrayList<String> con_mang_title_11 = new ArrayList<String>();
    ArrayList<String> con_mang_title_12 = new ArrayList<String>();
    ArrayList<String> con_mang_title_13 = new ArrayList<String>();
    ArrayList<String> con_mang_title_14 = new ArrayList<String>();
    ArrayList<String> con_mang_title_15 = new ArrayList<String>();
    ArrayList<String> con_mang_title_16 = new ArrayList<String>();
    ArrayList<String> con_mang_title_17 = new ArrayList<String>();
    ArrayList<String> con_mang_title_18 = new ArrayList<String>();
    ArrayList<String> con_mang_title_19 = new ArrayList<String>();
    ArrayList<String> con_mang_title_20 = new ArrayList<String>();
    ArrayList<String> con_mang_title_21 = new ArrayList<String>();
    ArrayList<String> con_mang_title_22 = new ArrayList<String>();
    ArrayList<String> con_mang_title_23 = new ArrayList<String>();
    ArrayList<String> con_mang_title_24 = new ArrayList<String>();
    ArrayList<String> con_mang_title_25 = new ArrayList<String>();
    /**
     * Every ListConversation intent in this class puts its ids under val_id and its titles under
     * val_title, whatever the category, so the receiving screen reads one fixed pair of keys and
     * tells categories apart through the so_menu extra and the heading.
     */
    public static final String val_id = "com.example.studyenglishwithfullaudio.val_id_01";
    public static final String val_id_02 = "com.example.studyenglishwithfullaudio.val_id_02";
    public static final String val_id_03 = "com.example.studyenglishwithfullaudio.val_id_03";
    public static final String val_id_04 = "com.example.studyenglishwithfullaudio.val_id_04";
    public static final String val_id_05 = "com.example.studyenglishwithfullaudio.val_id_05";
    public static final String val_id_06 = "com.example.studyenglishwithfullaudio.val_id_06";
    public static final String val_id_07 = "com.example.studyenglishwithfullaudio.val_id_07";
    public static final String val_id_08 = "com.example.studyenglishwithfullaudio.val_id_08";
    public static final String val_id_09 = "com.example.studyenglishwithfullaudio.val_id_09";
    public static final String val_id_10 = "com.example.studyenglishwithfullaudio.val_id_10";
    public static final String val_id_11 = "com.example.studyenglishwithfullaudio.val_id_11";
    public static final String val_id_12 = "com.example.studyenglishwithfullaudio.val_id_12";
    public static final String val_id_13 = "com.example.studyenglishwithfullaudio.val_id_13";
    public static final String val_id_14 = "com.example.studyenglishwithfullaudio.val_id_14";
    public static final String val_id_15 = "com.example.studyenglishwithfullaudio.val_id_15";
    public static final String val_id_16 = "com.example.studyenglishwithfullaudio.val_id_16";
    public static final String val_id_17 = "com.example.studyenglishwithfullaudio.val_id_17";
    public static final String val_id_18 = "com.example.studyenglishwithfullaudio.val_id_18";
    public static final String val_id_19 = "com.example.studyenglishwithfullaudio.val_id_19";
    public static final String val_id_20 = "com.example.studyenglishwithfullaudio.val_id_20";
    public static final String val_id_21 = "com.example.studyenglishwithfullaudio.val_id_21";
    public static final String val_id_22 = "com.example.studyenglishwithfullaudio.val_id_22";
    public static final String val_id_23 = "com.example.studyenglishwithfullaudio.val_id_23";
    public static final String val_id_24 = "com.example.studyenglishwithfullaudio.val_id_24";
    public static final String val_id_25 = "com.example.studyenglishwithfullaudio.val_id_25";
    public static final String val_title = "com.example.studyenglishwithfullaudio.val_title_01";
    public static final String val_title_02 = "com.example.studyenglishwithfullaudio.val_title_02";
    public static final String val_title_03 = "com.example.studyenglishwithfullaudio.val_title_03";
    public static final String val_title_04 = "com.example.studyenglishwithfullaudio.val_title_04";
    public static final String val_title_05 = "com.example.studyenglishwithfullaudio.val_title_05";
    public static final String val_title_06 = "com.example.studyenglishwithfullaudio.val_title_06";
    public static final String val_title_07 = "com.example.studyenglishwithfullaudio.val_title_07";
    public static final String val_title_08 = "com.example.studyenglishwithfullaudio.val_title_08";
    public static final String val_title_09 = "com.example.studyenglishwithfullaudio.val_title_09";
    public static final String val_title_10 = "com.example.studyenglishwithfullaudio.val_title_10";
    public static final String val_title_11 = "com.example.studyenglishwithfullaudio.val_title_11";
    public static final String val_title_12 = "com.example.studyenglishwithfullaudio.val_title_12";
    public static final String val_title_13 = "com.example.studyenglishwithfullaudio.val_title_13";
    public static final String val_title_14 = "com.example.studyenglishwithfullaudio.val_title_14";
    public static final String val_title_15 = "com.example.studyenglishwithfullaudio.val_title_15";
    public static final String val_title_16 = "com.example.studyenglishwithfullaudio.val_title_16";
    public static final String val_title_17 = "com.example.studyenglishwithfullaudio.val_title_17";
    public static final String val_title_18 = "com.example.studyenglishwithfullaudio.val_title_18";
    public static final String val_title_19 = "com.example.studyenglishwithfullaudio.val_title_19";
    public static final String val_title_20 = "com.example.studyenglishwithfullaudio.val_title_20";
    public static final String val_title_21 = "com.example.studyenglishwithfullaudio.val_title_21";
    public static final String val_title_22 = "com.example.studyenglishwithfullaudio.val_title_22";
    public static final String val_title_23 = "com.example.studyenglishwithfullaudio.val_title_23";
    public static final String val_title_24 = "com.example.studyenglishwithfullaudio.val_title_24";
    public static final String val_title_25 = "com.example.studyenglishwithfullaudio.val_title_25";
    /**
     * val_tieu_de is the key under which each ListConversation intent carries its heading text,
     * either a tieu_de field or a fixed label.
     */
    public static final String val_tieu_de = "com.example.studyenglishwithfullaudio.val_tieu_de_01";
    public static final String val_tieu_de_02 = "com.example.studyenglishwithfullaudio.val_tieu_de_02";
    public static final String val_tieu_de_03 = "com.example.studyenglishwithfullaudio.val_tieu_de_03";
    public static final String val_tieu_de_04 = "com.example.studyenglishwithfullaudio.val_tieu_de_04";
    public static final String val_tieu_de_05 = "com.example.studyenglishwithfullaudio.val_tieu_de_05";
    public static final String val_tieu_de_06 = "com.example.studyenglishwithfullaudio.val_tieu_de_06";
    public static final String val_tieu_de_07 = "com.example.studyenglishwithfullaudio.val_tieu_de_07";
    public static final String val_tieu_de_08 = "com.example.studyenglishwithfullaudio.val_tieu_de_08";
    public static final String val_tieu_de_09 = "com.example.studyenglishwithfullaudio.val_tieu_de_09";
    public static final String val_tieu_de_10 = "com.example.studyenglishwithfullaudio.val_tieu_de_10";
    public static final String val_tieu_de_11 = "com.example.studyenglishwithfullaudio.val_tieu_de_11";
    public static final String val_tieu_de_12 = "com.example.studyenglishwithfullaudio.val_tieu_de_12";
    public static final String val_tieu_de_13 = "com.example.studyenglishwithfullaudio.val_tieu_de_13";
    public static final String val_tieu_de_14 = "com.example.studyenglishwithfullaudio.val_tieu_de_14";
    public static final String val_tieu_de_15 = "com.example.studyenglishwithfullaudio.val_tieu_de_15";
    public static final String val_tieu_de_16 = "com.example.studyenglishwithfullaudio.val_tieu_de_16";
    public static final String val_tieu_de_17 = "com.example.studyenglishwithfullaudio.val_tieu_de_17";
    public static final String val_tieu_de_18 = "com.example.studyenglishwithfullaudio.val_tieu_de_18";
    public static final String val_tieu_de_19 = "com.example.studyenglishwithfullaudio.val_tieu_de_19";
    public static final String val_tieu_de_20 = "com.example.studyenglishwithfullaudio.val_tieu_de_20";
    public static final String val_tieu_de_21 = "com.example.studyenglishwithfullaudio.val_tieu_de_21";
    public static final String val_tieu_de_22 = "com.example.studyenglishwithfullaudio.val_tieu_de_22";
    public static final String val_tieu_de_23 = "com.example.studyenglishwithfullaudio.val_tieu_de_23";
    public static final String val_tieu_de_24 = "com.example.studyenglishwithfullaudio.val_tieu_de_24";
    public static final String val_tieu_de_25 = "com.example.studyenglishwithfullaudio.val_tieu_de_25";
    /**
     * Each label is passed as the second argument to get_list_short_conversation_tow in get_data
     * and is copied into the matching tieu_de field, so editing one changes both the lookup
     * argument and the heading shown on the list screen.
     */
    private String loai_con1 = "I. Small Talk";
    private String loai_con2 = "II. College Life";
    private String loai_con3 = "III. At the Library";
    private String loai_con4 = "IV. Transferring to a University";
    private String loai_con5 = "V. Socializing";
    private String loai_con6 = "VI. Dating";
    private String loai_con7 = "VII. Renting an Apartment";
    private String loai_con8 = "VIII. Taking the Bus";
    private String loai_con9 = "IX. Daily Life";
    private String loai_con10 = "X. Shopping";
    private String loai_con11 = "XI. At the Bank";
    private String loai_con12 = "XII. Food";
    private String loai_con13 = "XIII. At a Restaurant";
    private String loai_con14 = "XIV. Buying a Car";
    private String loai_con15 = "XV. Driving";
    private String loai_con16 = "XVI. Health";
    private String loai_con17 = "XVII. Employment";
    private String loai_con18 = "XVIII. Unemployment";
    private String loai_con19 = "XIX. Travel";
    private String loai_con20 = "XX. At a Hotel";
    private String loai_con21 = "XXI. Buying a House";
    private String loai_con22 = "XXII. Selling a House";
    private String loai_con23 = "XXIII. In a New Neighborhood";
    private String loai_con24 = "XXIV. Crime";
    private String loai_con25 = "XXV. Voting";
    /**
     * Headings stay empty until get_data copies the loai_con labels into them; ListConversation
     * intents built before that would carry empty headings.
     */
    String tieu_de_01 = "";
    String tieu_de_02 = "";
    String tieu_de_03 = "";
    String tieu_de_04 = "";
    String tieu_de_05 = "";
    String tieu_de_06 = "";
    String tieu_de_07 = "";
    String tieu_de_08 = "";
    String tieu_de_09 = "";
    String tieu_de_10 = "";
    String tieu_de_11 = "";
    String tieu_de_12 = "";
    String tieu_de_13 = "";
    String tieu_de_14 = "";
    String tieu_de_15 = "";
    String tieu_de_16 = "";
    String tieu_de_17 = "";
    String tieu_de_18 = "";
    String tieu_de_19 = "";
    String tieu_de_20 = "";
    String tieu_de_21 = "";
    String tieu_de_22 = "";
    String tieu_de_23 = "";
    String tieu_de_24 = "";
    String tieu_de_25 = "";
    Context mcontext;
    /**
     * Filled field by field in DownloadFileJson.doInBackground and read back in onPostExecute.
     * Fields the JSON did not reach keep whatever Param_App starts with.
     */
    private Param_App pra = new Param_App();
    /**
     * Package id used by the courses button. It holds this default until onPostExecute replaces it
     * with the config link after the web store prefix has been stripped.
     */
    String pakage_quang_cao = "studyenglishvn.com.dailyenglishconversation";
    /**
     * status_app starts as "1", so the menu content opens normally before the config arrives and
     * whenever the download or parsing fails before onPostExecute assigns it. Any other config
     * value sends clicks on the gated buttons to the update dialog instead.
     */
    String status_app = "1", link_app_replace = "";
    String countryCode = "";
    /**
     * Config switches read in onPostExecute: an_listening "1" hides listenenglish, and an_quangcao
     * "0" shows courses while any other value hides it. The defaults here match the visibility
     * onCreate sets, so a failed download changes nothing on screen.
     */
    String an_listening = "0", an_quangcao = "0";


    /**
     * Sets up the menu. The order is: hide the action bar, store the current minute in Global,
     * wire the top buttons, start the config download, load the speak, listen and
     * short-conversation lists, set default visibility, load the 25 categories, wire their buttons
     * and ask for permissions. Database failures while creating or opening end the start-up by
     * throwing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getActionBar returns null when the window has no action bar; the empty catch turns the
        // resulting exception into a no-op, so the menu still loads on such themes.
        try {

            actionBar = getActionBar();
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.hide();

        } catch (Exception e) {

        }

        // The cast is done before super.onCreate; it only needs the application context, which
        // exists before the activity's own setup.
        global = (Global) getApplicationContext();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_menu);
        // Only the minute of the current time is stored, a value from 0 to 59; at 14:37
        // global.setMinus receives 37.
        Calendar c = Calendar.getInstance();
        c.get(Calendar.SECOND);
        int minus = c.get(Calendar.MINUTE);
        global.setMinus(minus);
        Button about_menu = (Button) findViewById(R.id.about_menu);
        Button exit_menu = (Button) findViewById(R.id.exit_menu);
        Button short_one = (Button) findViewById(R.id.short_conversation_one);
        Button short_tow = (Button) findViewById(R.id.short_conversation_tow);
        Button short_three = (Button) findViewById(R.id.short_conversation_three);
        courses = (Button) findViewById(R.id.englishcourses);
        toeic = (Button) findViewById(R.id.toeic);
        listenenglish = (Button) findViewById(R.id.listenenglish);
        Button share_app = (Button) findViewById(R.id.btn_share_app);
        // Shares a fixed text through the system chooser as plain text; nothing from the config is
        // included in it.
        share_app.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Listen English Full Audio https://play.google.com/store/apps/details?id=cysanex.com.studyenglishwithfullaudio");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
        // Reads pakage_quang_cao when clicked, not when registered, so after the config has loaded
        // the button opens the package id taken from the config instead of the default.
        courses.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String appPackageName = pakage_quang_cao;
                // The market: scheme is tried first; when no installed app handles it,
                // startActivity throws ActivityNotFoundException and the same package is opened
                // through the web store address instead. The same two-step pattern is used by
                // every store link in this class.
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                    + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + appPackageName)));
                }
            }
        });
        btn_rate = (Button) findViewById(R.id.btn_rate);
        // Opens the store page of this app's own package through show_rate.
        btn_rate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                show_rate();
            }
        });

        // Started after courses and listenenglish are assigned, because onPostExecute calls
        // setText and setVisibility on them. Its onPostExecute runs on the UI thread only after
        // onCreate returns, so the visibility defaults set further down are applied first and the
        // config values override them.
        try {
            new DownloadFileJson().execute("listen_english_full_audio");
        } catch (Exception ex) {

        }

        // Menu actions go through speaking_english_lession_click with a position code: toeic uses
        // 21, listenenglish 22, about_menu 4 and the three short-conversation buttons 6, 7 and 8.
        // Each of these is therefore blocked by the status_app check.
        toeic.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                speaking_english_lession_click(21);

            }
        });
        listenenglish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                speaking_english_lession_click(22);
            }
        });

        about_menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                speaking_english_lession_click(4);
            }
        });

        // The exit button does not finish directly; it opens the same rate-or-exit dialog as the
        // back key.
        exit_menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show_dia_quangcao();
            }
        });
        short_one.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                speaking_english_lession_click(6);
            }
        });
        short_tow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                speaking_english_lession_click(7);
            }
        });
        short_three.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                speaking_english_lession_click(8);
            }
        });
        // createDataBase is called on all three handlers before any is opened. An IOException from
        // any of them becomes an Error, which ends activity creation instead of leaving the menu
        // without data.
        try {

            db_speak.createDataBase();
            db_listen.createDataBase();
            db_short.createDataBase();
        } catch (IOException ioe) {

            throw new Error("Unable to create database");
        }

        // The SQLException is rethrown unchanged, so a failure to open a database also stops
        // onCreate here before any list is loaded.
        try {

            db_speak.openDataBase();
            db_listen.openDataBase();
            db_short.openDataBase();
        } catch (SQLException sqle) {

            throw sqle;
        }
        // Each query sits in its own try, so one failing call leaves only that list at its
        // previous, initially empty, value while the rest still load.
        try {
            mang_id_02 = db_speak.getid(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_title_02 = db_speak.gettitle(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_id_03 = db_speak.getid(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_title_03 = db_speak.gettitle(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_id_04 = db_speak.getid(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_title_04 = db_speak.gettitle(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_id_05 = db_speak.getid(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_title_05 = db_speak.gettitle(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_id_06 = db_speak.getid(6);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_title_06 = db_speak.gettitle(6);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_id_07 = db_speak.getid(7);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_title_07 = db_speak.gettitle(7);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listen categories 1 to 3 are read from db_listen as integer ids plus titles, matching
        // the putIntegerArrayListExtra calls used when Listen_Fragment is opened.
        try {
            mang_id_lis_01 = db_listen.getid(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_title_lis_01 = db_listen.gettitle(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_id_lis_02 = db_listen.getid(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_title_lis_02 = db_listen.gettitle(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_id_lis_03 = db_listen.getid(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mang_title_lis_03 = db_listen.gettitle(3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //lay short_conversation tu database
        //dating
        ArrayList<Short_Conversation> conversation_get_dating = new ArrayList<Short_Conversation>();
        // Each topic string selects one group of rows. The loop appends title and row id together,
        // and the twelve topics fill mang_*_short_conversation_01 to _12 in the order dating,
        // restaurant, sports, safety, travel, jobs, food, shop, housing, election, health,
        // entertainment.
        conversation_get_dating = db_short.get_list_short_conversation("dating");
        for (int j = 0; j < conversation_get_dating.size(); j++) {
            mang_title_short_conversation_01.add(conversation_get_dating.get(j).getTitle());
            mang_id_short_conversation_01.add(conversation_get_dating.get(j).getRow_id());
        }
        //restaurant
        ArrayList<Short_Conversation> conversation_get_restaurant = new ArrayList<Short_Conversation>();
        conversation_get_restaurant = db_short.get_list_short_conversation("restaurant");
        for (int j = 0; j < conversation_get_restaurant.size(); j++) {
            mang_title_short_conversation_02.add(conversation_get_restaurant.get(j).getTitle());
            mang_id_short_conversation_02.add(conversation_get_restaurant.get(j).getRow_id());
        }
        //sports
        ArrayList<Short_Conversation> conversation_get_sports = new ArrayList<Short_Conversation>();
        conversation_get_sports = db_short.get_list_short_conversation("sports");
        for (int j = 0; j < conversation_get_sports.size(); j++) {
            mang_title_short_conversation_03.add(conversation_get_sports.get(j).getTitle());
            mang_id_short_conversation_03.add(conversation_get_sports.get(j).getRow_id());
        }
        //safety
        ArrayList<Short_Conversation> conversation_get_safety = new ArrayList<Short_Conversation>();
        conversation_get_safety = db_short.get_list_short_conversation("safety");
        for (int j = 0; j < conversation_get_safety.size(); j++) {
            mang_title_short_conversation_04.add(conversation_get_safety.get(j).getTitle());
            mang_id_short_conversation_04.add(conversation_get_safety.get(j).getRow_id());
        }
        //travel
        ArrayList<Short_Conversation> conversation_get_travel = new ArrayList<Short_Conversation>();
        conversation_get_travel = db_short.get_list_short_conversation("travel");
        for (int j = 0; j < conversation_get_travel.size(); j++) {
            mang_title_short_conversation_05.add(conversation_get_travel.get(j).getTitle());
            mang_id_short_conversation_05.add(conversation_get_travel.get(j).getRow_id());
        }
        //jobs
        ArrayList<Short_Conversation> conversation_get_jobs = new ArrayList<Short_Conversation>();
        conversation_get_jobs = db_short.get_list_short_conversation("jobs");
        for (int j = 0; j < conversation_get_jobs.size(); j++) {
            mang_title_short_conversation_06.add(conversation_get_jobs.get(j).getTitle());
            mang_id_short_conversation_06.add(conversation_get_jobs.get(j).getRow_id());
        }
        //food
        ArrayList<Short_Conversation> conversation_get_food = new ArrayList<Short_Conversation>();
        conversation_get_food = db_short.get_list_short_conversation("food");
        for (int j = 0; j < conversation_get_food.size(); j++) {
            mang_title_short_conversation_07.add(conversation_get_food.get(j).getTitle());
            mang_id_short_conversation_07.add(conversation_get_food.get(j).getRow_id());
        }
        //shop
        ArrayList<Short_Conversation> conversation_get_shop = new ArrayList<Short_Conversation>();
        conversation_get_shop = db_short.get_list_short_conversation("shop");
        for (int j = 0; j < conversation_get_shop.size(); j++) {
            mang_title_short_conversation_08.add(conversation_get_shop.get(j).getTitle());
            mang_id_short_conversation_08.add(conversation_get_shop.get(j).getRow_id());
        }
        //housing
        ArrayList<Short_Conversation> conversation_get_housing = new ArrayList<Short_Conversation>();
        conversation_get_housing = db_short.get_list_short_conversation("housing");
        for (int j = 0; j < conversation_get_housing.size(); j++) {
            mang_title_short_conversation_09.add(conversation_get_housing.get(j).getTitle());
            mang_id_short_conversation_09.add(conversation_get_housing.get(j).getRow_id());
        }
        //election
        ArrayList<Short_Conversation> conversation_get_election = new ArrayList<Short_Conversation>();
        conversation_get_election = db_short.get_list_short_conversation("election");
        for (int j = 0; j < conversation_get_election.size(); j++) {
            mang_title_short_conversation_10.add(conversation_get_election.get(j).getTitle());
            mang_id_short_conversation_10.add(conversation_get_election.get(j).getRow_id());
        }
        //health
        ArrayList<Short_Conversation> conversation_get_health = new ArrayList<Short_Conversation>();
        conversation_get_health = db_short.get_list_short_conversation("health");
        for (int j = 0; j < conversation_get_health.size(); j++) {
            mang_title_short_conversation_11.add(conversation_get_health.get(j).getTitle());
            mang_id_short_conversation_11.add(conversation_get_health.get(j).getRow_id());
        }
        //entertainment
        ArrayList<Short_Conversation> conversation_get_entertainment = new ArrayList<Short_Conversation>();
        conversation_get_entertainment = db_short.get_list_short_conversation("entertainment");
        for (int j = 0; j < conversation_get_entertainment.size(); j++) {
            mang_title_short_conversation_12.add(conversation_get_entertainment.get(j).getTitle());
            mang_id_short_conversation_12.add(conversation_get_entertainment.get(j).getRow_id());
        }
        // All three handlers are closed once the lists are in memory; later clicks only read the
        // lists, and get_data reopens db_short for its own queries.
        db_listen.close();
        db_speak.close();
        db_short.close();

        // courses stays hidden unless the config later sends an_quangcao "0". listenenglish stays
        // visible unless it sends an_listening "1".
        courses.setVisibility(View.GONE);
        // Set before the config task can deliver its result, which may then hide listenenglish or
        // show courses.
        listenenglish.setVisibility(View.VISIBLE);

        // get_data fills the con_mang lists and tieu_de fields that the 25 listeners from
        // set_click_btn send. The listeners read those fields when clicked, so the two calls only
        // need to finish before the user can press a button.
        get_data();

        set_click_btn();

        // Storage and audio recording are requested together under
        // MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE. The outcome arrives in
        // onRequestPermissionsResult, which treats anything short of both grants as a refusal.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.d("quyen", "da cap quyen");
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {

            Log.d("quyen", "dang request");
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Opens the store page of a fixed package id, trying the market: scheme first and the web
     * store address when no app handles it.
     */
    public void buy_click(View v) {
        String appPackageName = "cysanex.com.studyenglishfullbuy";
        try {

            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
        }
    }

    /**
     * Looks up the 25 category buttons and binds each to speaking_english_lession_click_con with
     * its own number. Unlike the top menu buttons, these clicks are not checked against
     * status_app.
     */
    public void set_click_btn() {
        btn_mot = (Button) findViewById(R.id.btn_mot);
        btn_hai = (Button) findViewById(R.id.btn_hai);
        btn_ba = (Button) findViewById(R.id.btn_ba);
        btn_bon = (Button) findViewById(R.id.btn_bon);
        btn_nam = (Button) findViewById(R.id.btn_nam);
        btn_sau = (Button) findViewById(R.id.btn_sau);
        btn_bay = (Button) findViewById(R.id.btn_bay);
        btn_tam = (Button) findViewById(R.id.btn_tam);
        btn_chin = (Button) findViewById(R.id.btn_chin);
        btn_muoi = (Button) findViewById(R.id.btn_muoi);
        btn_muoi_mot = (Button) findViewById(R.id.btn_muoi_mot);
        btn_muoi_hai = (Button) findViewById(R.id.btn_muoi_hai);
        btn_muoi_ba = (Button) findViewById(R.id.btn_muoi_ba);
        btn_muoi_bon = (Button) findViewById(R.id.btn_muoi_bon);
        btn_muoi_lam = (Button) findViewById(R.id.btn_muoi_lam);
        btn_muoi_sau = (Button) findViewById(R.id.btn_muoi_sau);
        btn_muoi_bay = (Button) findViewById(R.id.btn_muoi_bay);
        btn_muoi_tam = (Button) findViewById(R.id.btn_muoi_tam);
        btn_muoi_chin = (Button) findViewById(R.id.btn_muoi_chin);
        btn_hai_muoi = (Button) findViewById(R.id.btn_hai_muoi);
        btn_hai_mot = (Button) findViewById(R.id.btn_hai_mot);
        btn_hai_hai = (Button) findViewById(R.id.btn_hai_hai);
        btn_hai_ba = (Button) findViewById(R.id.btn_hai_ba);
        btn_hai_bon = (Button) findViewById(R.id.btn_hai_bon);
        btn_hai_lam = (Button) findViewById(R.id.btn_hai_lam);

        // The numbers run 1 to 25 in declaration order, btn_mot to btn_hai_lam, and each number
        // selects the tieu_de, con_mang_id and con_mang_title fields with the same suffix.
        btn_mot.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(1);
            }
        });
        btn_hai.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(2);
            }
        });
        btn_ba.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(3);
            }
        });
        btn_bon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(4);
            }
        });
        btn_nam.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(5);
            }
        });
        btn_sau.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(6);
            }
        });
        btn_bay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(7);
            }
        });
        btn_tam.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(8);
            }
        });
        btn_chin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(9);
            }
        });
        btn_muoi.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(10);
            }
        });
        btn_muoi_mot.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(11);
            }
        });
        btn_muoi_hai.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(12);
            }
        });
        btn_muoi_ba.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(13);
            }
        });
        btn_muoi_bon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(14);
            }
        });
        btn_muoi_lam.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(15);
            }
        });
        btn_muoi_sau.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(16);
            }
        });
        btn_muoi_bay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(17);
            }
        });
        btn_muoi_tam.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(18);
            }
        });
        btn_muoi_chin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(19);
            }
        });
        btn_hai_muoi.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(20);
            }
        });
        btn_hai_mot.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(21);
            }
        });
        btn_hai_hai.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(22);
            }
        });
        btn_hai_ba.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(23);
            }
        });
        btn_hai_bon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(24);
            }
        });
        btn_hai_lam.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speaking_english_lession_click_con(25);
            }
        });
    }

    /**
     * Opens ListConversation for category pos, from 1 to 25, sending so_menu equal to pos, the
     * matching heading under val_tieu_de and the matching id and title lists under val_id and
     * val_title. Any other pos falls to the default branch and nothing opens. For example pos 7
     * sends tieu_de_07, which get_data set to the "VII. Renting an Apartment" label, with
     * con_mang_id_07 and con_mang_title_07.
     */
    public void speaking_english_lession_click_con(int pos) {
        Intent intent_con;
        switch (pos) {

            case 1:
                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                // so_menu lets the receiving screen tell the categories apart, since every
                // category uses the same extra keys for its lists.
                intent_con.putExtra("so_menu", 1);
                intent_con.putExtra(val_tieu_de,
                        tieu_de_01);

                intent_con.putStringArrayListExtra(val_id,
                        con_mang_id_01);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_01);
                startActivity(intent_con);
                // overridePendingTransition must follow startActivity to apply to that transition;
                // it slides the new screen in from the left.
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 2:
                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 2);
                intent_con.putExtra(val_tieu_de, tieu_de_02);
                intent_con.putStringArrayListExtra(val_id,
                        con_mang_id_02);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_02);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);

                break;
            case 3:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 3);
                intent_con.putExtra(val_tieu_de, tieu_de_03);
                intent_con.putStringArrayListExtra(val_id,
                        con_mang_id_03);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_03);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 4:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 4);
                intent_con.putExtra(val_tieu_de, tieu_de_04);
                intent_con.putStringArrayListExtra(val_id,
                        con_mang_id_04);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_04);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 5:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 5);
                intent_con.putExtra(val_tieu_de, tieu_de_05);
                intent_con.putStringArrayListExtra(val_id,
                        con_mang_id_05);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_05);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 6:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 6);
                intent_con.putExtra(val_tieu_de, tieu_de_06);
                intent_con.putStringArrayListExtra(val_id,
                        con_mang_id_06);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_06);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 7:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 7);
                intent_con.putExtra(val_tieu_de, tieu_de_07);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_07);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_07);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;

            case 8:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 8);
                intent_con.putExtra(val_tieu_de, tieu_de_08);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_08);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_08);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 9:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 9);
                intent_con.putExtra(val_tieu_de, tieu_de_09);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_09);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_09);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 10:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 10);
                intent_con.putExtra(val_tieu_de, tieu_de_10);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_10);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_10);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 11:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 11);
                intent_con.putExtra(val_tieu_de, tieu_de_11);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_11);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_11);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 12:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 12);
                intent_con.putExtra(val_tieu_de, tieu_de_12);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_12);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_12);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 13:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 13);
                intent_con.putExtra(val_tieu_de, tieu_de_13);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_13);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_13);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 14:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 14);
                intent_con.putExtra(val_tieu_de, tieu_de_14);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_14);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_14);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 15:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 15);
                intent_con.putExtra(val_tieu_de, tieu_de_15);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_15);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_15);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 16:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 16);
                intent_con.putExtra(val_tieu_de, tieu_de_16);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_16);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_16);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 17:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 17);
                intent_con.putExtra(val_tieu_de, tieu_de_17);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_17);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_17);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 18:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 18);
                intent_con.putExtra(val_tieu_de, tieu_de_18);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_18);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_18);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 19:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 19);
                intent_con.putExtra(val_tieu_de, tieu_de_19);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_19);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_19);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 20:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 20);
                intent_con.putExtra(val_tieu_de, tieu_de_20);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_20);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_20);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 21:

                intent_con = new Intent(MainActivity.this, ListConversation.class);
                intent_con.putExtra("so_menu", 21);
                intent_con.putExtra(val_tieu_de, tieu_de_21);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_21);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_21);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 22:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 22);
                intent_con.putExtra(val_tieu_de, tieu_de_22);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_22);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_22);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 23:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 23);
                intent_con.putExtra(val_tieu_de, tieu_de_23);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_23);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_23);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 24:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 24);
                intent_con.putExtra(val_tieu_de, tieu_de_24);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_24);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_24);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 25:

                intent_con = new Intent(MainActivity.this,
                        ListConversation.class);
                intent_con.putExtra("so_menu", 25);
                intent_con.putExtra(val_tieu_de, tieu_de_25);
                intent_con.putStringArrayListExtra(val_id, con_mang_id_25);
                intent_con.putStringArrayListExtra(val_title,
                        con_mang_title_25);
                startActivity(intent_con);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;

            // Positions outside 1 to 25 do nothing, with no error or feedback.
            default:
                break;
        }
    }

    /**
     * Fills the 25 category lists. Each category queries the "intermedicate_listen" group with one
     * loai_con label, copies the label into the matching tieu_de field and appends every returned
     * row's title and row id to the paired lists. The lists are appended to, not cleared, so a
     * second call would repeat every entry.
     */
    public void get_data() {
        try {
            // db_short was closed at the end of the loading in onCreate, so it is created and
            // opened again here, with the same failure handling: an IOException becomes an Error
            // and a SQLException is rethrown.
            db_short.createDataBase();
        } catch (IOException ioe) {

            throw new Error("Unable to create database");
        }

        try {
            db_short.openDataBase();
        } catch (SQLException sqle) {

            throw sqle;
        }

        //get data
        ArrayList<Short_Conversation> story_01 = new ArrayList<Short_Conversation>();
        // The first argument names the group and the second is the category label; the label
        // doubles as the heading, so the list shown and the heading above it always come from the
        // same string.
        story_01 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con1);
        tieu_de_01 = loai_con1;
        // Title and row id are appended in the same step, keeping index i of con_mang_title_01 and
        // con_mang_id_01 on the same row; an empty result leaves both lists empty.
        for (int j = 0; j < story_01.size(); j++) {
            con_mang_title_01.add(story_01.get(j).getTitle());
            con_mang_id_01.add(story_01.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_02 = new ArrayList<Short_Conversation>();
        story_02 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con2);
        tieu_de_02 = loai_con2;
        for (int j = 0; j < story_02.size(); j++) {
            con_mang_title_02.add(story_02.get(j).getTitle());
            con_mang_id_02.add(story_02.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_03 = new ArrayList<Short_Conversation>();
        story_03 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con3);
        tieu_de_03 = loai_con3;
        for (int j = 0; j < story_03.size(); j++) {
            con_mang_title_03.add(story_03.get(j).getTitle());
            con_mang_id_03.add(story_03.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_04 = new ArrayList<Short_Conversation>();
        story_04 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con4);
        tieu_de_04 = loai_con4;
        for (int j = 0; j < story_04.size(); j++) {
            con_mang_title_04.add(story_04.get(j).getTitle());
            con_mang_id_04.add(story_04.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_05 = new ArrayList<Short_Conversation>();
        story_05 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con5);
        tieu_de_05 = loai_con5;
        for (int j = 0; j < story_05.size(); j++) {
            con_mang_title_05.add(story_05.get(j).getTitle());
            con_mang_id_05.add(story_05.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_06 = new ArrayList<Short_Conversation>();
        story_06 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con6);
        tieu_de_06 = loai_con6;
        for (int j = 0; j < story_06.size(); j++) {
            con_mang_title_06.add(story_06.get(j).getTitle());
            con_mang_id_06.add(story_06.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_07 = new ArrayList<Short_Conversation>();
        story_07 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con7);
        tieu_de_07 = loai_con7;
        for (int j = 0; j < story_07.size(); j++) {
            con_mang_title_07.add(story_07.get(j).getTitle());
            con_mang_id_07.add(story_07.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_08 = new ArrayList<Short_Conversation>();
        story_08 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con8);
        tieu_de_08 = loai_con8;
        for (int j = 0; j < story_08.size(); j++) {
            con_mang_title_08.add(story_08.get(j).getTitle());
            con_mang_id_08.add(story_08.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_09 = new ArrayList<Short_Conversation>();
        story_09 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con9);
        tieu_de_09 = loai_con9;
        for (int j = 0; j < story_09.size(); j++) {
            con_mang_title_09.add(story_09.get(j).getTitle());
            con_mang_id_09.add(story_09.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_10 = new ArrayList<Short_Conversation>();
        story_10 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con10);
        tieu_de_10 = loai_con10;
        for (int j = 0; j < story_10.size(); j++) {
            con_mang_title_10.add(story_10.get(j).getTitle());
            con_mang_id_10.add(story_10.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_11 = new ArrayList<Short_Conversation>();
        story_11 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con11);
        tieu_de_11 = loai_con11;
        for (int j = 0; j < story_11.size(); j++) {
            con_mang_title_11.add(story_11.get(j).getTitle());
            con_mang_id_11.add(story_11.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_12 = new ArrayList<Short_Conversation>();
        story_12 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con12);
        tieu_de_12 = loai_con12;
        for (int j = 0; j < story_12.size(); j++) {
            con_mang_title_12.add(story_12.get(j).getTitle());
            con_mang_id_12.add(story_12.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_13 = new ArrayList<Short_Conversation>();
        story_13 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con13);
        tieu_de_13 = loai_con13;
        for (int j = 0; j < story_13.size(); j++) {
            con_mang_title_13.add(story_13.get(j).getTitle());
            con_mang_id_13.add(story_13.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_14 = new ArrayList<Short_Conversation>();
        story_14 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con14);
        tieu_de_14 = loai_con14;
        for (int j = 0; j < story_14.size(); j++) {
            con_mang_title_14.add(story_14.get(j).getTitle());
            con_mang_id_14.add(story_14.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_15 = new ArrayList<Short_Conversation>();
        story_15 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con15);
        tieu_de_15 = loai_con15;
        for (int j = 0; j < story_15.size(); j++) {
            con_mang_title_15.add(story_15.get(j).getTitle());
            con_mang_id_15.add(story_15.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_16 = new ArrayList<Short_Conversation>();
        story_16 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con16);
        tieu_de_16 = loai_con16;
        for (int j = 0; j < story_16.size(); j++) {
            con_mang_title_16.add(story_16.get(j).getTitle());
            con_mang_id_16.add(story_16.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_17 = new ArrayList<Short_Conversation>();
        story_17 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con17);
        tieu_de_17 = loai_con17;
        for (int j = 0; j < story_17.size(); j++) {
            con_mang_title_17.add(story_17.get(j).getTitle());
            con_mang_id_17.add(story_17.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_18 = new ArrayList<Short_Conversation>();
        story_18 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con18);
        tieu_de_18 = loai_con18;
        for (int j = 0; j < story_18.size(); j++) {
            con_mang_title_18.add(story_18.get(j).getTitle());
            con_mang_id_18.add(story_18.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_19 = new ArrayList<Short_Conversation>();
        story_19 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con19);
        tieu_de_19 = loai_con19;
        for (int j = 0; j < story_19.size(); j++) {
            con_mang_title_19.add(story_19.get(j).getTitle());
            con_mang_id_19.add(story_19.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_20 = new ArrayList<Short_Conversation>();
        story_20 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con20);
        tieu_de_20 = loai_con20;
        for (int j = 0; j < story_20.size(); j++) {
            con_mang_title_20.add(story_20.get(j).getTitle());
            con_mang_id_20.add(story_20.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_21 = new ArrayList<Short_Conversation>();
        story_21 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con21);
        tieu_de_21 = loai_con21;
        for (int j = 0; j < story_21.size(); j++) {
            con_mang_title_21.add(story_21.get(j).getTitle());
            con_mang_id_21.add(story_21.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_22 = new ArrayList<Short_Conversation>();
        story_22 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con22);
        tieu_de_22 = loai_con22;
        for (int j = 0; j < story_22.size(); j++) {
            con_mang_title_22.add(story_22.get(j).getTitle());
            con_mang_id_22.add(story_22.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_23 = new ArrayList<Short_Conversation>();
        story_23 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con23);
        tieu_de_23 = loai_con23;
        for (int j = 0; j < story_23.size(); j++) {
            con_mang_title_23.add(story_23.get(j).getTitle());
            con_mang_id_23.add(story_23.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_24 = new ArrayList<Short_Conversation>();
        story_24 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con24);
        tieu_de_24 = loai_con24;
        for (int j = 0; j < story_24.size(); j++) {
            con_mang_title_24.add(story_24.get(j).getTitle());
            con_mang_id_24.add(story_24.get(j).getRow_id());
        }
        ArrayList<Short_Conversation> story_25 = new ArrayList<Short_Conversation>();
        story_25 = db_short.get_list_short_conversation_tow("intermedicate_listen", loai_con25);
        tieu_de_25 = loai_con25;
        for (int j = 0; j < story_25.size(); j++) {
            con_mang_title_25.add(story_25.get(j).getTitle());
            con_mang_id_25.add(story_25.get(j).getRow_id());
        }
        // Closed once all 25 categories are in memory; clicks later only read the lists.
        db_short.close();
    }

    /**
     * Inflates R.menu.main and returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Dispatches a top-level menu position to a screen, but only while status_app equals "1"; any
     * other value, including null, opens the update dialog through dialog_replace. Position codes
     * used by the buttons in onCreate are 4, 6, 7, 8, 21 and 22; values with no case do nothing.
     */
    public void speaking_english_lession_click(int pos) {
        // Only open content while the app is marked active; otherwise ask for an update
        if ("1".equals(status_app)) {
            switch (pos) {

                // Cases 0 to 3 reuse the category lists from get_data under fixed headings: case 0
                // sends category 25, case 1 category 23, case 2 category 21 and case 3 category
                // 19. Only case 0 also puts so_menu, with the value 2; the others send no so_menu
                // extra.
                case 0:
                    Intent intent;
                    intent = new Intent(MainActivity.this, ListConversation.class);
                    intent.putExtra("so_menu", 2);
                    intent.putExtra(val_tieu_de,
                            "Short Conversation 4");

                    intent.putStringArrayListExtra(val_id,
                            con_mang_id_25);
                    intent.putStringArrayListExtra(val_title,
                            con_mang_title_25);
                    startActivity(intent);
                    break;
                case 1:

                    Intent intent_listen;
                    intent_listen = new Intent(MainActivity.this, ListConversation.class);
                    intent_listen.putExtra(val_tieu_de,
                            "Short Conversation 5");

                    intent_listen.putStringArrayListExtra(val_id,
                            con_mang_id_23);
                    intent_listen.putStringArrayListExtra(val_title,
                            con_mang_title_23);
                    startActivity(intent_listen);
                    break;
                case 2:

                    Intent intent_extra;
                    intent_extra = new Intent(MainActivity.this, ListConversation.class);
                    intent_extra.putExtra(val_tieu_de,
                            "Short Conversation 6");

                    intent_extra.putStringArrayListExtra(val_id,
                            con_mang_id_21);
                    intent_extra.putStringArrayListExtra(val_title,
                            con_mang_title_21);
                    startActivity(intent_extra);
                    break;
                case 3:
                    Intent intent_pro;
                    intent_pro = new Intent(MainActivity.this, ListConversation.class);
                    intent_pro.putExtra(val_tieu_de,
                            "Short Conversation 7");

                    intent_pro.putStringArrayListExtra(val_id,
                            con_mang_id_19);
                    intent_pro.putStringArrayListExtra(val_title, con_mang_title_19);
                    startActivity(intent_pro);
                    break;

                // Opens HelloJni with no extras.
                case 4:
                    Intent exam = new Intent(MainActivity.this, HelloJni.class);
                    startActivity(exam);
                    break;
                // Shows the yes-or-no exit dialog instead of opening a screen.
                case 5:
                    show_back();
                    break;
                // Short_Conversation_English_Fragment receives the first four topics, dating,
                // restaurant, sports and safety, each as an id list and a title list under their
                // own keys.
                case 6:
                    Intent intent_short_conversation;
                    intent_short_conversation = new Intent(MainActivity.this, Short_Conversation_English_Fragment.class);
                    intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_01, mang_id_short_conversation_01);
                    intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_01, mang_title_short_conversation_01);
                    intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_02, mang_id_short_conversation_02);
                    intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_02, mang_title_short_conversation_02);
                    intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_03, mang_id_short_conversation_03);
                    intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_03, mang_title_short_conversation_03);
                    intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_04, mang_id_short_conversation_04);
                    intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_04, mang_title_short_conversation_04);
                    startActivity(intent_short_conversation);
                    overridePendingTransition(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                    break;
                // Short_Conversation_English_Fragment_Hai receives topics five to eight: travel,
                // jobs, food and shop.
                case 7:
                    Intent intent_short_conversation_tow;
                    intent_short_conversation_tow = new Intent(MainActivity.this, Short_Conversation_English_Fragment_Hai.class);
                    intent_short_conversation_tow.putStringArrayListExtra(val_mang_id_short_conversation_05, mang_id_short_conversation_05);
                    intent_short_conversation_tow.putStringArrayListExtra(val_mang_title_short_conversation_05, mang_title_short_conversation_05);
                    intent_short_conversation_tow.putStringArrayListExtra(val_mang_id_short_conversation_06, mang_id_short_conversation_06);
                    intent_short_conversation_tow.putStringArrayListExtra(val_mang_title_short_conversation_06, mang_title_short_conversation_06);
                    intent_short_conversation_tow.putStringArrayListExtra(val_mang_id_short_conversation_07, mang_id_short_conversation_07);
                    intent_short_conversation_tow.putStringArrayListExtra(val_mang_title_short_conversation_07, mang_title_short_conversation_07);
                    intent_short_conversation_tow.putStringArrayListExtra(val_mang_id_short_conversation_08, mang_id_short_conversation_08);
                    intent_short_conversation_tow.putStringArrayListExtra(val_mang_title_short_conversation_08, mang_title_short_conversation_08);
                    startActivity(intent_short_conversation_tow);
                    overridePendingTransition(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                    break;
                // Short_Conversation_English_Fragment_Ba receives topics nine to twelve: housing,
                // election, health and entertainment.
                case 8:
                    Intent intent_short_conversation_three;
                    intent_short_conversation_three = new Intent(MainActivity.this, Short_Conversation_English_Fragment_Ba.class);
                    intent_short_conversation_three.putStringArrayListExtra(val_mang_id_short_conversation_05, mang_id_short_conversation_09);
                    intent_short_conversation_three.putStringArrayListExtra(val_mang_title_short_conversation_05, mang_title_short_conversation_09);
                    intent_short_conversation_three.putStringArrayListExtra(val_mang_id_short_conversation_10, mang_id_short_conversation_10);
                    intent_short_conversation_three.putStringArrayListExtra(val_mang_title_short_conversation_10, mang_title_short_conversation_10);
                    intent_short_conversation_three.putStringArrayListExtra(val_mang_id_short_conversation_11, mang_id_short_conversation_11);
                    intent_short_conversation_three.putStringArrayListExtra(val_mang_title_short_conversation_11, mang_title_short_conversation_11);
                    intent_short_conversation_three.putStringArrayListExtra(val_mang_id_short_conversation_12, mang_id_short_conversation_12);
                    intent_short_conversation_three.putStringArrayListExtra(val_mang_title_short_conversation_12, mang_title_short_conversation_12);
                    startActivity(intent_short_conversation_three);
                    overridePendingTransition(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                    break;

                // Opens Story_Detail with no extras.
                case 21:


                    Intent esl = new Intent(MainActivity.this, Story_Detail.class);
                    startActivity(esl);

                    break;
                // Listen_Fragment receives the three listen categories, with ids as integer lists
                // and titles as string lists, each under its own key.
                case 22:
                    Intent listen_english = new Intent(MainActivity.this, Listen_Fragment.class);
                    listen_english.putIntegerArrayListExtra(val_mang_id_lis_01, mang_id_lis_01);
                    listen_english.putStringArrayListExtra(val_mang_title_lis_01,
                            mang_title_lis_01);
                    listen_english.putIntegerArrayListExtra(val_mang_id_lis_02, mang_id_lis_02);
                    listen_english.putStringArrayListExtra(val_mang_title_lis_02,
                            mang_title_lis_02);
                    listen_english.putIntegerArrayListExtra(val_mang_id_lis_03, mang_id_lis_03);
                    listen_english.putStringArrayListExtra(val_mang_title_lis_03,
                            mang_title_lis_03);
                    startActivity(listen_english);
                    break;

                default:
                    break;
            }
        } else {
            // Reached when the config set status_app to anything other than "1".
            dialog_replace();
        }
    }

    /**
     * Back shows the rate-or-exit dialog, and the key event ends there.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show_dia_quangcao();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Asks for confirmation; Yes calls exit, which finishes this activity, and No only closes the
     * dialog.
     */
    public void show_back() {
        new AlertDialog.Builder(this).setTitle("Exit Application")
                .setMessage("Do you want to exit ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        exit();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    /**
     * Opens the store page of a fixed package, market: scheme first with the web store address as
     * the fallback.
     */
    public void show_app() {
        String appPackageName = "studyenglishvn.com.classicaudiobooks";
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
        }
    }

    /**
     * Finishes only this activity; other activities in the task stay on the back stack.
     */
    public void exit() {

        this.finish();
    }

    /**
     * Same effect as exit: finish is called directly.
     */
    public void exit_no_ad() {
        finish();
    }

    /**
     * Rate-or-exit dialog used by the back key and the exit button. Yes opens this app's store
     * page and closes the dialog, keeping the menu open; No closes the dialog and finishes the
     * activity.
     */
    public void show_dia_quangcao() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so back or a tap outside only closes the dialog and the activity stays open.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);
        RatingBar rt = (RatingBar) dialog.findViewById(R.id.ratingBar);
        // The rating bar is preset to five stars; neither button reads its value.
        rt.setRating(5);
        Button bt_yes = (Button) dialog.findViewById(R.id.btn_yes);
        bt_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The store page is started before the dialog is dismissed; the activity stays
                // open behind it.
                show_rate();
                dialog.dismiss();
            }

        });

        Button bt_no = (Button) dialog.findViewById(R.id.btn_no);
        bt_no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity window.
                dialog.dismiss();
                exit();


            }
        });
        dialog.show();
    }

    /**
     * Opens the store page of this app's own package, read from the application context, with the
     * same market-then-web fallback.
     */
    public void show_rate() {

        String appPackageName = getApplicationContext().getPackageName();
        try {

            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
        }
    }

    /**
     * Offers to open the store page of link_app_replace, the package id set from the config in
     * onPostExecute; No only closes the dialog. Clicks on gated buttons lead here for as long as
     * status_app is not "1".
     */
    public void dialog_replace() {
        new AlertDialog.Builder(this).setTitle("Update this app")
                .setMessage("Please update this app !")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + link_app_replace)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + link_app_replace)));
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Only the request code used in onCreate is handled. Both results must be present and granted;
     * a partial grant, such as storage allowed with recording refused, counts as a refusal and
     * shows the warning dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 2 && (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                Log.d("quyen", "da cap quyen");

            } else {
                Log.d("quyen", "tu choi");
                // The warning only informs; the permissions are not requested again from here.
                show_dialog_not_allow();
            }
        }
    }

    /**
     * A single OK button that only closes the dialog; nothing else changes.
     */
    public void show_dialog_not_allow() {
        new AlertDialog.Builder(this).setTitle("Permissions denied !")
                .setMessage("You can't download or listen to audios")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                })

                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /**
     * Fetches the app's remote config. doInBackground downloads and parses the JSON into pra, the
     * two an_ fields and Global on a worker thread, and onPostExecute then applies them to fields
     * and buttons on the UI thread. AsyncTask makes the background writes visible to
     * onPostExecute, which runs after doInBackground returns.
     */
    class DownloadFileJson extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // The app name passed to execute in onCreate becomes a query parameter of the request
            // address.
            String name = params[0];
            String StringUrl = "https://www.app-config.example/json/?app=" + name + "&p=123456";
            cysanex.com.param.ServiceHandler sh = new cysanex.com.param.ServiceHandler();

            String jsonStr = sh.makeServiceCall(StringUrl, 1);

            Log.d("Response: ", "> " + jsonStr);

            // A null response skips parsing entirely, so every value keeps its default and
            // onPostExecute works on an unfilled pra.
            if (jsonStr != null) {
                try {

                    // Keys are read in a fixed order and getString throws JSONException for a
                    // missing key, which stops all later reads. If "status_app" were absent, for
                    // example, version and both advert fields would be set but status_app,
                    // link_app_replace, remove_face, an_listening and an_quangcao would not.
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONObject data = jsonObj.getJSONObject("data");
                    pra.setVersion(data.getString("version"));
                    pra.setTitle_app_quang_cao_1(data.getString("title_app_quang_cao_1"));

                    pra.setLink_app_quang_cao_1(data.getString("link_app_quang_cao_1"));
                    pra.setStatus_app(data.getString("status_app"));
                    pra.setLink_app_replace(data.getString("link_app_replace"));
                    // Written to Global from this worker thread, not the UI thread.
                    global.setRemove_face(data.getString("remove_face"));
                    an_listening = data.getString("an_listening");
                    an_quangcao = data.getString("an_quangcao");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
            }


            // The result is always null; onPostExecute ignores its argument and reads pra and the
            // an_ fields instead.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        /**
         * Applies the config on the UI thread. It runs after onCreate has returned, so it
         * overrides the defaults set there.
         */
        @Override
        protected void onPostExecute(String versionkomoi) {
            // Any exception in this block is swallowed, so a failure at one step leaves that step
            // and every later one unapplied; for instance, if the first replace throws, status_app
            // keeps "1" and the buttons keep their onCreate state.
            try {

                // The web store prefix is removed so only the package id remains, matching what
                // the market: and web store links in this class append after their own prefixes. A
                // value without that prefix passes through unchanged.
                pakage_quang_cao = pra.getLink_app_quang_cao_1().replace("https://play.google.com/store/apps/details?id=", "");
                link_app_replace = pra.getLink_app_replace().replace("https://play.google.com/store/apps/details?id=", "");

                // From here on speaking_english_lession_click opens content only if this config
                // value equals "1".
                status_app = pra.getStatus_app();

                // The courses label comes from the config whether or not the button is then shown.
                courses.setText(pra.getTitle_app_quang_cao_1());

                // Only the exact string "1" hides listenenglish; nothing here makes it visible
                // again.
                if ("1".equals(an_listening)) {
                    listenenglish.setVisibility(View.GONE);
                }
                // Only "0" shows courses; any other value, including null from a missing key,
                // hides it.
                if ("0".equals(an_quangcao)) {
                    courses.setVisibility(View.VISIBLE);
                } else {
                    courses.setVisibility(View.GONE);
                }


            } catch (Exception ex) {

            }

        }
    }
}
