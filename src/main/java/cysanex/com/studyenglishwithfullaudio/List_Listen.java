/*
 * Shows one listening exercise: it reads an article record chosen by the id in the intent, builds
 * four multiple-choice questions plus the conversation and answer texts, and makes the article's
 * audio available as a local file before it can play. The audio is downloaded once into a file
 * named by the article id under external storage. When there is no network, a background poll
 * retries every second until one connects. flag_play is the playback state shared by the download
 * task and the buttons: 0 means no finished file, 1 means a file exists but mp is not prepared,
 * and 2 means mp is prepared and presses only toggle play and pause. A Handler loop moves the seek
 * bar during playback, and ads load alongside without affecting the exercise.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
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

import cysanex.com.com.dictation.Global;

/**
 * The activity is its own listener for playback completion, seek bar drags, interstitial ad events
 * and native ad loads, so those callbacks are the methods defined below.
 */
public class List_Listen extends Activity implements MediaPlayer.OnCompletionListener,
		SeekBar.OnSeekBarChangeListener, InterstitialAdListener, NativeAdsManager.Listener {
	/**
	 * Created with the activity and released only in onDestroy; it is reset and prepared from
	 * filename each time a button press finds flag_play at 1.
	 */
	private MediaPlayer mp = new MediaPlayer();
	private Handler mHandler = new Handler();
	private Utilities utils;
	private SeekBar songProgressBar;
	private Button play, next, pre,reloadButton;
	/**
	 * Step sizes in milliseconds for the next and pre buttons; both are 3000, so each press moves
	 * three seconds.
	 */
	private int seekForwardTime = 3000; // 3000 milliseconds
	private int seekBackwardTime = 3000; // 3000 milliseconds
	/**
	 * Also written from the download task's background thread, and read by onKeyDown to decide
	 * whether the file on disk is unfinished.
	 */
	private int flag_play = 0;
	private Handler check_internet = new Handler();
	/**
	 * True once a local file exists or a connected network has been seen; while it is false the
	 * play button only shows the no-internet dialog.
	 */
	private boolean flag_connect = false;
	private Handler check_hien_quangcao = new Handler();
	private static int flag_tai_quangcao = 0;
	private LayoutInflater inflater;
	private ProgressDialog pDialog;
	public static final int progress_bar_type = 0;
	private String filename;
	private String base_filename;
	private String traloi;
	/**
	 * Becomes 1 after the first press of the click-to-listen button, so only that first press can
	 * start playback.
	 */
	private int flag_click_to_listen = 0;
	ProgressBar progress_download;
	private int co_file = 0;
	private NativeAdsManager manager;
	private NativeAdScrollView scrollView;
	Global global;
	private NativeAd nativeAd; // Native Ad container
	String tmp_answer;
	private static int flag_quangcao =0;

	private AlertDialog download_dialog;
	/**
	 * True only while the offline poll should keep running; displayData clears it when it starts
	 * the download, and onDestroy clears it too.
	 */
	boolean isRunning = false;
	public String id_get;
	String id_artical;
	String link_audio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_listen);
		final ViewGroup layout = (ViewGroup) this
				.findViewById(R.id.question_layout);
		LinearLayout layout1 = (LinearLayout) this
				.findViewById(R.id.admodLayout);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog alert = builder.create();

		try {
			getActionBar().hide();
		} catch (Exception e) {
		}

		global = (Global) getApplicationContext();
		// Requests five native ads; onAdsLoaded places them in a horizontal scroll view once they
		// arrive.
		manager = new NativeAdsManager(this, "NATIVE_AD_PLACEMENT_ID", 5);
		manager.setListener(this);
		manager.loadAds(NativeAdBase.MediaCacheFlag.ALL);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		loadInterstitialAd();

		// Loading message dialog
		builder.setMessage("Please Wait").setTitle("Loading Audio...");
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});

		layout.setVisibility(View.GONE);

		// Read the article id from the intent
		Intent intent = getIntent();

		// The extra must hold a decimal number, since Integer.parseInt throws
		// NumberFormatException on null or on any other text.
		id_get = intent.getStringExtra("com.example.studyenglishwithfullaudio.ID_ARTICAL");
		Integer id_int;

		id_int = Integer.parseInt(id_get);
		DatabaseHandler_Listen_English_Mahoa db = new DatabaseHandler_Listen_English_Mahoa(
				this);
		try {
			// createDataBase must succeed before openDataBase; an IOException here ends the
			// activity with an Error instead of continuing without data.
			db.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		// Open the database.
		try {
			db.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		// The record supplies every field the screen needs, so the database can be closed right
		// after this read.
		Listen_English listen_english = db.get_listen_basic(id_int);

		db.close();
		link_audio = listen_english.getLink_audio();
		
		  // Every "Audio" in the link is rewritten before download. A null link is absorbed by
		  // this catch and the trim below, and doInBackground then skips the download because the
		  // link is null.
		  try { link_audio = link_audio.replace("Audio", "Audioxxx"); } catch
		  (Exception e){}
		 
		traloi = listen_english.getTraloi();
		// Path of the cached audio, with no extension: for id "12" it is the external storage
		// root, then the app name, then "listen/12". base_filename is the folder, created before
		// the file is written.
		filename = Environment.getExternalStorageDirectory() + "/"
				+ getResources().getString(R.string.app_name) + "/listen/"
				+ id_get;
		base_filename = Environment.getExternalStorageDirectory() + "/"
				+ getResources().getString(R.string.app_name) + "/listen/";
		try {
			link_audio = link_audio.trim();
			filename = filename.trim();
			base_filename = base_filename.trim();
		} catch (Exception e) {
		}
		progress_download = (ProgressBar) findViewById(R.id.progress_load_audio);
		progress_download.setProgress(0);
		progress_download.setMax(100);

		// Any existing file counts as a complete download. That is why a failed download and
		// onKeyDown delete the file when the download has not finished.
		if (new File(filename).exists()) {
			// An existing file skips the network entirely: mp is prepared from it on the first
			// play press.
			flag_play = 1;
			flag_connect = true;
			progress_download.setProgress(100);
		} else if (haveInternet(this)) {
			flag_connect = true;
			// Runs asynchronously; flag_play stays 0 until the task finds the finished file.
			new DownloadFileFromURL().execute(link_audio);
		} else {
			// Set before the poll thread starts, since its loop exits at once while this is false.
			isRunning = true;
			show_internet_connect();
			kiemtra_internet();
		}

		songProgressBar = (SeekBar) findViewById(R.id.seekBar1);

		songProgressBar.setOnSeekBarChangeListener(this); // Important
		mp.setOnCompletionListener(this); // Important

		utils = new Utilities();

		final LinearLayout layout2 = (LinearLayout) findViewById(R.id.view_question_layout);

		final Button show_hide_button = (Button) findViewById(R.id.btn_show_hide_quetion);
		final Button check_answer = (Button) findViewById(R.id.btn_check_answer);
		final Button showconversation = (Button) findViewById(R.id.btn_show_conver);
		final Button viewanswer = (Button) findViewById(R.id.btn_view_anser);
		final Button click_to_listent = (Button) findViewById(R.id.btn_click_to_listen);

		play = (Button) findViewById(R.id.btn_play);
		pre = (Button) findViewById(R.id.btn_pre);
		next = (Button) findViewById(R.id.btn_next);
		next.setBackgroundResource(R.drawable.btn_next);
		pre.setBackgroundResource(R.drawable.btn_pre);
		play.setBackgroundResource(R.drawable.btn_play);

		final TextView check_answer_text = (TextView) findViewById(R.id.text_check_answer);
		final TextView show_conver_text = (TextView) findViewById(R.id.text_show_conver);
		final TextView view_answer_text = (TextView) findViewById(R.id.text_view_anser);
		final LinearLayout layout_click_to_listent = (LinearLayout) findViewById(R.id.layout_click_to_listen);

		String con = new String();
		String an = new String();
		con = listen_english.getConversation();
		an = listen_english.getTraloi();
		// In the conversation each "*" becomes a blank line, while in the answer text it becomes a
		// single line break; for example "A*B" shows as two paragraphs.
		con = con.replace("*", "\r\n\r\n");
		an = an.replace("*", "\r\n");
		con = con.trim();
		show_conver_text.setText(con);
		view_answer_text.setText(an);
		check_answer_text.setVisibility(View.GONE);
		show_conver_text.setVisibility(View.GONE);
		view_answer_text.setVisibility(View.GONE);
		layout_click_to_listent.setVisibility(View.GONE);

		String cauhoi;

		Question_Obj qt_ob = new Question_Obj();
		cauhoi = new String();
		cauhoi = listen_english.getCauhoi();
		// "*" and "/" both act as separators, and the pieces are read in groups of five: a title
		// and then four options. Four questions use indexes 0 to 19, so fewer than 20 pieces
		// throws ArrayIndexOutOfBoundsException.
		cauhoi = cauhoi.replace("*", "/");
		String del = "/";
		String[] mang_cauhoi = cauhoi.split(del);

		String tieude;
		String num1, num2, num3, num4;
		int j = 0;
		int length = mang_cauhoi.length;
		int k = 0; // index into the question array
		ArrayList<Question> mang_cauhoi_truyen = new ArrayList<Question>();
		for (j = 0; j < 4; j++) {

			tieude = mang_cauhoi[k].trim();
			num1 = mang_cauhoi[k + 1];
			num2 = mang_cauhoi[k + 2];
			num3 = mang_cauhoi[k + 3];
			num4 = mang_cauhoi[k + 4];
			qt_ob.setTieude(tieude);
			qt_ob.setNum1(num1);
			qt_ob.setNum2(num2);
			qt_ob.setNum3(num3);
			qt_ob.setNum4(num4);
			Question qt = new Question(this, null, qt_ob);
			layout.addView(qt);
			mang_cauhoi_truyen.add(qt);

			qt.setVisibility(View.VISIBLE);
			// Ids 1000 to 1003 give the four question views distinct ids.
			qt.setId(1000 + j);
			
			k = k + 5;
		}

		// Moves forward one step and wraps to the start when the step would pass the end: at 58000
		// ms of a 60000 ms track, 61000 is past the end, so it seeks to 0.
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// get current song position
				int currentPosition = mp.getCurrentPosition();
				// check if seekForward time is lesser than song duration
				if (currentPosition + seekForwardTime <= mp.getDuration()) {
					// forward song
					mp.seekTo(currentPosition + seekBackwardTime);
				} else {
					// wrap around to the start
					mp.seekTo(0);
				}
			}
		});
		/**
		 * Back button click event */
		pre.setOnClickListener(new View.OnClickListener() {
			// Moves back one step and wraps to the end near the start: at 2000 ms, 2000 - 3000 is
			// negative, so it seeks to the duration.
			@Override
			public void onClick(View v) {
				// get current song position
				int currentPosition = mp.getCurrentPosition();
				// check if seekBackward time is greater than 0 sec
				if (currentPosition - seekBackwardTime >= 0) {
					// rewind song
					mp.seekTo(currentPosition - seekForwardTime);
				} else {
					// wrap around to the end
					mp.seekTo(mp.getDuration());
				}
			}
		});

		songProgressBar.setProgress(0);
		songProgressBar.setMax(100);

		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The file is prepared synchronously on the first press that finds flag_play at 1.
				// If prepare throws, flag_play stays 1 and this press shows the downloading dialog
				// instead of playing.
				if (flag_connect == true) {

					if (flag_play == 1) {
						try {
							mp.reset();
							mp.setDataSource(filename);
							mp.prepare();
							flag_play = 2;
						} catch (IOException e) {
							Log.v(getString(R.string.app_name), e.getMessage());
						}
					}
					 // Each successful press toggles pause or play and posts another seek bar
					 // update.
					 if (flag_play == 2) { PlayAudio(); updateProgressBar();
					} else {
						show_downloading();
					}

				} else {
					show_internet_connect();
				}

			}
		});

		click_to_listent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Plays only on this button's first press and only when the file is ready but mp
				// is not yet prepared; if play was already pressed, flag_play is 2 and the audio
				// is left alone.
				if (flag_play == 1 && flag_click_to_listen == 0) {

					if (flag_play == 1) {
						try {
							mp.reset();
							mp.setDataSource(filename);
							mp.prepare();
							flag_play = 2;
						} catch (IOException e) {
							Log.v(getString(R.string.app_name), e.getMessage());
						}
					}
					 if (flag_play == 2) { PlayAudio(); updateProgressBar();
					} else if (flag_play == 0) {
						show_downloading();
					}

				}

				// Set after any first press, so later presses only expand or collapse the panel.
				flag_click_to_listen = 1;
				if (layout_click_to_listent.getVisibility() == View.VISIBLE) {
					collapse_view(layout_click_to_listent);

				} else {
					expand_view(layout_click_to_listent);

				}
			}
		});

		show_hide_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (layout.getVisibility() == View.VISIBLE) {
					collapse_view(layout);

				} else {
					expand_view(layout);

				}
			}
		});

		// Check the answers.
		check_answer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int k = 0;
				// The key is traloi with "*" turned into "/"; each of the first four entries then
				// has "." replaced with "/", and its second piece is the correct option. For
				// example "1. apple*2. pear" gives the entries "1. apple" and "2. pear", and "1/
				// apple" yields "apple".
				traloi = traloi.replace("*", "/");
				String[] mang_traloi = traloi.split("/");
				ArrayList<String> an_text = new ArrayList<String>();
				ArrayList<String> an_text_dung = new ArrayList<String>();
				String an_in;
				an_in = new String();
				String an1;
				String an2;
				String an3;
				String an4;
				an1 = mang_cauhoi_truyen.get(0).getAnswer();
				an2 = mang_cauhoi_truyen.get(1).getAnswer();
				an3 = mang_cauhoi_truyen.get(2).getAnswer();
				an4 = mang_cauhoi_truyen.get(3).getAnswer();
				for (int i = 1; i < 5; i++) {
					an_text.add(mang_cauhoi_truyen.get(i - 1).getAnswer_text());

				}
				for (int i = 0; i < 4; i++) {
					mang_traloi[i] = mang_traloi[i].replace(".", "/");
					String tmp2 = mang_traloi[i];
					tmp2 = tmp2.split("/")[1].trim();

					an_text_dung.add(tmp2);

				}
				// The score counts exact, case-sensitive matches between the key and each
				// question's chosen option text, so it runs from 0 to 4.
				for (int i = 0; i < 4; i++) {
					if (an_text_dung.get(i).equals(an_text.get(i))) {
						k++;
					}
				}
				an_in = an1 + an2 + an3 + an4;
				String text_traloi = "Your Answer :\n" + an_in
						+ "*******\nYour Scrore: " + k+"/4.";

				check_answer_text.setText(text_traloi);

				// hide only if already shown for the same answers
				if (check_answer_text.getVisibility() == View.VISIBLE
						& an_in.equals(tmp_answer)) {
					// The panel closes only on a repeat check with unchanged answers; changed
					// answers keep it open and show the new text and score.
					collapse_view(check_answer_text);
				} else {
					expand_view(check_answer_text);
				}
				// Remembered so the next press can tell whether the answers changed.
				tmp_answer = an1 + an2 + an3 + an4;

			}
		});

		showconversation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (show_conver_text.getVisibility() == View.VISIBLE) {
					collapse_view(show_conver_text);

				} else {
					expand_view(show_conver_text);
				}

			}
		});

		viewanswer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (view_answer_text.getVisibility() == View.VISIBLE) {
					collapse_view(view_answer_text);
				} else {
					expand_view(view_answer_text);
				}

			}
		});
		
		loadInterstitialAd();

	}

	// Polls the network every second until the audio download can start.
	private void kiemtra_internet() {
		// check_internet was created on the main thread, so each posted displayData call runs on
		// the UI thread and can touch views and fields.
		new Thread(new Runnable() {
			public void run() {
				// Wakes every second and runs displayData on the main thread. The loop ends once
				// displayData starts the download and clears isRunning, or the screen is
				// destroyed.
				while (isRunning) {
					try {
						// Sleeping comes first, so the first network check happens one second
						// after the poll starts. Exceptions, including interruption, are ignored,
						// and the loop continues while isRunning holds.
						Thread.sleep(1000);
						check_internet.post(new Runnable() {
							public void run() {
								displayData();
							}
						});
					} catch (Exception E) {
					}
				}
			}
		}).start();
	}

	private void displayData() {
		ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nf = cn.getActiveNetworkInfo();
		// Like haveInternet, this requires a connected network. Only the first post after it
		// connects starts the download; a post queued before that finds isRunning cleared.
		if (nf != null && nf.isConnected() == true) {
			// loading
			flag_connect = true;
			if (isRunning) new DownloadFileFromURL().execute(link_audio);
			isRunning = false;
		} else {
			// Keeps the play button showing the no-internet dialog until a later poll sees a
			// connection.
			flag_connect = false;
		}

	}

	// Checks whether there is an active network.
	public static boolean haveInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();

		// Only a connected network counts, as in displayData.
		if (ni == null || !ni.isConnected()) {
			// There are no active networks.
			return false;
		} else
			return true;
	}

	/* play audio button */
	public void PlayAudio() {

		// Precondition: mp is prepared (flag_play 2). The button image shows the action the next
		// press will take.
		if (mp.isPlaying() == true) {
			mp.pause();
			play.setBackgroundResource(R.drawable.btn_play);
		} else {
			mp.start();
			play.setBackgroundResource(R.drawable.btn_pause);
		}

	}

	/**
	 * Update timer on seekbar
	 * */
	public void updateProgressBar() {
		// Starts a loop that reposts itself every 100 ms. It runs until it is removed by a
		// seek-bar touch, playback completion, the back key or onDestroy.
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Updates the seek bar every 100 ms
	 * */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			// This Runnable reposts itself every time it runs, so it keeps running while playback
			// is paused and stops only when a caller removes it.
			long totalDuration = mp.getDuration();
			long currentDuration = mp.getCurrentPosition();

			// Updating progress bar
			int progress = (int) (utils.getProgressPercentage(currentDuration,
					totalDuration));
			songProgressBar.setProgress(progress);
			// Running this again after 100 ms
			mHandler.postDelayed(this, 100);
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only progress_bar_type builds a dialog, a horizontal bar from 0 to 100 that the user can
		// cancel; any other id returns null.
		switch (id) {
		case progress_bar_type:
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Downloading file. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.setCancelable(true);
			pDialog.show();
			return pDialog;
		default:
			return null;
		}
	}

	// Background Async Task to download file
	class DownloadFileFromURL extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Downloading file in background thread
		 * */
		@Override
		protected String doInBackground(String... f_url) {
			int count;
			String result = new String();
			String get = f_url[0];
			// The existence check is repeated on the background thread, so a file that is already
			// present only sets progress to 100 and flag_play to 1.
			try {
				File file = new File(filename);
				if (file.exists()) {
					publishProgress("100");
					flag_play = 1;

				} else {
					if (get != null && !get.equals("")) {
						URL url = new URL(get);
						System.out.println(url.toString());

						// The request asks for an uncompressed body so that the content length can
						// match the bytes read. The length comes from this connection, while the
						// bytes are read through a second request opened by openStream.
						URLConnection conection = url.openConnection();
						conection.setRequestProperty("Accept-Encoding",
								"identity");
						conection.connect();
						// file length, used for the 0-100% progress
						int lenghtOfFile = conection.getContentLength();
						// download the file

						InputStream input = new BufferedInputStream(
								url.openStream(), 8192);

						File folder = new File(base_filename);
						folder.mkdirs();
						System.out.println(folder.toString());

						// output stream to write file
						OutputStream output = new FileOutputStream(filename);
						System.out.println(filename);

						byte data[] = new byte[1024];

						long total = 0;

						// Progress is computed in long arithmetic: with a length of 200000 and
						// 50000 bytes read, 5000000 / 200000 publishes "25".
						while ((count = input.read(data)) != -1) {
							total += count;
							// publishing the progress
							publishProgress("" + (int) ((total * 100) / lenghtOfFile));

							// Writing data to file
							output.write(data, 0, count);
						}

						// flushing output
						output.flush();

						// closing streams
						output.close();
						input.close();
						return result;
					}
				}

			} catch (Exception e) {
				Log.e("Error: ", e.getMessage());
				// A partial file would pass for the whole audio on a later visit.
				new File(filename).delete();
			}

			// An empty string is returned on every path; onPostExecute ignores it and checks the
			// file on disk instead.
			return result;
		}

		/**
		 * Runs on the UI thread with the integer strings published from doInBackground.
		 */
		protected void onProgressUpdate(String... progress) {
			// update the download progress bar
			progress_download.setProgress(Integer.parseInt(progress[0]));
		}

		/**
		 * After completing background task Dismiss the download dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after the file was downloaded
			try {
				// download_dialog is null unless show_downloading ran earlier; the catch covers
				// that case.
				download_dialog.dismiss();
			}catch(Exception e){}
			
			// Only a downloaded file lets the next play press prepare mp from it.
			if (new File(filename).exists()) {
				progress_download.setProgress(100);
				flag_play = 1;
			}
		}

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {

	}

	/**
	 * When user starts moving the progress handler
	 * */
	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
		// remove message Handler from updating progress bar
		mHandler.removeCallbacks(mUpdateTimeTask);
	}

	/**
	 * When user stops moving the progress hanlder
	 * */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The update loop is removed before seeking so that the call below restarts a single loop.
		// progressToTimer maps the bar's progress against the total duration to a position in
		// milliseconds.
		mHandler.removeCallbacks(mUpdateTimeTask);
		int totalDuration = mp.getDuration();
		int currentPosition = utils.progressToTimer(seekBar.getProgress(),
				totalDuration);

		// forward or backward to certain seconds
		mp.seekTo(currentPosition);

		// update timer progress again
		updateProgressBar();
	}

	/**
	 * Stops the seek bar updates when playback completes
	 * */
	@Override
	public void onCompletion(MediaPlayer arg0) {
		// After completion the bar stays where the last update left it.
		mHandler.removeCallbacks(mUpdateTimeTask);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The seek-bar updates and the offline poll stop first, since mp cannot be used after
		// release.
		mHandler.removeCallbacks(mUpdateTimeTask);
		isRunning = false;
		// Releasing mp ends its use; any later call on it is invalid, which is why the update loop
		// is removed above.
		mp.release();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stop progress updates and drop an unfinished download.
			try {
				mHandler.removeCallbacks(mUpdateTimeTask);
				// mHandler defines no message handling, so this empty message only enters its
				// queue.
				mHandler.sendEmptyMessageDelayed(0, 0);

				// A flag_play of 0 means no download has finished, so whatever partial file exists
				// is removed rather than kept.
				if (flag_play == 0) {
					File file = new File(filename);
					file.delete();
				}

			} catch (Exception e) {
			}

			// show the interstitial ad
			try {
				// Any exception from showing the ad is ignored so that finish still runs.
				interstitialAd.show();
			} catch (Exception e) {
			}

			finish();
		}
		// Reached for every key; for the back key, finish has already been called.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The dialog is kept in download_dialog so that onPostExecute can dismiss it when the download
	 * ends.
	 */
	public void show_downloading() {
		download_dialog = new AlertDialog.Builder(this)
				.setTitle("Downloading")
				.setMessage("Please wait...")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();

	}

	public void show_internet_connect() {

		new AlertDialog.Builder(this)
				.setTitle("Not Connect To Internet !")
				.setMessage("Please connect to Internet to listen...")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();

	}

	/**
	 * Measures the view at its wrapped height, starts it at height 0 and grows it linearly. On the
	 * final frame it sets WRAP_CONTENT so later content changes can resize it. The duration is one
	 * millisecond per dp: 300 px at density 2.0 gives 150 ms.
	 */
	public static void expand_view(final View v) {
		v.measure(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		final int targtetHeight = v.getMeasuredHeight();

		v.getLayoutParams().height = 0;
		v.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
						: (int) (targtetHeight * interpolatedTime);
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		a.setDuration((int) (targtetHeight / v.getContext().getResources()
				.getDisplayMetrics().density));
		v.startAnimation(a);
	}

	/**
	 * Shrinks from the currently measured height to 0 and sets GONE on the last frame. For 200 px
	 * at density 2.0 it runs for 100 ms, and halfway through the height is 100 px. expand_view
	 * resets the height to 0 before growing, so the leftover height does not matter.
	 */
	public static void collapse_view(final View v) {
		final int initialHeight = v.getMeasuredHeight();

		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				if (interpolatedTime == 1) {
					v.setVisibility(View.GONE);
				} else {
					v.getLayoutParams().height = initialHeight
							- (int) (initialHeight * interpolatedTime);
					v.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		a.setDuration((int) (initialHeight / v.getContext().getResources()
				.getDisplayMetrics().density));
		v.startAnimation(a);
	}

	// Interstitial Ad
	private InterstitialAd interstitialAd;

	private AdView adView;

	/**
	 * Each call replaces interstitialAd with a new instance, and onCreate calls it twice, so
	 * onKeyDown shows the instance created last.
	 */
	private void loadInterstitialAd() {
		// Instantiate an interstitial ad
		interstitialAd = new InterstitialAd(this,
				"INTERSTITIAL_AD_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		// Load the ad
		interstitialAd.loadAd();
	}

	@Override
	public void onError(Ad ad, AdError error) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Stored in a static field, so the value is shared by every instance of this activity.
		flag_tai_quangcao = 1;

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onAdError(AdError arg0) {

	}

	@Override
	public void onAdsLoaded() {
			// A previous scroll view is removed before the new one is added, so repeated loads
			// replace the ads instead of stacking them.
			if (scrollView != null) {
				LinearLayout linearLayout = (LinearLayout) findViewById(R.id.hscrollContainer);
				linearLayout.removeView(scrollView);

			}
			scrollView = new NativeAdScrollView(this,
					manager, NativeAdView.Type.HEIGHT_400);
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.hscrollContainer);
			linearLayout.addView(scrollView);

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

}
