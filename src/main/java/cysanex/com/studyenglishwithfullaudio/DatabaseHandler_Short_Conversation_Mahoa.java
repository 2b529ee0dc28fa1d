/*
 * Copies a prebuilt SQLite file from the app's assets into the database folder on first use, then
 * reads lesson rows from it into Short_Conversation objects. Callers run createDataBase and then
 * openDataBase before querying. The query methods go through getWritableDatabase, which
 * SQLiteOpenHelper opens on the same file name, and close releases both connections. In
 * short_conversation rows the noi_dung, link_audio and link_audio_nhanh columns pass through the
 * shared MCrypt instance, while esl_lab rows are read as stored. The vote column of esl_lab row 1
 * backs get_country and set_country, and that of short_conversation row 2443 backs get_state and
 * set_state.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import cysanex.com.com.dictation.MCrypt;

public class DatabaseHandler_Short_Conversation_Mahoa extends SQLiteOpenHelper {
	
	/**
	 * copyDataBase, checkDataBase and openDataBase all build the file path from this plus
	 * DATABASE_NAME. createDataBase sets it to the folder where SQLiteOpenHelper keeps
	 * DATABASE_NAME, so the helper and these methods see the same file.
	 */
	private static String DB_PATH = "/data/data/cysanex.com.studyenglishwithfullaudio/databases/";
	private static final int DATABASE_VERSION = 1;
	private final Context myContext;
	private static final String DATABASE_NAME = "study_english_data_four.sqlite";
	
	private	static final String TABLE_SPEAKING_BASIC = "speaking_basic";
	private	static final String TABLE_SHORT_CONVERSATION = "short_conversation";
	private	static final String TABLE_LISTENING_BASIC = "listen_english";
	
	private static final String TABLE_ESL = "esl_lab";
	 
	 private static final String KEY_ROW_ID = "row_id";	
	 private static final String KEY_ID = "id";
	 private static final String KEY_TITLE = "title";
	 private static final String KEY_CONVERSATION = "conversation";
	 private static final String KEY_TRALOI = "traloi";
	 private static final String KEY_ID_MENU = "id_menu";
	 private static final String KEY_LINK_AUDIO = "link_audio";
	 private static final String KEY_ID_CONTENT = "traloi";
	 private static final String KEY_CAUHOI = "cauhoi";

	 /**
	  * One decoder shared by every short_conversation query of this helper; each encrypted column
	  * goes through its giai_ma method.
	  */
	 private final MCrypt giai_ma = new MCrypt();
	
	/**
	 * Set only by openDataBase and released in close; the query methods below do not read it and
	 * use the helper's own connection instead.
	 */
	private SQLiteDatabase myDataBase;
	
	public DatabaseHandler_Short_Conversation_Mahoa(Context context)  
	{	
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;	
	}
	
	public void createDataBase() throws IOException
    {	
    	// Recomputed from getDatabasePath so the copy lands exactly where SQLiteOpenHelper will
    	// later open DATABASE_NAME, whatever the device's data directory is.
    	DB_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent() + "/";
    	// A file that opens read-only counts as already installed, so the asset is copied only
    	// when that open fails.
    	boolean dbExist = checkDataBase();
    	if(dbExist){}    	
    	else
    	{this.getReadableDatabase().close();
    	copyDataBase();
    	}
    }
	
	
	/**
	 * Streams the asset named DATABASE_NAME over any file at the target path, 1024 bytes at a
	 * time; read returns -1 at the end of the asset, which ends the loop.
	 */
	private void copyDataBase() throws IOException
    {
    	InputStream myInput = myContext.getAssets().open(DATABASE_NAME);// chep csdl trong asset
    	String outFileName = DB_PATH +DATABASE_NAME;// noi nhan file csdl
    	OutputStream myOutput = new FileOutputStream(outFileName);
    	byte[] buffer = new byte[1024];// tao dem trung gian
    	int length;
    	while ((length = myInput.read(buffer))>0)
    		myOutput.write(buffer, 0, length);
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();
 
    }
	
    /**
     * Reports only whether SQLite can open the file read-only; a missing or unreadable file throws
     * SQLiteException, which is swallowed and turns into false. Tables and contents are not
     * checked.
     */
    private boolean checkDataBase()
    	{
    	SQLiteDatabase checkDB = null;
    	try
    	{
    		String myPath = DB_PATH + DATABASE_NAME;
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}
    	catch (SQLiteException e) 
    	{}
    	// The probe connection is closed at once so it is not left open next to the helper's
    	// connection.
    	if(checkDB != null){checkDB.close();}
    	return checkDB != null ? true : false;
    	}
	
    /**
     * Opens the copied file into myDataBase; because CREATE_IF_NECESSARY is set, calling it before
     * createDataBase yields an empty database at that path instead of an error.
     */
    public void openDataBase() throws SQLException
    	{
    	//mo csdl 
    		String myPath = DB_PATH + DATABASE_NAME;
    		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
    				SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    	}
    	
    	/**
    	 * Closes the connection from openDataBase first, then lets SQLiteOpenHelper close the one
    	 * handed out by getWritableDatabase.
    	 */
    	@Override
    	public synchronized void close() 
    	{
    		if(myDataBase != null)myDataBase.close();
    		super.close();
    	}
	
	
	/**
	 * Both callbacks are empty because the tables come from the copied asset rather than from SQL
	 * run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) { }
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
	
		/**
		 * Returns every short_conversation row whose loai equals the argument, one new object per
		 * row, or an empty list when nothing matches. String.valueOf on a null loai gives the text
		 * "null", so it then matches only rows storing that word.
		 */
		public ArrayList<Short_Conversation> get_list_short_conversation(String loai) {

			ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation>();
			
			SQLiteDatabase db = this.getWritableDatabase();
			String query ="select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote from short_conversation where loai = ?";
			
			Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(loai) });
			Short_Conversation short_conversation = null;
			
			if (cursor.moveToFirst()){
				do 
				{
					short_conversation = new Short_Conversation();
					// Cursor indexes 0 to 8 follow the column order of the select list; changing
					// the query means renumbering these calls.
					short_conversation.setRow_id(cursor.getString(0));
					short_conversation.setLoai(cursor.getString(1));
					short_conversation.setId(cursor.getString(2));
					short_conversation.setTitle(cursor.getString(3));
					
					// Only these three columns are stored encrypted and decoded here; the other
					// fields are copied as read.
					short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(4)));
					short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(5)));
					short_conversation.setLink_audio_nhanh(giai_ma.giai_ma(cursor.getString(6)));					
					
					short_conversation.setThich(cursor.getString(7));
					short_conversation.setVote(cursor.getString(8));
					
					array_get_list_conversation.add(short_conversation);
					
				} while (cursor.moveToNext());

				}	
				cursor.close();
				return array_get_list_conversation;

			}
		/**
		 * Fills a single object. If several rows shared a row_id, each pass would overwrite the
		 * fields so the last row wins. With no match, the object comes back with no fields set.
		 */
		public Short_Conversation get_short_conversation(String row_id){
			
			Short_Conversation short_conversation = new Short_Conversation();
			
			SQLiteDatabase db = this.getWritableDatabase();
			String query ="select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote from short_conversation where row_id = ?";
			
			Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(row_id) });
			
			if (cursor.moveToFirst()){
			do {
				
					short_conversation.setRow_id(cursor.getString(0));
					short_conversation.setLoai(cursor.getString(1));
					short_conversation.setId(cursor.getString(2));
					
					short_conversation.setTitle(cursor.getString(3));
					
					
					short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(4)));
					short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(5)));
					short_conversation.setLink_audio_nhanh(giai_ma.giai_ma(cursor.getString(6)));					
					
					short_conversation.setThich(cursor.getString(7));
					short_conversation.setVote(cursor.getString(8));
					

				} while (cursor.moveToNext());
			}	
			cursor.close();
			return short_conversation;

		}
		
		/**
		 * Same mapping as get_list_short_conversation, limited to rows whose id is the text '0'
		 * and whose loai and loai_con both match, sorted by title ascending.
		 */
		public ArrayList<Short_Conversation> get_list_short_conversation_tow(String loai,String loai_con){
			
			ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation>();
			
			SQLiteDatabase db = this.getWritableDatabase();
			String query ="select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote from short_conversation where id = '0' and loai = ? and loai_con = ? order by title asc";
			String[] args = new String[] { String.valueOf(loai), String.valueOf(loai_con) };
			
			
				Cursor cursor = db.rawQuery(query, args);
				Short_Conversation short_conversation = null;
				
				if (cursor.moveToFirst()){
					do 
					{
						short_conversation = new Short_Conversation();
						
						short_conversation.setRow_id(cursor.getString(0));
						short_conversation.setLoai(cursor.getString(1));
						short_conversation.setId(cursor.getString(2));

						short_conversation.setTitle(cursor.getString(3));
						
						
						short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(4)));
						short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(5)));
						short_conversation.setLink_audio_nhanh(giai_ma.giai_ma(cursor.getString(6)));					
						
						short_conversation.setThich(cursor.getString(7));
						short_conversation.setVote(cursor.getString(8));
						

						array_get_list_conversation.add(short_conversation);
						
					} while (cursor.moveToNext());

					}	
					cursor.close();
					return array_get_list_conversation;

		}

		
		/**
		 * Matches loai and an exact title. Unlike loai, tieude is bound without String.valueOf, so
		 * a null title reaches the binding as null rather than as the text "null".
		 */
		public ArrayList<Short_Conversation> get_list_short_conversation_three(String loai,String tieude){
			
			ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation>();
			
			SQLiteDatabase db = this.getWritableDatabase();
			String query ="select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote from short_conversation where loai = ? and title = ?";
			
				Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(loai), tieude });
				Short_Conversation short_conversation = null;
				
				if (cursor.moveToFirst()){
					do 
					{
						short_conversation = new Short_Conversation();
						
						short_conversation.setRow_id(cursor.getString(0));
						short_conversation.setLoai(cursor.getString(1));
						short_conversation.setId(cursor.getString(2));

						short_conversation.setTitle(cursor.getString(3));
						
						
						short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(4)));
						short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(5)));
						short_conversation.setLink_audio_nhanh(giai_ma.giai_ma(cursor.getString(6)));					
						
						short_conversation.setThich(cursor.getString(7));
						short_conversation.setVote(cursor.getString(8));
						

						array_get_list_conversation.add(short_conversation);
						
					} while (cursor.moveToNext());

					}	
					cursor.close();
					return array_get_list_conversation;

		}
		
		/**
		 * Reads all of esl_lab without a filter. Its seven columns map differently: main_title
		 * becomes the title and dam_thoai the content, and nothing is decoded.
		 */
		public ArrayList<Short_Conversation> get_list_esl() {

			ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation>();
			
			SQLiteDatabase db = this.getWritableDatabase();
			String query ="select row_id,id,main_title,link_audio,dam_thoai,thich,vote from esl_lab";
			
			Cursor cursor = db.rawQuery(query, null);
			Short_Conversation short_conversation = null;
			
			if (cursor.moveToFirst()){
				do 
				{
					short_conversation = new Short_Conversation();
					short_conversation.setRow_id(cursor.getString(0));
					short_conversation.setId(cursor.getString(1));
					short_conversation.setTitle(cursor.getString(2));
					
					short_conversation.setLink_audio(cursor.getString(3));
					
					short_conversation.setNoi_dung(cursor.getString(4));
				
					
					
					short_conversation.setThich(cursor.getString(5));
					short_conversation.setVote(cursor.getString(6));
					
					array_get_list_conversation.add(short_conversation);
					
				} while (cursor.moveToNext());

				}	
				cursor.close();
				return array_get_list_conversation;

			}
		
		/**
		 * Single-row lookup on esl_lab with the same last-row-wins and empty-object behaviour as
		 * get_short_conversation.
		 */
		public Short_Conversation get_short_conversation_esl(String row_id){
			
			Short_Conversation short_conversation = new Short_Conversation();
			
			SQLiteDatabase db = this.getWritableDatabase();
			String query ="select row_id,id,main_title,link_audio,dam_thoai,thich,vote from esl_lab where row_id = ?";
			
			Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(row_id) });
			
			if (cursor.moveToFirst()){
			do {
				
					short_conversation.setRow_id(cursor.getString(0));
					short_conversation.setId(cursor.getString(1));
					
					short_conversation.setTitle(cursor.getString(2));
					short_conversation.setLink_audio(cursor.getString(3));
					short_conversation.setNoi_dung(cursor.getString(4));

					short_conversation.setThich(cursor.getString(5));
					short_conversation.setVote(cursor.getString(6));
					

				} while (cursor.moveToNext());
			}	
			cursor.close();
			return short_conversation;

		}
		
		/**
		 * Stores value in the vote column of esl_lab row 1. The result is true whenever update
		 * does not throw, even if no row has that row_id, since the count update returns is
		 * ignored.
		 */
		public boolean set_country(String value){
			SQLiteDatabase db = this.getWritableDatabase();
			boolean result = false;
			try {
				ContentValues cv = new ContentValues();
				
				String strFilter = "row_id = '1'";
			    cv.put("vote", value);
				
				db.update(TABLE_ESL, cv,strFilter,null);
				result = true;
			} catch (Exception e) {	}
			return result;
		
		}
		
		/**
		 * Returns the vote of esl_lab row 1, or "xxx" when the row is missing or the column is
		 * null, so callers get a non-null string.
		 */
		public String get_country(){
			SQLiteDatabase db = this.getWritableDatabase();
			String query ="select vote  from esl_lab where row_id = '1'";
			String country = "xxx";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.moveToFirst()) {
				country = cursor.getString(0);
			}
			cursor.close();
			if (country == null) {
				country = "xxx";
			}			
			return country;	
		}
		
		/**
		 * Same as set_country but on short_conversation row 2443; any query that selects that row
		 * then carries this value in its vote field.
		 */
		public boolean set_state(String value){
			SQLiteDatabase db = this.getWritableDatabase();
			boolean result = false;
			try {
				ContentValues cv = new ContentValues();
				
				String strFilter = "row_id = '2443'";
			    cv.put("vote", value);
				
				db.update(TABLE_SHORT_CONVERSATION, cv,strFilter,null);
				result = true;
			} catch (Exception e) {	}
			return result;
		
		}
		
		/**
		 * Reads the value set_state writes, with the same "xxx" fallback for a missing row or null
		 * column.
		 */
		public String get_state(){
			SQLiteDatabase db = this.getWritableDatabase();
			String query ="select vote  from short_conversation where row_id = '2443'";
			String state = "xxx";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.moveToFirst()) {
				state = cursor.getString(0);
			}
			cursor.close();
			if (state == null) {
				state = "xxx";
			}			
			return state;	
		}

}
