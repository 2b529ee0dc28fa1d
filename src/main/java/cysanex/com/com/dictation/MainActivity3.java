/*
 * Main menu screen. On creation it stores the current minute in the shared Global application
 * object and has Global load its lesson lists. It then starts a background fetch of remote app
 * settings and asks for storage and audio permissions. Lesson buttons route through menu_click,
 * which writes a title, a lesson kind and a list into Global before opening Story_Detail3. The
 * fetch task fills pra on a worker thread and copies its values into status_app, pakage_quang_cao,
 * Global and the more-apps button on the UI thread. The back key opens a rating dialog instead of
 * leaving directly.
 */
package cysanex.com.com.dictation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.com.adapter.ListViewItems_Adapter;
import cysanex.com.param.Param_App;
import cysanex.com.param.ServiceHandler;
import cysanex.com.studyenglishwithfullaudio.HelloJni;
import cysanex.com.studyenglishwithfullaudio.R;
import cysanex.com.studyenglishwithfullaudio.RateThisApp;

public class MainActivity3 extends AppCompatActivity{

	private ArrayList<ListViewItems> navDrawerItems;
	private TypedArray navMenuIcons;
	private ListViewItems_Adapter adapter;

	/**
	 * Written only in DownloadFileJson.doInBackground and read only in its onPostExecute;
	 * AsyncTask runs the second after the first, so the reads see the writes.
	 */
	private Param_App pra = new Param_App();
	Global global;
	/**
	 * Default until onPostExecute replaces it with the fetched status.
	 */
	String status_app="1";
	/**
	 * Package id opened by the more-apps button. After a fetch it holds the fetched link with its
	 * store-page prefix stripped. If onPostExecute throws before that assignment, this default
	 * stays.
	 */
	String pakage_quang_cao="studyenglishvn.com.classicaudiobooks";
    Button btn_more_app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_menu_update);
		   // Configured here because onStart, which always follows onCreate, calls
		   // RateThisApp.onStart and showRateDialogIfNeeded on every start.
		   RateThisApp.init(new RateThisApp.Config(1,5));
		
		// Under an AppCompat theme getActionBar may return null; the catch swallows the resulting
		// exception so creation continues.
		try {
			getActionBar().hide();
		} catch (Exception e) {
		}
		
		global = (Global) getApplicationContext();
		
		Calendar c = Calendar.getInstance();
		c.get(Calendar.SECOND);
		// Minute of the hour, 0 to 59, at the moment this screen is created.
		int minus = c.get(Calendar.MINUTE);
		global.setMinus(minus);
		
		// Refilled on each creation of this screen. menu_click later reads lists back out of
		// global.
		global.get_all();
		global.get_all_listening();
		
		try {
			// The argument becomes the app query parameter in doInBackground. Any exception from
			// starting the task is swallowed.
			new DownloadFileJson().execute("listen_english_full_audio");
		} catch (Exception e) {
		}

        // Assigned after the task starts, but onPostExecute runs on this UI thread only after
        // onCreate returns, so its setText finds the button set.
        btn_more_app = (Button) findViewById(R.id.btn_more_app);

		// Both branches make the same request for write-storage and record-audio; the answer
		// arrives in onRequestPermissionsResult under request code 1.
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			Log.d("quyen","da cap quyen");
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
					MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

		}else{
			Log.d("quyen","dang request");
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
					MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

		}
		
	}

	@Override
	protected void onStart() {
	  super.onStart();
	  RateThisApp.onStart(this);
      RateThisApp.showRateDialogIfNeeded(this);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The rating dialog is shown on key down, and the event ends there.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
         show_dia_quangcao();
         return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exit confirmation for the exit button: only Yes finishes the activity, while No or
     * cancelling leaves it open.
     */
    public void show_back() {
        new AlertDialog.Builder(this)
                .setTitle("Exit Application")
                .setMessage("Do you want to exit ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        exit();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
    }
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu resource.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

			case R.id.action_settings:
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Dispatches on the clicked view's id. Chapter buttons and dictation likes set the kind
	 * "dictation"; levels and listening likes set "listening". Each lesson button sets title, kind
	 * and list in Global before start_list, so those values are in place when the next activity
	 * starts. The remaining ids share, confirm exit, open HelloJni, show the rating dialog or open
	 * a store page.
	 */
	public void menu_click(View item){
		int id = item.getId();
		if(id==R.id.chapter1){
			global.setTitle_list("By Dictation - Chapter 1");
			global.setLession("dictation");
			global.setArr(global.getChapter1());
			start_list();
		}else if(id==R.id.thick_dictation){
			global.setTitle_list("Liked Dictation");
			global.setLession("dictation");
			global.setArr(global.get_thich_dictation());
			start_list();
		}else if(id==R.id.thick_listening){
			global.setTitle_list("Liked Listening");
			global.setLession("listening");
			global.setArr(global.get_thich_listening());
			start_list();
		}else if(id==R.id.chapter2){
			global.setTitle_list("By Dictation - Chapter 2");
			global.setLession("dictation");
			global.setArr(global.getChapter2());
			start_list();
		}else if(id==R.id.chapter3){
			global.setTitle_list("By Dictation - Chapter 3");
			global.setLession("dictation");
			global.setArr(global.getChapter3());
			start_list();
		}else if(id==R.id.chapter4){
			global.setTitle_list("By Dictation - Chapter 4");
			global.setLession("dictation");
			global.setArr(global.getChapter4());
			start_list();
		}else if(id==R.id.level1){
			global.setTitle_list("By Listening - Level 1");
			global.setLession("listening");
			global.setArr(global.getLevel1());
			start_list();
		}else if(id==R.id.level2){
			global.setTitle_list("By Listening - Level 2");
			global.setLession("listening");
			global.setArr(global.getLevel2());
			start_list();
		}else if(id==R.id.level3){
			global.setTitle_list("By Listening - Level 3");
			global.setLession("listening");
			global.setArr(global.getLevel3());
			start_list();
		}else if(id==R.id.level4){
			global.setTitle_list("By Listening - Level 4");
			global.setLession("listening");
			global.setArr(global.getLevel4());
			start_list();
		}else if(id==R.id.level5){
			global.setTitle_list("By Listening - Level 5");
			global.setLession("listening");
			global.setArr(global.getLevel5());
			start_list();
		}else if(id==R.id.level6){
			global.setTitle_list("By Listening - Level 6");
			global.setLession("listening");
			global.setArr(global.getLevel6());
			start_list();
		}else if(id==R.id.btn_share){
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT,"Listen Engish Full Audio https://play.google.com/store/apps/details?id=cysanex.com.studyenglishwithfullaudio");
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent,"Share with"));
		}else if(id==R.id.btn_exit){
			show_back();
		}else if(id==R.id.btn_about){
			Intent exam = new Intent(this, HelloJni.class);
			startActivity(exam);
		}else if(id==R.id.btn_rate_app){
			RateThisApp.showRateDialog(this);
		}else if(id==R.id.btn_more_app){
			// Read at click time, so a click before the fetch completes opens the default package.
			final String appPackageName = pakage_quang_cao;
			// Tries the store app's URI first; if no activity handles it,
			// ActivityNotFoundException falls through to the web page.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
			}

		}
	}

	/**
	 * Starts Story_Detail3 with no extras; menu_click has already put the title, kind and list
	 * into Global.
	 */
	public void start_list(){
		Intent list = new Intent(this, Story_Detail3.class);
		startActivity(list);
	}

	/**
	 * Back-key dialog with its rating bar preset to 5. Yes opens this app's store page and
	 * dismisses. No dismisses and finishes the activity. It is cancelable, so back or an outside
	 * touch closes it without exiting.
	 */
	public void show_dia_quangcao(){
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.setContentView(R.layout.dialog);
			RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
			ratingBar.setRating(5);

			Button yes = (Button) dialog.findViewById(R.id.btn_yes);
			yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					show_rate();
					dialog.dismiss();
				}
			});
			Button no = (Button) dialog.findViewById(R.id.btn_no);
			no.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					exit();
				}
			});
	        dialog.show();
	}

	public void exit(){
		MainActivity3.this.finish();
	}
	public void show_rate(){
		// Uses this app's own package id, unlike the more-apps button, which uses
		// pakage_quang_cao.
		String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}
	
	/**
	 * An instance field, so it is set at construction, before onCreate reads it. Its value must
	 * match the literal case 1 in onRequestPermissionsResult, or results go unhandled.
	 */
	int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE=1;
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String permissions[], int[] grantResults) {
	    switch (requestCode) {
	        case 1: {
	            // If request is cancelled, the result arrays are empty.

	            if (grantResults.length==2
	                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
	            	Log.d("quyen","da cap quyen");

	            } else {
					Log.d("quyen","tu choi");

	            	show_dialog_not_allow();
	            }
	            return;
	        }
	    }
	}

	/**
	 * Informational only: OK just closes it and nothing is requested again.
	 */
	public void show_dialog_not_allow(){
		new AlertDialog.Builder(this)
				.setTitle("Permissions denied !")
				.setMessage("You can't download or listen to audios")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.setIcon(android.R.drawable.ic_dialog_alert)
				.show();
	}
	
	/**
	 * Result value is always null; the fetched settings travel to onPostExecute through pra
	 * instead.
	 */
	class DownloadFileJson extends AsyncTask<String, String, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			
			  // Creating service handler class instance
	        String name = params[0];
	        String StringUrl = "http://www.lessonfeed.example/json/?app="+name+"&p=123456";
	        ServiceHandler sh = new ServiceHandler();
	 
	        String jsonStr = sh.makeServiceCall(StringUrl, 1);
	 
	        Log.d("Response: ", "> " + jsonStr);
	 
	        // A null response skips parsing and only logs, so pra keeps whatever it held before.
	        if (jsonStr != null) {
	            try {
	                // Expects a top-level object whose "data" object holds the three string keys.
	                // A missing key throws JSONException, which is printed and skips the remaining
	                // setters. For example, if only "status_app" is present, the status is set and
	                // both ad fields stay unset.
	                JSONObject jsonObj = new JSONObject(jsonStr).getJSONObject("data");

	                pra.setStatus_app(jsonObj.getString("status_app"));
	                
	                pra.setTitle_app_quang_cao_1(jsonObj.getString("title_app_quang_cao_1"));
	                pra.setLink_app_quang_cao_1(jsonObj.getString("link_app_quang_cao_1"));
	                
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }

	        } else {
	            Log.e("ServiceHandler", "Couldn't get any data from the url");
	        }
			
			return null;
	         
		}
		
		@Override
		protected void onProgressUpdate(String... progress) {
			 
	    }
		
		@Override
		protected void onPostExecute(String file_url) {
			try {
				// An exception from any step is swallowed and skips the steps after it, so this
				// order decides which values get updated.
				status_app = pra.getStatus_app();
				global.setStatus_app(pra.getStatus_app());
				// Keeps only the package id after the prefix. For example, a link ending in
				// "id=x.y" becomes "x.y". A link without that prefix is kept whole and later
				// appended to the store URI.
				pakage_quang_cao = pra.getLink_app_quang_cao_1().replace("https://play.google.com/store/apps/details?id=", "");
                btn_more_app.setText(pra.getTitle_app_quang_cao_1());
			} catch (Exception e) {
			}
			
		}
		
	}
	
	
	
}
