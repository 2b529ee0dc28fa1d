/*
 * Presents one speaking lesson as a list and plays each line's audio from files kept per lesson on
 * external storage. onCreate takes the lesson id from the starting intent, reads the lesson's rows
 * from the database and fills two parallel lists, list items and audio links. Both lists start
 * with a header at index 0, so a list position, a link index and the file name i.mp3 share one
 * number. If a network is available, DownloadFileFromURL fetches missing files in the background
 * and hides each row's progress bar as it finishes; if not, stored files are marked, a dialog
 * appears and a thread checks every second until a network connects and then starts the same
 * download. A tap plays the row's file when it exists, while the back key and onDestroy release
 * the player and halt further work.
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

public class List_Detail_bk_down_normal extends Activity{
	
	private String base_filename;
	private ListView listview;
	private ArrayList<NavDrawerItem_progressbar> navDrawerItems;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	/**
	 * Audio link per list position, with an empty string at index 0 for the header so indices line
	 * up with navDrawerItems.
	 */
	private ArrayList<String> arr_link= new ArrayList<String>();
	private String id_artical;
	/**
	 * The lesson's audio folder, ending in a slash so an index and ".mp3" can be appended, e.g.
	 * lesson 5, position 3 gives .../Speaking/5/3.mp3.
	 */
	private String filename;
	private NavDrawerListAdapter_progress adapter;
	/**
	 * A single player for every tap; Play_Music resets it before loading each file.
	 */
	private MediaPlayer mp= new MediaPlayer();
	private ArrayList<String> arr;
	/**
	 * Written by the back key on the UI thread and read by the download loop on its background
	 * thread.
	 */
	private boolean flag_cancel=false;
	private int flag_play=0;
	private int tam;
	
	/**
	 * The download task created most recently, held so the back key can cancel it.
	 */
	private AsyncTask<ArrayList<String>, String, String> mTask;
	private boolean flag_connect=false;
	private Handler check_internet=new Handler();
	/**
	 * Keeps the offline polling thread running; set just before it starts and cleared once a
	 * network is found or the screen is destroyed.
	 */
	boolean isRunning=false;
	
	//quang cao
	private AdView adView;
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_detail);
      
        //quang cao
        final LinearLayout layout = (LinearLayout) findViewById(R.id.admodLayout);
        
        getActionBar().hide();

    	// The banner is created in code and placed in the layout only when an ad loads; if loading
    	// fails the layout is cleared.
    	adView = new AdView(this);
    	adView.setAdSize(AdSize.SMART_BANNER);
    	adView.setAdUnitId(AD_UNIT_ID);
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	adView.setAdListener(new AdListener(){
    	@Override
    	public void onAdLoaded() {
    		super.onAdLoaded();
    		layout.removeAllViews ();
    		layout.addView(adView);
    		}
    	@Override
    	public void onAdFailedToLoad(int errorCode) {
    		super.onAdFailedToLoad(errorCode);
		    layout.removeAllViews ();
		    }
    	});
    	
        // An unexecuted task, so the back key has a non-null task to cancel even offline before
        // any download begins.
        mTask= new DownloadFileFromURL();
        
        
        
        Intent intent=getIntent();
        String id_artical;
		id_artical=intent.getStringExtra("com.example.studyenglishwithfullaudio.MESSAGE");
		this.id_artical=id_artical;
		
		// Audio is stored under external storage in a folder named by the app name, then Speaking,
		// then the lesson id.
		filename=Environment.getExternalStorageDirectory()+"/"+this.getResources().getString(R.string.app_name)+"/Speaking/"+id_artical+"/";
		base_filename=Environment.getExternalStorageDirectory()+"/"+this.getResources().getString(R.string.app_name)+"/Speaking/";
        try{
        	filename=filename.trim();
        	base_filename=base_filename.trim();
        }
    	catch (Exception e){
    		
    	}
        
        navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);
        
		// nav drawer icons from resources
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.icon);
        
        listview=(ListView)findViewById(R.id.list_artical_detail);
     
		navDrawerItems = new ArrayList<NavDrawerItem_progressbar>();
		
		// createDataBase has to come before openDataBase; a create failure ends the activity with
		// an Error and an open failure is rethrown.
		DatabaseHandler_Speaking_Basic_MaHoa db= new DatabaseHandler_Speaking_Basic_MaHoa(List_Detail_bk_down_normal.this);
		 try {
				db.createDataBase();
			} catch (IOException e1) {
				throw new Error("Unable to create database");
			}
			 
			try {
				db.openDataBase();
			}
			catch(SQLException sqle){ 
				 throw sqle;
			}
		ArrayList<Speaking_Basic> noidung=new ArrayList<Speaking_Basic>();
		try {
			// The intent extra has to be a decimal lesson id; if parsing or the query throws, the
			// trace is printed and noidung remains an empty list.
			noidung= db.get_speaking_basic(Integer.parseInt(id_artical));
			
			} catch (NumberFormatException e) {
			e.printStackTrace();
			} 
		catch (Exception e) {
			e.printStackTrace();
		}
	
		db.close();
		// The header title comes from the first row, so the query must return at least one row for
		// this to work.
		noidung.get(0).getTitle();

				//add header
				
				String title=noidung.get(0).getTitle();
				NavDrawerItem_progressbar ti = new NavDrawerItem_progressbar(title, navMenuIcons.getResourceId(1, -1));
				ti.setProgressVisible(false);
				ti.setIsioconVisible(true);
				ti.setHeader(true);
				navDrawerItems.add(ti);
				
				//add noi dung
				arr_link.add("");
				// Both lists already hold a header entry, so lesson row j goes to position j+1 in
				// each. For three rows, each list has four entries and row 0's audio is stored as
				// 1.mp3.
				for(int j=0;j<noidung.size();j++){
					String str=noidung.get(j).getLink_audio();
					arr_link.add(str);
					// A row with no link shows no progress bar and no icon, as the download loop
					// fetches nothing for it.
					if(str!=null && !str.equals(""))
						{	
							navDrawerItems.add(new NavDrawerItem_progressbar(noidung.get(j).getContent(),navMenuIcons.getResourceId(0, -1),true));
							
						}
					else {
						NavDrawerItem_progressbar ad=new NavDrawerItem_progressbar(noidung.get(j).getContent(),navMenuIcons.getResourceId(0, -1),true);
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
			    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			    	// The tapped position is the file index itself; Play_Music ignores it if that
			    	// file is missing.
			    	if(arr_link.get(position)!=null)
			    		Play_Music(position);
			    }
			});
			
			
			//download mp3 file
			arr= new ArrayList<String>();
			// arr is pointed at the same list as arr_link, discarding the empty list made just
			// before.
			this.arr=arr_link;
		
			// With a network the download begins immediately; without one, stored files are marked
			// first and polling waits for a connection.
			if(haveInternet(this))
				{flag_connect=true;
				mTask = new DownloadFileFromURL().execute(arr);
				}
			else
			{
				kiem_tra_file(arr);
				show_internet_connect();
				isRunning=true;
				kiemtra_internet();
			}
			
			
    }
    
    /**
     * Hides the progress bar for every position whose file already exists, applying the same
     * index-to-file rule as the download, then refreshes the adapter so the list redraws.
     */
    public void kiem_tra_file(ArrayList<String> arr){
    	for(int i=0;i<arr.size();i++){
			String file_name=filename+i+".mp3";
			File file=new File(file_name);
			if(file.exists())
			{
				navDrawerItems.get(i).setProgressVisible(false);
			}
			
				adapter.notifyDataSetChanged();
		
    	}
    	
    } 
    
    /**
     * Plays a position's stored file only when it exists. reset puts the shared player back in its
     * idle state so a new source can be set even mid-playback; prepare loads synchronously on the
     * UI thread, and an IOException is just logged.
     */
    public void Play_Music(int position){
    	
    	
    	String file_name=filename+position+".mp3";
    	File file=new File(file_name);
    	if(file.exists())
    	{
    	    try {
    	    		mp.reset();
    	    		mp.setDataSource(filename+position+".mp3");
	    	    	mp.prepare();
					mp.start();
				
	    	} catch (IOException e) {
	    		Log.v(getString(R.string.app_name), e.getMessage());
	    	}
    	}
    }
    
    /**
     * Checks once per second off the UI thread. displayData is posted to the handler so it runs on
     * the thread that created it. The loop ends when displayData clears isRunning or the screen is
     * destroyed.
     */
    private void kiemtra_internet(){
    	new Thread(new Runnable(){
    		public void run()
    		{
    			while (isRunning)
    				try {
    					//sleep 1 giây
    					Thread.sleep(1000);
    					check_internet.post(new Runnable(){
    						public void run(){
    						displayData();
    						}
    					});
    				}catch (Exception e) {}
    				}
    			}
    	).start();
    	}
    	
    /**
     * Called on the UI thread through the handler. If connected, it starts downloading the whole
     * link list and clears isRunning so the polling thread exits after its current sleep; if not,
     * it only notes that there is no connection.
     */
    private void displayData(){
    	ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo nf = cn.getActiveNetworkInfo();
    	if(nf != null && nf.isConnected()==true )
    	{
    	    	flag_connect=true;
    		mTask = new DownloadFileFromURL().execute(arr);
			isRunning=false;
    	}
    	else
    	{    flag_connect=false;
    	   
    	}
    	}
    
    
    
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After release the player cannot be reused, so a held key's repeats pass it by.
		// flag_cancel stops the download loop from fetching further files.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mp.reset();
			mp.release();
			mTask.cancel(true);	
			flag_cancel=true;
			
    	}    	
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The offline poll ends with the screen, and the player is released however it closes.
		isRunning=false;
		mp.release();
	}
	/**
	 * Hides a row's progress bar only when the row is visible: getChildAt counts from the first
	 * visible row, so position 7 with 5 rows scrolled off is child 2, and an off-screen row
	 * returns null and is skipped.
	 */
	public void update_view(int pos, ListView list) {

		View v = list.getChildAt(pos - list.getFirstVisiblePosition());

		if (v != null) {
			ProgressBar progressBar;
			progressBar=(ProgressBar)v.findViewById(R.id.progressBar1);
			progressBar.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Goes through the link list in position order on a background thread, passing each handled
	 * index to the UI thread as a string.
	 */
	class DownloadFileFromURL extends AsyncTask<ArrayList<String>, String, String> {
		
		@Override
		protected void onPreExecute() { 
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(ArrayList<String>... params) { 
			String result=new String();
			int dem=0;
			ArrayList<String> arr_link= new ArrayList<String>();
			arr_link=params[0];
			
			for(int i=0;i<arr_link.size();i++){
				
				// A file already on disk is reported right away with no network request.
				String file_name=filename+i+".mp3";
				File file=new File(file_name);
				if(file.exists()){
					publishProgress(i+"");
				}
				else
				{
				
					// After the back key sets flag_cancel, missing files are neither downloaded
					// nor reported.
					if(flag_cancel==false)
					{
					
					try{
						// Null or empty links, including the header's at index 0, skip the
						// download yet are still reported below.
						if(arr_link.get(i)!=null && !arr_link.get(i).equals("")){	
					
							URL url=new URL(arr_link.get(i));
							System.out.println(url.toString());
							URLConnection conection= url.openConnection();
							conection.connect();
							int lengthOfFile=conection.getContentLength();
							
							// The content is read from the stream that openStream opens, wrapped
							// in an 8192-byte buffer.
							InputStream input = new BufferedInputStream(url.openStream(), 8192);
						        
						        File folder= new File(filename);
						        // Makes the lesson folder and any missing parent folders before
						        // the file is opened for writing.
						        folder.mkdirs();
						        
								OutputStream output = new FileOutputStream(file_name);
								
								byte data[]= new byte[1024];
								long total= 0;
								int count;
								// Copies 1024 bytes at a time until read returns -1 at end of
								// stream, writing only the count read on each pass.
								while((count = input.read(data))!= -1){
									total +=count;
									output.write(data,0,count);
								}
									
										output.flush();
							            output.close();
							            input.close();
							            

						}
			
					}
					catch(Exception e){
						// A failed download is logged and its partial file deleted, so a later
						// visit fetches it again. The position is still published below.
						Log.e("Error: ",e.getMessage());
						file.delete();
					}
					
					publishProgress(i+"");
					}
					dem++;
				}
			}
			
			
			return result;
		}
		
		/**
		 * Runs on the UI thread; the published string is turned back into the position whose
		 * progress bar is hidden.
		 */
		protected void onProgressUpdate(String... progress) {

			navDrawerItems.get(Integer.parseInt(progress[0])).setProgressVisible(false);
		    adapter.notifyDataSetChanged();
		}
		@Override
		protected void onPostExecute(String file_url) {
			// One last redraw after the loop over all positions ends.
			adapter.notifyDataSetChanged(); 
	}
	}
	
	public static boolean haveInternet(Context context) 
	{
	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo ni = cm.getActiveNetworkInfo();
	    // Only a connected network counts; otherwise onCreate polls until one connects.
	    if (ni == null || !ni.isConnected())
	    { 
	        return false;
	    }
	    else
	            return true;
	}	
	
	/**
	 * Warns that there is no connection; the button's handler is empty, so pressing it just closes
	 * the dialog.
	 */
	public void show_internet_connect(){
		new AlertDialog.Builder(this)
		.setTitle("Not Connect To Internet !")
		.setMessage("Please connect to Internet to listen...")
		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		}
		 })
		 .setIcon(android.R.drawable.ic_dialog_alert)
		 .show();

	}
// quang cao
	
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	 
	
	
	
}
