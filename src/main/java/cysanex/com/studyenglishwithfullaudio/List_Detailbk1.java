/*
 * Shows one speaking lesson as a list. The lesson id arrives as an intent extra, the lesson's rows
 * are read from a local database, and each row becomes a list item under a header row that holds
 * the lesson title. A tap on a row with an audio link streams that link through one shared
 * MediaPlayer. A background download task can save each row's audio as a numbered mp3 under
 * external storage and hide that row's progress bar as it goes. When no network is connected,
 * already saved files are marked, a dialog is shown, and a worker thread checks the connection
 * every second until one appears.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class List_Detailbk1 extends Activity {
	private String[] navMenuTitles;
	/**
	 * Audio links indexed by list position. Slot 0 holds an empty string for the header row, so
	 * slot i+1 is the link of database row i and a clicked position can be used directly.
	 */
	private ArrayList<String> arr_link = new ArrayList<String>();
	private TypedArray navMenuIcons;

	private ListView listview;
	private String id_artical;
	private String filename;
	private ArrayList<NavDrawerItem_progressbar> navDrawerItems;
	private NavDrawerListAdapter_progress adapter;
	private String base_filename;
	/**
	 * One player serves every tap. Play_Music resets it before each new clip, and onKeyDown and
	 * onDestroy release it.
	 */
	private MediaPlayer mp = new MediaPlayer();
	/**
	 * Set on back press. The download loop checks it before each file it has not saved yet.
	 */
	private boolean flag_cancel = false;
	private AsyncTask<ArrayList<String>, String, String> mTask;
	private int flag_play = 0;
	private ArrayList<String> arr;
	private int tam;
	private boolean flag_connect = false;
	/**
	 * Created on the main thread, so runnables posted to it from the polling thread run on the UI
	 * thread.
	 */
	private Handler check_internet = new Handler();
	/**
	 * Keeps the polling loop in kiemtra_internet alive. displayData clears it once a network is
	 * connected, and onDestroy clears it too.
	 */
	boolean isRunning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_detail);
		final LinearLayout layout = (LinearLayout) findViewById(R.id.admodLayout);
		getActionBar().hide();
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The banner is put into the layout only after an ad loads. A failure empties the layout
		// so it takes no space.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				layout.removeAllViews();
				layout.addView(adView);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				layout.removeAllViews();
			}

		});

		mTask = new DownloadFileFromURL();
		Intent intent = getIntent();
		String message = intent
				.getStringExtra("com.example.studyenglishwithfullaudio.MESSAGE");
		id_artical = message;
		// Per-lesson folder for saved audio, inside which rows are stored as 0.mp3, 1.mp3 and so
		// on. For lesson id 7 this is the external storage root, then the app name, then
		// Speaking/7/.
		filename = Environment.getExternalStorageDirectory() + "/"
				+ getResources().getString(R.string.app_name) + "/Speaking/"
				+ id_artical + "/";
		base_filename = Environment.getExternalStorageDirectory() + "/"
				+ getResources().getString(R.string.app_name) + "/Speaking/";
		try {
			filename = filename.trim();
			base_filename = base_filename.trim();
		} catch (Exception e) {

		}
		navMenuTitles = getResources().getStringArray(
				R.array.speaking_english_lessons);
		navMenuIcons = getResources().obtainTypedArray(R.array.icon);
		listview = (ListView) findViewById(R.id.list_artical_detail);
		navDrawerItems = new ArrayList<NavDrawerItem_progressbar>();
		DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(
				this);

		try {

			db.createDataBase();

		} catch (IOException ioe) {

			// The list cannot be built without the database, so a failure to create it ends the
			// activity with an Error.
			throw new Error("Unable to create database");

		}

		try {

			db.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}
		ArrayList<Speaking_Basic> noidung = new ArrayList<Speaking_Basic>();
		try {
			// A non-numeric id only prints a stack trace and leaves noidung empty.
			noidung = db.get_speaking_basic(Integer.parseInt(message));

		} catch (NumberFormatException e) {
			e.printStackTrace();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		db.close();
		// The lesson needs at least one row. With an empty list, get(0) throws
		// IndexOutOfBoundsException.
		String test = noidung.get(0).getTitle();

		// Header row built from the first row's title, kept at position 0 with its progress bar
		// hidden.
		NavDrawerItem_progressbar ti = new NavDrawerItem_progressbar(
				noidung.get(0).getTitle(), navMenuIcons.getResourceId(1, -1));
		ti.setProgressVisible(false);
		ti.setIsioconVisible(true);
		ti.setHeader(true);
		navDrawerItems.add(ti);
		String str;
		arr_link.add("");
		// Each database row adds one link and one list item, which keeps arr_link and
		// navDrawerItems the same length. Rows without a link get an item with both its progress
		// bar and its icon hidden.
		for (int i = 0; i < noidung.size(); i++) {
			str = noidung.get(i).getLink_audio();
			arr_link.add(str);
			if (str != null && !str.isEmpty()) {
				navDrawerItems
						.add(new NavDrawerItem_progressbar(noidung.get(i)
								.getContent(), navMenuIcons.getResourceId(0,
								-1), false));
			} else {
				NavDrawerItem_progressbar ad = new NavDrawerItem_progressbar(
						noidung.get(i).getContent(),
						navMenuIcons.getResourceId(0, -1), true);
				ad.setProgressVisible(false);
				ad.setIsioconVisible(false);
				navDrawerItems.add(ad);
			}
		}
		adapter = new NavDrawerListAdapter_progress(getApplicationContext(),
				navDrawerItems);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The header's empty slot and rows without a link are ignored, so only playable
				// rows start the player.
				if (arr_link.get(position) != null && !arr_link.get(position).isEmpty()) {
					Play_Music(position);
				}
			}

		});
		arr = new ArrayList<String>();
		// arr becomes the same list object as arr_link, not a copy.
		arr = arr_link;
		// When offline, saved files are marked first, then the dialog shows and polling starts.
		// When online, only flag_connect is set.
		if (haveInternet(List_Detailbk1.this)) {
			flag_connect = true;

		} else {

			kiem_tra_file(arr);
			isRunning = true;
			show_internet_connect();
			kiemtra_internet();

		}

	}

	/**
	 * Hides the progress bar of each row whose numbered mp3 already exists. Index i of arr matches
	 * list position i, so the header checks 0.mp3 and database row 0 checks 1.mp3.
	 */
	public void kiem_tra_file(ArrayList<String> arr) {
		for (int i = 0; i < arr.size(); i++) {
			String file_name = filename + i + ".mp3";
			File file = new File(file_name);
			if (file.exists()) {
				navDrawerItems.get(i).setProgressVisible(false);
			}
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Streams the link at a list position. reset returns the shared player to idle so a new data
	 * source can be set, prepareAsync keeps the UI thread free, and playback starts in onPrepared.
	 * A bad source is only logged.
	 */
	public void Play_Music(int position) {
		try {

			mp.reset();
			mp.setDataSource(arr_link.get(position).trim());
			mp.prepareAsync();
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
		} catch (IOException ex) {
			Log.v(getString(R.string.app_name), ex.getMessage());

		}
	}

	// Polls the connection state once a second until a connection is found
	private void kiemtra_internet() {
		Thread th = new Thread(new Runnable() {

			public void run() {
				while (isRunning) {
					try {
						// The sleep runs on this worker thread, while the connection check itself
						// is posted to the main-thread handler.
						Thread.sleep(1000);

						check_internet.post(new Runnable() {
							@Override
							public void run() {
								displayData();

							}
						});
					} catch (Exception exc) {

					}

				}
			}
		});
		th.start();
	}

	private void displayData() {
		// Runs on the main thread. A connected network stops the polling loop on its next pass;
		// otherwise the loop keeps going.
		ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nf = cn.getActiveNetworkInfo();
		if (nf != null && nf.isConnected() == true) {
			flag_connect = true;
			isRunning = false;
		} else {
			flag_connect = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The player is released after this and can't be used again, so a held key's
			// repeats pass it by. flag_cancel stops the download loop before any further
			// downloads.
			mp.reset();
			mp.release();
			mTask.cancel(true);
			flag_cancel = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The offline poll ends with the screen, and the player is released however it closes.
		isRunning = false;
		mp.release();
	}

	class DownloadFileFromURL extends
			AsyncTask<ArrayList<String>, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(ArrayList<String>... params) {

			int count;
			String result = new String();
			int dem = 0;
			ArrayList<String> links = params[0];

			for (int i = 0; i < links.size(); i++) {
				// Uses the same naming as kiem_tra_file, so index i of links maps to file i.mp3 in
				// the lesson folder.
				String file_name = filename + i + ".mp3";
				File file = new File(file_name);
				// Files saved on an earlier visit are not fetched again. They are only reported,
				// so their row's bar is hidden.
				if (file.exists()) {
					publishProgress("" + i);
				}

				else {
					if (!flag_cancel) {
						String str = links.get(i);
						// Empty entries, such as the header's slot 0, download nothing but are
						// still reported below.
						if (str != null && !str.isEmpty()) {
							try {

								URL url = new URL(links.get(i));

								System.out.println(url.toString());
								// download the file

								URLConnection conection = url.openConnection();
								conection.connect();
								// getting file length
								int lenghtOfFile = conection.getContentLength();

								// input stream to read file - with 8k
								// buffer

								InputStream input = new BufferedInputStream(
										url.openStream(), 8192);

								// Output stream to write file
								File folder = new File(filename);

								// Creates the lesson folder and any missing parents before the
								// file is written.
								folder.mkdirs();

								OutputStream output = new FileOutputStream(
										file_name);

								byte data[] = new byte[1024];

								long total = 0;

								// Copies the stream in 1 KB chunks until read returns -1 at the
								// end of the stream.
								while ((count = input.read(data)) != -1) {
									total += count;

									// writing data to file
									output.write(data, 0, count);
								}

								// flushing output
								output.flush();

								// closing streams
								output.close();
								input.close();

							} catch (Exception e) {
								Log.e("Error: ", e.getMessage());
								// A partial file would pass for a complete one on a later visit.
								file.delete();
							}
						}

						// Reported whether the download worked or not, so the row's bar is hidden
						// either way.
						dem += 1;
						publishProgress("" + i);
					}
				}
			}
			return result;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			// Runs on the UI thread. The published string is the list position whose progress bar
			// is hidden.
			navDrawerItems.get(Integer.parseInt(progress[0])).setProgressVisible(false);
			adapter.notifyDataSetChanged();

		}

		@Override
		protected void onPostExecute(String file_url) {
			adapter.notifyDataSetChanged();
		}

	}

	public void update_view(int pos, ListView list) {
		// getChildAt counts only rows on screen, so the position is shifted by the first visible
		// one. For example, with rows 3 onward visible, position 5 is child 2. Rows off screen
		// have no view and are skipped.
		View v = list.getChildAt(pos - list.getFirstVisiblePosition());

		if (v == null)
			return;

		ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.INVISIBLE);

	}

	public static boolean haveInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only a connected network counts, as in displayData.
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null || !ni.isConnected()) {
			return false;
		} else {
			return true;
		}
	}

	public void show_internet_connect() {
		AlertDialog ad;
		// The button handler does nothing. The dialog closes on the click, and the list stays
		// usable offline.
		ad = new AlertDialog.Builder(List_Detailbk1.this)
				.setTitle("Not Connect To Internet !")
				.setMessage("Please connect to Internet to listen...")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();

	}

	/* ADMOD */
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdView adView;
}
