/*
 * Shows one listening exercise. onCreate reads the record whose id arrives in the launching
 * Intent, streams its audio URL through a single MediaPlayer and builds four Question views from
 * the stored question text. The playback buttons, the SeekBar and a 100 ms Handler tick all share
 * mp and flag_play; onPrepared sets flag_play to 1, and until then play requests only open a
 * waiting dialog. Without a connection, a polling thread retries prepaire once a second through
 * the check_internet Handler. A banner and an interstitial ad load alongside, and the interstitial
 * is shown once flag_tai_quangcao reports it loaded.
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
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class List_Listenbk1 extends Activity implements OnCompletionListener,SeekBar.OnSeekBarChangeListener{
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	/**
	 * One player serves the whole screen: prepaire gives it its source, the buttons, the tick and
	 * the SeekBar drive it, and onDestroy releases it.
	 */
	private MediaPlayer  mp = new MediaPlayer();
	private static String ADMOD_FULLSCREEN = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private AdView adView;
	private InterstitialAd adInterstitial;
	/**
	 * Each screen has its own flags. onCreate resets them to 0, and onDestroy sets flag_quangcao
	 * to 1 so the ad check ends with the screen.
	 */
	private int flag_quangcao,flag_tai_quangcao;
	private Handler mHandler = new Handler();
	private Handler check_internet = new Handler();
	private Handler check_hien_quangcao = new Handler();
	private Utilities utils;
	private Button play, pre, next;
	String link_audio;
	private String traloi,filename,base_filename;
	ProgressBar progress_download;
	public String id_get;
	private ProgressDialog pDialog;
	private AlertDialog download_dialog;
	/**
	 * Jump size in milliseconds for the next and pre buttons.
	 */
	private int seekForwardTime = 3000; // 3 seconds 
	private int seekBackwardTime = 3000; 
	private SeekBar songProgressBar;
	public static final int  progress_bar_type = 0;

	/**
	 * Stays 0 until onPrepared fires, then becomes 1; play, click-to-listen and the back key all
	 * branch on it.
	 */
	private int flag_play=0;
	/**
	 * Set true when a connection is seen at start or later by displayData; while it is false, play
	 * only shows the no-internet dialog.
	 */
	private boolean flag_connect = false;
	/**
	 * Becomes 1 after the first click-to-listen press, so only that first press can start
	 * playback.
	 */
	private int flag_click_to_listen = 0;
	private int co_file = 0;
	/**
	 * Keeps the kiemtra_internet thread looping; displayData clears it once connected, and
	 * onDestroy clears it when the screen goes.
	 */
	boolean isRunning = false;
	String id_artical;
	/**
	 * Holds the concatenated answers from the previous check-answer press, so a repeat press with
	 * unchanged answers can collapse the result.
	 */
	String tmp_answer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_listen);
		final ViewGroup layout = (ViewGroup) findViewById(R.id.question_layout);
		final LinearLayout layout_ad = (LinearLayout) findViewById(R.id.admodLayout);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		@SuppressWarnings("unused")
		AlertDialog dialog = builder.create();
		flag_quangcao = 0;
		flag_tai_quangcao = 0;
		// getActionBar returns null under a theme without an action bar; the resulting exception
		// is swallowed so the screen still opens.
		try{
			this.getActionBar().hide();
		} catch(Exception e){
			
		}
		adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.loadAd(new AdRequest.Builder().build());
        // The banner is added to layout_ad only after it has loaded, and the container is emptied
        // on failure, so no blank ad slot takes space.
        adView.setAdListener(new AdListener() {
        	@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				layout_ad.removeAllViews();
				layout_ad.addView(adView);
			}
        	@Override
        	public void onAdFailedToLoad(int errorCode) {
        		super.onAdFailedToLoad(errorCode);
        		layout_ad.removeAllViews();
        	}
		});
        builder.setMessage("Please Wait").setTitle("Loading Audio...");
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

				}
			});
		layout.setVisibility(View.GONE);
		final Intent intent = getIntent();
		id_get = intent.getStringExtra("com.example.studyenglishwithfullaudio.ID_ARTICAL");
		// parseInt throws if the extra is missing or not numeric, and the activity then fails to
		// start.
		Integer id_int = Integer.parseInt(id_get);
		DatabaseHandler_Listen_English_Mahoa db = new DatabaseHandler_Listen_English_Mahoa(this);
		 // createDataBase must run before openDataBase; an IOException here is turned into an
		 // Error that ends the screen.
		 try {
	        	db.createDataBase(); 
	        } catch (IOException ioe) {
	            throw new Error("Unable to create database");
	        }
        try {
        	db.openDataBase();
        } catch (SQLException sqle) {
        	throw sqle; 
        }
        // The record is read in full before the database is closed, so every later field comes
        // from listen_english.
        final Listen_English listen_english = db.get_listen_basic(id_int);
        db.close();
        link_audio = listen_english.getLink_audio();
        traloi = listen_english.getTraloi();
		// Local path made of the external storage directory, the app name, "listen" and the record
		// id; the back key deletes this file if the audio never became ready.
		filename = Environment.getExternalStorageDirectory() +"/"+getResources().getString(R.string.app_name)
				+"/listen/"+id_get;
		base_filename = Environment.getExternalStorageDirectory() +"/"+getResources().getString(R.string.app_name)
				+"/listen/";
		try{
			link_audio = link_audio.trim();
			filename = filename.trim();
			base_filename = base_filename.trim();
		}catch(Exception e){
			
		}
		progress_download = (ProgressBar) findViewById(R.id.progress_load_audio);
		progress_download.setProgress(0);
		progress_download.setMax(100);
		if (haveInternet(List_Listenbk1.this)) {
			flag_connect = true;
		   prepaire(link_audio);
		}else{
			// isRunning must be true before kiemtra_internet starts, or its loop would end at
			// once.
			isRunning = true;
			show_internet_connect();
			kiemtra_internet();
		}
		songProgressBar = (SeekBar) findViewById(R.id.seekBar1);
		songProgressBar.setOnSeekBarChangeListener(this);
		mp.setOnCompletionListener(this);
		utils = new Utilities();
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.view_question_layout);
		Button show_hide_button 		= (Button) findViewById(R.id.btn_show_hide_quetion);
		Button check_answer 			= (Button) findViewById(R.id.btn_check_answer);
		Button showconversation			= (Button) findViewById(R.id.btn_show_conver);
		Button viewanswer 				= (Button) findViewById(R.id.btn_view_anser);
		final Button click_to_listent 			= (Button) findViewById(R.id.btn_click_to_listen);
		play 			= (Button) findViewById(R.id.btn_play);
		pre 			= (Button) findViewById(R.id.btn_pre);
		next 			= (Button) findViewById(R.id.btn_next);
		next.setBackgroundResource(R.drawable.btn_next);
		pre.setBackgroundResource(R.drawable.btn_pre);
		play.setBackgroundResource(R.drawable.btn_play);
		final 	TextView 	check_answer_text 	= (TextView) findViewById(R.id.text_check_answer);
		final 	TextView 	show_conver_text	= (TextView) findViewById(R.id.text_show_conver);
		final 	TextView	view_answer_text	= (TextView) findViewById(R.id.text_view_anser);
		final 	LinearLayout	layout_click_to_listent	= (LinearLayout) findViewById(R.id.layout_click_to_listen);
		
		String tran_answer = new String();
		String con;
		con = new String();
		con = listen_english.getConversation();
		tran_answer = listen_english.getTraloi();
		// In the conversation each "*" becomes a blank line; in the translated answer it becomes a
		// single line break.
		con = con.replace("*", "\r\n"+"\r\n");
		String tmp_tran_answer = tran_answer.replace("*", "\r\n");
		con = con.trim();
		show_conver_text.setText(con);
		view_answer_text.setText(tmp_tran_answer);
		check_answer_text.setVisibility(View.GONE);
		show_conver_text.setVisibility(View.GONE);
		view_answer_text.setVisibility(View.GONE);
		layout_click_to_listent.setVisibility(View.GONE);
		
		String del = "/";
		int k=0;
		Question_Obj qt_ob = new Question_Obj();
		String mang_cauhoi_tamthoi = new String();
		mang_cauhoi_tamthoi = listen_english.getCauhoi();
		// "*" and "/" both act as separators. Each question takes five consecutive fields, a title
		// and then four options, so "Q1/a/b/c/d*Q2/..." puts Q1 at index 0 and Q2 at index 5.
		// Fewer than 20 fields makes the loop throw ArrayIndexOutOfBoundsException.
		mang_cauhoi_tamthoi = mang_cauhoi_tamthoi.replace("*", "/");
		String[] mang_cauhoi = mang_cauhoi_tamthoi.split(del);
		int length = mang_cauhoi.length;
		final ArrayList<Question> mang_cauhoi_truyen=new ArrayList<Question>();
		for(int j=0;j<4;j++){
			qt_ob.setTieude(mang_cauhoi[k].trim());
			qt_ob.setNum1(mang_cauhoi[k+1]);
			qt_ob.setNum2(mang_cauhoi[k+2]);
			qt_ob.setNum3(mang_cauhoi[k+3]);
			qt_ob.setNum4(mang_cauhoi[k+4]);
			Question qt = new Question(this, null, qt_ob);
			layout.addView(qt);
			mang_cauhoi_truyen.add(qt);
			qt.setVisibility(View.VISIBLE);
			// The four questions get ids 1000 to 1003.
			qt.setId(j+1000);
			k+=5;
		}
		
		// The interstitial starts loading before display_quangcao runs. If onAdLoaded has not
		// fired yet, flag_tai_quangcao is still 0 and display_quangcao starts the check_quangcao
		// polling thread.
		initAdFullscreen();
		if(flag_quangcao==0){
			display_quangcao();
		}
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// get current song position  
				int currentPosition = mp.getCurrentPosition();  
				// check if seekForward time is lesser than song duration  
					if(currentPosition + seekForwardTime <= mp.getDuration()){  
						// forward song  
						mp.seekTo(currentPosition + seekBackwardTime);  
					}else{  
						// wrap around to the start  
						mp.seekTo(0);  
					}  
				}
			});

		pre.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// get current song position  
				int currentPosition = mp.getCurrentPosition();  
				// check if seekBackward time is greater than 0 sec  
				if(currentPosition - seekBackwardTime >= 0){  
						// rewind song  
					mp.seekTo(currentPosition - seekForwardTime);  
				}else{  
						// wrap around to the end  
					mp.seekTo(mp.getDuration());  
				} 
			}
		});
		
		
		
		songProgressBar.setProgress(0);  
		songProgressBar.setMax(100);
		play.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With a connection, play toggles playback and restarts the tick once the audio is
				// prepared; before that it opens the downloading dialog.
				if(flag_connect == true){
				if(flag_play == 1){
					PlayAudio();
					updateProgressBar();
				}else{
					show_downloading();
				}
				}else{
					show_internet_connect();
				}
			}
		});
		
		
		click_to_listent.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {   
				// Playback starts only on the first press after preparation; later presses just
				// expand or collapse the panel.
				if(flag_play == 1 && flag_click_to_listen == 0){
					PlayAudio();
					updateProgressBar();
				} else if(flag_play == 0) {
					show_downloading();
				}
				flag_click_to_listen = 1;
				if(layout_click_to_listent.getVisibility() == View.VISIBLE){
					collapse_view(layout_click_to_listent);
			    }else{
			    		expand_view(layout_click_to_listent);
			    }
			}
		});
		
	
		show_hide_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(layout.getVisibility() == View.VISIBLE){
					collapse_view(layout);
			    }else{
			    	expand_view(layout);
			    }
			}
		});
		check_answer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// The stored answer string is split on "*" and "/", then each entry is split again
				// on "." and field 1 is taken. For example "1. apple*2. pear" gives "1/ apple" and
				// then "apple". Only the text up to the next "." or "/" is compared.
				traloi = traloi.replace("*", "/");
				final String[] mang_traloi = traloi.split("/");
				final ArrayList<String> an_text = new ArrayList<String>();
				final ArrayList<String> an_text_dung = new ArrayList<String>();
				String tmp = new String();
				String an1 = mang_cauhoi_truyen.get(0).getAnswer();
				String an2 = mang_cauhoi_truyen.get(1).getAnswer();
				String an3 = mang_cauhoi_truyen.get(2).getAnswer();
				String an4 = mang_cauhoi_truyen.get(3).getAnswer();
				String tmp_a11;
				String tmp_a2;
				String text_traloi;
				String[] tmp_tra_bai = new String[4];
				int dem_kq=0;
				for(int j=1;j<5;j++){
					tmp_a11 = mang_cauhoi_truyen.get(j-1).getAnswer_text();
					an_text.add(tmp_a11);
				}
				for(int j=0;j<4;j++){
					mang_traloi[j] = mang_traloi[j].replace(".", "/");
					tmp_tra_bai = mang_traloi[j].split("/");
					tmp_a2 = tmp_tra_bai[1].trim();
					an_text_dung.add(tmp_a2);
				}
				for(int j=0;j<4;j++){
					// The score counts exact, case-sensitive matches between each selected answer
					// text and the stored one, from 0 to 4.
					if(an_text_dung.get(j).equals(an_text.get(j))){
						dem_kq+=1;
					}
				}
				
				tmp = an1+an2+an3+an4;
				text_traloi = "Your Answer :\n"+ tmp+"*******"+"\n"+"Your Scrore: "+dem_kq+"/4.";
				check_answer_text.setText(text_traloi);
				// The result collapses only if it is already showing and the answers match the
				// previous press. tmp_answer starts null, so the first press always expands.
				if(check_answer_text.getVisibility() == View.VISIBLE & tmp.equals(tmp_answer)){
					collapse_view(check_answer_text);
			    }else{
			    	expand_view(check_answer_text);
			    }
				// Saved after the comparison so the next press compares against this press's
				// answers.
				tmp_answer = an1+an2+an3+an4;
			}
		});
		
		
		
		showconversation.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(show_conver_text.getVisibility() == View.VISIBLE){
					collapse_view(show_conver_text);
			    }else{
			    	expand_view(show_conver_text);
			    }
			}
		});
		
		
		viewanswer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(view_answer_text.getVisibility() == View.VISIBLE){
					collapse_view(view_answer_text);
			    }else{
			    	expand_view(view_answer_text);
			    }
			}
		});
	}
	
	/**
	 * setDataSource and then prepareAsync load the stream in the background. Any exception, such
	 * as a bad URL or a player in the wrong state, is only printed, so flag_play stays 0 and play
	 * keeps opening the downloading dialog.
	 */
	public void prepaire(String link_audio){
		try {
			mp.setDataSource(link_audio.trim());
			mp.prepareAsync();
			mp.setOnPreparedListener(new OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					flag_play = 1;
					progress_download.setProgress(100);
					// download_dialog is null if show_downloading never ran; the exception that
					// dismiss then raises is swallowed.
					try{
						download_dialog.dismiss();
					}catch(Exception e){
						
					}
				}
			});
		}catch (Exception e) {
	    	System.out.println(e.getMessage());
	    }
	}
	/**
	 * Loading is asynchronous; StartAdFullscreenListener records success in flag_tai_quangcao,
	 * which display_quangcao and the polling loop read.
	 */
	public void initAdFullscreen() {
		adInterstitial = new InterstitialAd(this);
		adInterstitial.setAdUnitId(ADMOD_FULLSCREEN);
		adInterstitial.loadAd(new AdRequest.Builder().build());
		adInterstitial.setAdListener(new StartAdFullscreenListener());
	}
	
	class StartAdFullscreenListener extends AdListener
	{
		@Override
		public void onAdLoaded() 
		{
			super.onAdLoaded();
			// Sets the flag only when the ad reports isLoaded, so show is never called on an ad
			// that is not ready.
			if(adInterstitial != null && adInterstitial.isLoaded())
			{
				flag_tai_quangcao = 1;
			}
		}
		
	}
	
	public void display_quangcao(){
		// Shows the ad at most once: setting flag_quangcao to 1 ends the polling loop. If the ad
		// is not ready yet, polling starts instead.
		if(flag_tai_quangcao == 1){
			adInterstitial.show();
			flag_quangcao = 1;
		}else{
			check_quangcao();
		}
	}
	/**
	 * A background thread checks once a second until flag_quangcao turns 1. The check runs on the
	 * main thread through check_hien_quangcao. display_quangcao sets the flag once the loaded ad
	 * is shown, and onDestroy sets it when the screen goes; either ends the loop.
	 */
	private void check_quangcao(){
        new Thread(new Runnable() {                     
            public void run() {
                while(flag_quangcao==0){
                    try {
                    	Thread.sleep(1000);
                        check_hien_quangcao.post(new Runnable() {
                        	public void run() {
                        		if(flag_tai_quangcao == 1){
                        			display_quangcao();
                        		}
                            }
                        });
                    } catch (Exception e) {   }
                    }
            }
        }).start();
    }
	
	
	
	/**
	 * Each second it posts displayData to the main thread through check_internet, until
	 * displayData or onDestroy clears isRunning.
	 */
	private void kiemtra_internet(){
		new Thread(new Runnable() {                     
            public void run() {
                while(isRunning){
                    try {
                    	Thread.sleep(1000);
                        check_internet.post(new Runnable() {
                        	public void run() {
                        		displayData();
                            }
                        });
                    } catch (Exception e) {
                    }
                    }
            }
        }).start();
    }
	private void displayData(){
		
		ConnectivityManager cn=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nf=cn.getActiveNetworkInfo();
        // When connected, prepaire starts loading the audio and isRunning is cleared to stop the
        // polling thread; otherwise flag_connect stays false and the thread keeps trying.
        if(nf != null && nf.isConnected()==true )
        {
        	flag_connect = true;
       	    prepaire(link_audio);
       	    isRunning = false;
        }
        else
        {
        	flag_connect = false;
        }
	}
	
	
	/**
	 * Only a connected network counts, as in displayData.
	 */
	public static boolean haveInternet(Context context) {

	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

	    NetworkInfo ni = cm.getActiveNetworkInfo();
	    if (ni == null || !ni.isConnected()) {
	        // There are no active networks.
	        return false;
	    } else
	        return true;
	    }
	
	 public void PlayAudio() { 
		 
		// A single button toggles playback, and its icon shows the action the next press will
		// take.
		if(mp.isPlaying()){
			mp.pause();
			play.setBackgroundResource(R.drawable.btn_play);
		}else{
			mp.start();
			play.setBackgroundResource(R.drawable.btn_pause);
		}
	 }
	 
	
	/**
	 * This starts a self-reposting 100 ms tick. It stops in onStartTrackingTouch, onCompletion, on
	 * the back key and in onDestroy.
	 */
	public void updateProgressBar() {  
        mHandler.postDelayed(mUpdateTimeTask, 100);          
    } 
	
	
	/**
	 * Reads the position and duration, converts them through Utilities into the SeekBar's 0 to 100
	 * range, then reposts itself every 100 ms until it is removed.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {  
       
           public void run() {       
               long totalDuration = mp.getDuration();  
               long currentDuration = mp.getCurrentPosition();   
               
               int progress = (int)(utils.getProgressPercentage(currentDuration, totalDuration));    
               songProgressBar.setProgress(progress);  
            
               // Running this thread after 100 milliseconds  
               mHandler.postDelayed(this, 100);  
           }  
        };
     @Override  
        protected Dialog onCreateDialog(int id) {  
            // Only progress_bar_type, which is 0, builds a dialog: a cancelable horizontal bar
            // with a maximum of 100. Any other id returns null.
            switch (id) {  
            case progress_bar_type: // we set this to 0  
                pDialog = new ProgressDialog(this);  
                pDialog.setMessage("Prepairing file. Please wait...");  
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
        
        
     
     
     
     @Override  
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {   
        }  
     @Override  
        public void onStartTrackingTouch(SeekBar seekBar) {  
            // remove message Handler from updating progress bar  
            mHandler.removeCallbacks(mUpdateTimeTask);  
        }
     
     
     
     
     
     
     
     
     @Override  
        public void onStopTrackingTouch(SeekBar seekBar) {   
            // Removing the tick first keeps two ticks from running once updateProgressBar restarts
            // it. progressToTimer maps the 0 to 100 progress back to milliseconds before the seek.
            mHandler.removeCallbacks(mUpdateTimeTask);  
            int totalDuration = mp.getDuration();  
            int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);  
            // forward or backward to certain seconds  
            mp.seekTo(currentPosition);  
            // update timer progress again  
            updateProgressBar();  
        }  
   
    
     @Override  
    public void onCompletion(MediaPlayer mediaPlayer) {  
    	// Stopping the tick leaves the SeekBar at its last value.
    	mHandler.removeCallbacks(mUpdateTimeTask); 
            
        }
     
     @Override
     protected void onDestroy() {
     	super.onDestroy();
     	// The tick is removed before mp.release, because a tick that ran afterward would call a
     	// released player. Setting isRunning to false and flag_quangcao to 1 ends both polling
     	// threads.
     	mHandler.removeCallbacks(mUpdateTimeTask);
     	isRunning = false;
     	flag_quangcao = 1;
     	mp.release();
     }
    
     /**
      * This runs for the back key. If the audio was never prepared, the file at filename is
      * deleted before the key is passed on.
      */
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
    	 if (keyCode == KeyEvent.KEYCODE_BACK) {
    	 mHandler.removeCallbacks(mUpdateTimeTask);
    	 mHandler.sendEmptyMessageDelayed(0, 0);
    	 if(flag_play == 0){
        	 File file = new File(filename);
        	 file.delete();
         }
    	 }
     	// Passing the key to the superclass keeps the default back behavior, which closes the
     	// screen.
     	return super.onKeyDown(keyCode, event);
     }
     
    
 	public void show_downloading()
 	  {
 		// The dialog is kept in download_dialog so onPrepared can dismiss it. Each call builds a
 		// new dialog, and only the latest one is kept.
 		download_dialog = new AlertDialog.Builder(List_Listenbk1.this)
 		    .setTitle("Downloading")
 		    .setMessage("Please wait...")
 		    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
 		        public void onClick(DialogInterface dialog, int which) { 
 		            
 		        }
 		     })
 		    .setIcon(android.R.drawable.ic_dialog_alert)
 		     .show();
 	  }  
 	
 	public void show_internet_connect()
 	  {
 		// The dialog only informs; its button does nothing, and retrying is left to the polling
 		// thread or the next play press.
 		new AlertDialog.Builder(List_Listenbk1.this)
 		    .setTitle("Not Connect To Internet !")
 		    .setMessage("Please connect to Internet to listen...")
 		    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
 		        public void onClick(DialogInterface dialog, int which) { 
 		            
 		        }
 		     })
 		    .setIcon(android.R.drawable.ic_dialog_alert)
 		     .show();
 	  } 
     
	    public static void expand_view(final View v) {
	    	
	    	 v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	         final int targtetHeight = v.getMeasuredHeight();

	         // The height is set to 0 before the view becomes visible, so it grows from nothing
	         // rather than flashing at full size.
	         v.getLayoutParams().height = 0;
	         v.setVisibility(View.VISIBLE);
	         Animation a = new Animation()
	         {
	             @Override
	             protected void applyTransformation(float interpolatedTime, Transformation t) {
	                 
	                 // The last frame switches to WRAP_CONTENT, so the view can still resize if
	                 // its content changes later.
	                 v.getLayoutParams().height = interpolatedTime == 1
	                         ? LinearLayout.LayoutParams.WRAP_CONTENT
	                         : (int)(targtetHeight * interpolatedTime);
	                 v.requestLayout();
	             }

	             @Override
	             public boolean willChangeBounds() {
	                 return true;
	             }
	         };

	                 // Expand speed of 1dp/ms
	         a.setDuration((int)(targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
	         // Duration is the height in dp, at 1 ms per dp: 300 px at density 2 gives 150 ms.
	         v.startAnimation(a);
	    }
	    public static void collapse_view(final View v) {
	    	// Shrinks from the last measured height. At interpolatedTime 0.5, a 200 px view is 100
	    	// px tall, and on the last frame it becomes GONE. At density 2 this takes 100 ms.
	    	int initialHeight = v.getMeasuredHeight();
	    	 Animation a = new Animation()
	         {
	             @Override
	             protected void applyTransformation(float interpolatedTime, Transformation t) {
	                 if(interpolatedTime == 1){
	                     v.setVisibility(View.GONE);
	                 }else{
	                     v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
	                     v.requestLayout();
	                 }
	             }

	             @Override
	             public boolean willChangeBounds() {
	                 return true;
	             }
	         };

	                 // Collapse speed of 1dp/ms
	         a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
	         v.startAnimation(a);
	    }
    
}
