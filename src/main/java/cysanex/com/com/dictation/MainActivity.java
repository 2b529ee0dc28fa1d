/*
 * Runs the main menu screen. onCreate fills Global's shared lists through get_all and
 * get_all_listening, so the chapter and level lists are ready before any lesson button opens
 * Story_Detail. Each lesson or level button writes a menu code and a lession value into Global,
 * which is how the next screen learns the choice. A DownloadFileJson task fetches a JSON status on
 * a background thread and hands status_app back through the shared Param_App field, copying it
 * into Global on the UI thread. The Back key and the exit button both go through show_back's
 * confirmation dialog.
 */
package cysanex.com.com.dictation;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.param.Param_App;
import cysanex.com.param.ServiceHandler;
import cysanex.com.com.thuongdung.Thuong_Dung;
import cysanex.com.studyenglishwithfullaudio.R;

public class MainActivity extends BaseActivity {

    private static final String URL = "http://lessons.example/audio/?app=lessons_app";
    
    private static int flag_quangcao = 0;
    private static int flag_tai_quangcao = 0;
    public static final String WIFI = "Wi-Fi";
    public static final String ANY = "Any";
    private static boolean wifiConnected = false;
    private static boolean mobileConnected = false;
    public static boolean refreshDisplay = true;
    public static String sPref = null;
    Thuong_Dung thuong_dung = new Thuong_Dung();
    /**
     * Set in onCreate from the application context and read by image_click and onPostExecute, both
     * of which can only run after that.
     */
    Global global;
    TextView title;
    
