/*
 * Splash screen that picks the main screen to open from a stored country code. onCreate prepares
 * and opens both bundled databases, reads the saved country code and closes the database. When the
 * code equals "xxx" in any letter case, it runs two background tasks in turn, and the second one
 * fetches the country and state from a web service and saves them. Otherwise it goes straight to
 * start_app, which opens MainActivity3 for "us" and MainActivity for any other code.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.com.dictation.Global;
import cysanex.com.com.dictation.MainActivity3;
import cysanex.com.com.model.DatabaseHandler_Mix;

public class Tai_Anh extends Activity {
	private static final long DELAY = 7000;
	 Global global;
	private Timer splashTimer;
	private boolean scheduled = false;
	/**
	 * Both handlers are built while the field initializers run, with this activity as their
	 * context.
	 */
	DatabaseHandler_Short_Conversation_Mahoa db_short = new DatabaseHandler_Short_Conversation_Mahoa(
			this);
	DatabaseHandler_Mix db = new DatabaseHandler_Mix(
			this);

	private String countryCode = "";
	private String state = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		try {
			db_short.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			db_short.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		  
		// Errors while preparing the second database are swallowed, so the splash screen continues
		// either way.
		try {
			db.createDataBase(); db.openDataBase();
		} catch (Exception ioe) {
		}
		 
		 

		
		db.close();
		 

		global = (Global)getApplicationContext();

		countryCode = db_short.get_country();
		db_short.close();
	 
		// Lower-casing the code first makes the test case-insensitive, so "XXX" also triggers the
		// lookup.
		if ("xxx".equals((countryCode.toLowerCase())))
		{
			new DownloadFileFromURL().execute();
		} else {

			start_app();

		}
	}

	public void start_app() {
		
		// Only "us" picks MainActivity3, while "vn" and every other code open MainActivity.
		if (("us").equals((countryCode.toLowerCase())))//UnitedStates VN:vietnam
		{
			start2();
		} else {
			if ("vn".equals((countryCode.toLowerCase())))//UnitedStates VN:vietnam
			{
				start1();
			} else {
				start1();
			}

		}
	}

	public void start2() {
		// Finishing before starting the next screen takes the splash screen off the back stack.
		this.finish();
		Intent intent = new Intent(getApplication(), MainActivity3.class);
		this.startActivity(intent);
		
	}
	public void start1() {
		this.finish();
		Intent intent = new Intent(getApplication(), MainActivity.class);
		this.startActivity(intent);		
	}

	

	class DownloadFileFromURL extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... f_url) {
			// Does no work and returns an empty string; the task only serves to chain into the
			// service lookup in onPostExecute.
			String results = new String();
			return results;
		}

		protected void onProgressUpdate(String... progress) {
		}

		@Override
		protected void onPostExecute(String file_url) {
			new DownloadFileJson_ip().execute("listen_english_full_audio");
		}

	}

	class DownloadFileJson_ip extends AsyncTask<String, String, String> {
		 
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... f_url) {
			String app_name = f_url[0];
			// The app name passed to execute becomes the app query parameter.
			String StringUrl = "http://www.app-service.example/json/?app=" + app_name
					+ "&p=123456";
			cysanex.com.param.ServiceHandler sh = new cysanex.com.param.ServiceHandler();
			// cho chế độ lấy kết quả lên app mobie và xữ lý trước
			String jsonStr = sh.makeServiceCall(StringUrl, 1);
			Log.d("Response: ", "> " + jsonStr);
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONObject json_band = jsonObj.getJSONObject("data");
					countryCode = json_band.getString("country");
					state = json_band.getString("state");
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
			return null;
		}
		protected void onProgressUpdate(String... progress) {
		}
		@Override
		protected void onPostExecute(String file_url) {

			try {
				if (countryCode != null) {
					// An empty code skips saving but still starts the app.
					if (!"".equals(countryCode)) {
						db_short.openDataBase();
						db_short.set_country(countryCode);
						db_short.set_state(state);
						db_short.close();
					}

					start_app();

				}
			} catch (final Exception e) {
				start_app();
			}
		}
	}
}
