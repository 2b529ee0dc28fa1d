package cysanex.com.studyenglishwithfullaudio;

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

/**
 * Serves the listen_english table (row_id, id, id_menu, title, conversation, cauhoi, traloi,
 * link_audio) of the prebuilt asset file: one row per lesson.
 */
public class DatabaseHandler_Listen_English_Mahoa extends SQLiteOpenHelper {

	/** Set by createDataBase to the folder where SQLiteOpenHelper keeps DATABASE_NAME. */
	private static String DB_PATH;
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "study_english_data_four.sqlite";
	private final Context myContext;
	private final MCrypt giai_ma = new MCrypt();
	private SQLiteDatabase myDataBase;

	public DatabaseHandler_Listen_English_Mahoa(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
	}

	/** Copies the asset unless an openable file is already there. */
	public void createDataBase() throws IOException {
		DB_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent() + "/";
		if (!checkDataBase()) {
			this.getReadableDatabase();
			copyDataBase();
		}
	}

	private void copyDataBase() throws IOException {
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
		OutputStream myOutput = new FileOutputStream(DB_PATH + DATABASE_NAME);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0)
			myOutput.write(buffer, 0, length);
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
		}
		if (checkDB != null)
			checkDB.close();
		return checkDB != null;
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DATABASE_NAME, null,
				SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
	}

	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) { }
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

	/** Lesson ids of a menu, ascending; gettitle gives their titles in the same order. */
	public ArrayList<Integer> getid(int id_menu) {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		Cursor cursor = this.getWritableDatabase().rawQuery(
				"select id from listen_english where id_menu = ? order by id", new String[] { String.valueOf(id_menu) });
		while (cursor.moveToNext())
			ids.add(cursor.getInt(0));
		cursor.close();
		return ids;
	}

	public ArrayList<String> gettitle(int id_menu) {
		ArrayList<String> titles = new ArrayList<String>();
		Cursor cursor = this.getWritableDatabase().rawQuery(
				"select title from listen_english where id_menu = ? order by id", new String[] { String.valueOf(id_menu) });
		while (cursor.moveToNext())
			titles.add(cursor.getString(0));
		cursor.close();
		return titles;
	}

	/** One lesson; its fields stay null when the id is unknown. */
	public Listen_English get_listen_basic(int id) {
		Listen_English lesson = new Listen_English();
		Cursor cursor = this.getWritableDatabase().rawQuery(
				"select title,conversation,cauhoi,traloi,link_audio from listen_english where id = ?", new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			lesson.setTitle(cursor.getString(0));
			lesson.setConversation(giai_ma.giai_ma(cursor.getString(1)));
			lesson.setCauhoi(giai_ma.giai_ma(cursor.getString(2)));
			lesson.setTraloi(giai_ma.giai_ma(cursor.getString(3)));
			lesson.setLink_audio(giai_ma.giai_ma(cursor.getString(4)));
		}
		cursor.close();
		return lesson;
	}
}