    LinearLayout layout_lession;
    RelativeLayout layout_about; 
    LinearLayout layout_chua_books;
    Button btn_about;
    Button btn_share;
    Button btn_all_classic_book;
    Button btn_my_favorist_books;
    Button btn_exit;
    Button btn_start;
    RelativeLayout show_hide_layout_about;
    private ActionBar actionBar;
    private InterstitialAd adInterstitial;
    private Handler check_hien_quangcao = new Handler();
    /**
     * Written by the background task and read back in onPostExecute, which runs only after
     * doInBackground returns.
     */
    private Param_App pra = new Param_App();
	/**
	 * Starts at "1" and is overwritten in onPostExecute with whatever Param_App holds by then.
	 */
	String status_app = "1";
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tow);
        
     	 title = (TextView) findViewById(R.id.title);
     	 layout_about = (RelativeLayout) findViewById(R.id.layout_chua_about);
        
        btn_share =  (Button) findViewById(R.id.btn_share);
        // Sends a plain-text share intent through the system chooser, so the user picks the target
        // app.
        btn_share.setOnClickListener(new View.OnClickListener() {
 		   @Override
 		    public void onClick(View arg0) {
 		    	Intent intent = new Intent(android.content.Intent.ACTION_SEND);
               	intent.setType("text/plain");
               	intent.putExtra(android.content.Intent.EXTRA_TEXT, "Learn Engish Throung Dictation https://play.google.com/store/apps/details?id=com.example.placeholder");
               	startActivity(Intent.createChooser(intent, "Share with"));
 		    }
 		});
        
     	// The about panel starts hidden; btn_about toggles it in image_click.
     	layout_about.setVisibility(View.GONE);
        
     	 // getActionBar returns null when the window has no action bar; the empty catch lets the
     	 // screen carry on in that case.
     	 try {
  		    getActionBar().hide();
  		} catch (Exception e) {
  		}
        
        // These flags are static and survive an earlier instance of this screen in the same
        // process, so they are reset on every create.
        flag_quangcao = 0;
        flag_tai_quangcao = 0;
        global = (Global) getApplicationContext();
        // Both loaders run synchronously on the UI thread here, before any click handler can read
        // the chapter or level lists.
        global.get_all();
        global.get_all_listening();
        
        try {
			 // The argument is read as the app name in doInBackground.
			 new DownloadFileJson().execute("dictation");
		 } catch (Exception e1) 
		 {

		 }
       
    }
	
	
	/**
	 * Maps each lesson view to a menu code and a lession value in Global: the four lesson ids give
	 * "1" to "4" with "dictation", the six level ids give "5" to "10" with "listening", so level_3
	 * stores "7". The about button toggles the panel by its current visibility, and the exit
	 * button opens the confirmation dialog.
	 */
	public void image_click(View view){
		switch (view.getId()) {

		case R.id.lession_1:
			Intent mot = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(mot);
			global.setMenu("1");
			global.setLession("dictation");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		case R.id.lession_2:
			Intent hai = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(hai);
			global.setMenu("2");
			global.setLession("dictation");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		case R.id.lession_3:
			Intent ba = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(ba);
			global.setMenu("3");
			global.setLession("dictation");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		case R.id.lession_4:
			Intent bon = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(bon);
			global.setMenu("4");
			global.setLession("dictation");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		case R.id.level_1:
			Intent level_1 = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(level_1);
			global.setMenu("5");
			global.setLession("listening");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		case R.id.level_2:
			Intent level_2 = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(level_2);
			global.setMenu("6");
			global.setLession("listening");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		case R.id.level_3:
			Intent level_3 = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(level_3);
			global.setLession("listening");
			global.setMenu("7");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		case R.id.level_4:
			Intent level_4 = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(level_4);
			global.setLession("listening");
			global.setMenu("8");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		case R.id.level_5:
			Intent level_5 = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(level_5);
			global.setLession("listening");
			global.setMenu("9");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		case R.id.level_6:
			Intent level_6 = new Intent(MainActivity.this,Story_Detail.class);
			startActivity(level_6);
			global.setLession("listening");
			global.setMenu("10");
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;	
		
		
		case R.id.btn_about:
			if(layout_about.getVisibility() == View.GONE){
				thuong_dung.expand_view(layout_about);
			}
			else{
				thuong_dung.collapse_view(layout_about);
			}
		
		break;
		
		case R.id.btn_exit:
			show_back();
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
		default:
		break;
		}
	}
    
    
    @SuppressLint("NewApi")
	public void button_press(int i){
    	switch (i) {
    	case 1:
    		Intent exam = new Intent(MainActivity.this,Story_Detail.class);
			
			startActivity(exam);
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
    	case 2:
    		Intent about = new Intent(MainActivity.this,HelloJni.class);
			startActivity(about);
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		break;
		
       	case 3:
       		show_back();
		break;
		
		default:
		break;

    	    }
    }
    
    

   /**
    * The exit dialog appears on Back, and the key event ends there, so only the dialog's choice
    * closes the activity.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            show_back();
            return true;
        }
        // Keys other than Back keep their default handling.
        return super.onKeyDown(keyCode, event);

   }
   
   public void show_back(){
		// Only the positive button closes the activity; the negative listener is empty because
		// AlertDialog dismisses itself when a button is clicked.
		new AlertDialog.Builder(this)
	    .setTitle("Exit Application")
	    .setMessage("Do you want to exit ?")
	    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() 
	    { 
	        public void onClick(DialogInterface dialog, int which) 
	        { 
	           exit();
	        } 
	     })
	    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() 
	    { 
	        public void onClick(DialogInterface dialog, int which) { 
	    } 
	 })
	    .setIcon(android.R.drawable.ic_dialog_alert)
	    .show();
	}

   public void exit(){
		finish();
	}	
   
   /**
    * Takes the app name as its single parameter and passes the fetched status back through pra,
    * not through its result.
    */
   class DownloadFileJson extends AsyncTask<String, String, String> {
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected String doInBackground(String... params) {
			
			
			String name = params[0];
			
				
			String StringUrl = "http://www.app-status.example/json/?app="+name+"&p=API_KEY_PLACEHOLDER";
			// Creating service handler class instance
	        ServiceHandler sh = new ServiceHandler();
	 
	        // Making a request to url and getting response
	        
	        String jsonStr = sh.makeServiceCall(StringUrl, 1);
	 
	        Log.d("Response: ", "> " + jsonStr);
	        
	        // A null response leaves pra unchanged and is only logged.
	        if (jsonStr != null) 
	        {
	            try {
	                // Expects an object with a "data" member holding "status_app"; if either is
	                // missing, getJSONObject or getString throws JSONException, which is printed
	                // and leaves pra as it was.
	                JSONObject jsonObj = new JSONObject(jsonStr);
	                JSONObject data = jsonObj.getJSONObject("data");

	                pra.setStatus_app(data.getString("status_app"));
	                
	             } catch (JSONException e) {
	                e.printStackTrace();
	            }
	        } else {
	            Log.e("ServiceHandler", "Couldn't get any data from the url");
	        }
	        
			       
			// The result is unused; onPostExecute reads pra instead.
			return null;

    	 }
    	

		@Override
		protected void onProgressUpdate(String... progress) {
			
		}
		
		@Override
		protected void onPostExecute(String text) {
			
			
			// Runs on the UI thread after doInBackground returns, copying the status into this
			// activity's field and into Global so other screens can read it through getStatus_app.
			try {
				status_app = pra.getStatus_app();
				global.setStatus_app(pra.getStatus_app());
			} catch (Exception e) {
			}
			

		}
		
    	
    }
   
   
   
 }
