package cysanex.com.com.model;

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

/**
 * Helper over a prebuilt SQLite file shipped in assets, with the tables nghe_nang_cao and
 * listening. onCreate and onUpgrade do nothing, so both tables come only from the copied file.
 */
public class DatabaseHandler_Mix extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "nghe_nang_cao.sqlite";

	// Table names
	private static final String TABLE_MIX = "nghe_nang_cao";
	private static final String TABLE_LISTENING = "listening";
	/**
	 * Set by createDataBase to the folder where the helper creates DATABASE_NAME, so the copy
	 * replaces the empty file instead of landing beside it.
	 */
	private static String DB_PATH = "/data/data/cysanex.com.studyenglishwithfullaudio/databases/";
	private final Context myContext;

	private SQLiteDatabase myDataBase;
	private MCrypt giai_ma = new MCrypt();

	public DatabaseHandler_Mix(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
	}

	// Creating Tables
	public void createDataBase() throws IOException {
		DB_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent() + "/";

		// Existence is tested by opening the file directly, not through the helper's own version
		// handling.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database. It is closed at once, so the helper's next call opens
			// the copied file instead of a handle cached on the empty one.
			this.getReadableDatabase().close();

			// Overwrites the empty file byte for byte, so the asset's schema and rows become the
			// whole database.
			copyDataBase();

		}

	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DATABASE_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop. Each pass moves at most 1024
		// bytes, so a 5000-byte asset takes five passes.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DATABASE_NAME;
			// Any SQLiteException, from a missing file or one that cannot be opened, counts as
			// "does not exist" and leads to a fresh copy over it.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null ? true : false;
	}

	// open the database
	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DATABASE_NAME;
		// Opens a separate handle kept in myDataBase. The queries below use getWritableDatabase
		// instead. With CREATE_IF_NECESSARY, a missing file yields an empty database rather than
		// an error.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.CREATE_IF_NECESSARY);

	}

	@Override
	public void onCreate(SQLiteDatabase arg0) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}

	@Override
	public synchronized void close() {
		// myDataBase is null unless openDataBase ran; close shuts both handles.
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	/**
	 * Returns an empty Books when no row matches. If several rows match, each overwrites the
	 * fields, so the last one read wins.
	 */
	public Books get_books(String row_id) {
		Books books = new Books();
		String selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from nghe_nang_cao where row_id = ?";

		// 2. picked group to get database instance
		SQLiteDatabase db = this.getWritableDatabase();

		// 3. go over each row and fill Books
		Cursor cursor = db.rawQuery(selectQuery,
				new String[] { String.valueOf(row_id) });

		// Columns are read by position 0 to 8 in SELECT order, so the query and the setters must
		// change together.
		if (cursor.moveToFirst()) {
			do {
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				books.setLink_mp3(cursor.getString(5));
				books.setText(cursor.getString(6));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

			} while (cursor.moveToNext());
		}
		cursor.close();
		return books;
	}

	/**
	 * thich is compared as text, so only rows holding exactly '1' are returned. Rows are returned
	 * in no stated order.
	 */
	public ArrayList<Books> get_book_list_thich() {
		ArrayList<Books> arr_books = new ArrayList<Books>();
		String selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from nghe_nang_cao where thich = '1'";

		// 2. picked group to get database instance
		SQLiteDatabase db = this.getWritableDatabase();

		// 3. go over each row, build Books and add it to list
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Books books = new Books();
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				books.setLink_mp3(cursor.getString(5));
				books.setText(cursor.getString(6));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

				arr_books.add(books);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return arr_books;
	}

	public ArrayList<Books> get_book_list_thich_listening() {
		ArrayList<Books> arr_books = new ArrayList<Books>();
		String selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from listening where thich = '1'";

		// 2. picked group to get database instance
		SQLiteDatabase db = this.getWritableDatabase();

		// 3. go over each row, build Books and add it to list
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Books books = new Books();
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				// Listening rows hold link_mp3 and text encoded, and both are decoded here. The
				// mp3 value is trimmed before the extension is added, e.g. a decoded "a1 " gives
				// "a1.mp3".
				books.setLink_mp3(giai_ma.giai_ma(cursor.getString(5)).trim()
						+ ".mp3");
				books.setText(giai_ma.giai_ma(cursor.getString(6)));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

				arr_books.add(books);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return arr_books;
	}

	/**
	 * Rows from nghe_nang_cao are returned as stored, with no decoding.
	 */
	public ArrayList<Books> get_book_list_all() {
		ArrayList<Books> arr_books = new ArrayList<Books>();
		String selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from nghe_nang_cao";

		// 2. picked group to get database instance
		SQLiteDatabase db = this.getWritableDatabase();

		// 3. go over each row, build Books and add it to list
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Books books = new Books();
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				books.setLink_mp3(cursor.getString(5));
				books.setText(cursor.getString(6));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

				arr_books.add(books);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return arr_books;
	}

	/**
	 * Runs one query each for id_story 1 to 6 and appends the results in that order. Rows with any
	 * other id_story are never returned, and an empty group adds nothing.
	 */
	public ArrayList<Books> get_book_list_all_listening() {
		ArrayList<Books> arr_books = new ArrayList<Books>();
		String id_story = "1";
		String selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from listening where id_story = "
				+ id_story
				+ " order by row_id*1 asc";
		// 2. picked group to get database instance
		SQLiteDatabase db = this.getWritableDatabase();

		// 3. go over each row, build Books and add it to list
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Books books = new Books();
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				books.setLink_mp3(giai_ma.giai_ma(cursor.getString(5)).trim()
						+ ".mp3");
				books.setText(giai_ma.giai_ma(cursor.getString(6)));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

				arr_books.add(books);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// Next group; the same decoding applies as in the first block.
		id_story = "2";
		selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from listening where id_story = "
				+ id_story
				+ " order by row_id*1 asc";
		// 3. go over each row, build Books and add it to list
		cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Books books = new Books();
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				books.setLink_mp3(giai_ma.giai_ma(cursor.getString(5)).trim()
						+ ".mp3");
				books.setText(giai_ma.giai_ma(cursor.getString(6)));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

				arr_books.add(books);
			} while (cursor.moveToNext());
		}
		cursor.close();
		id_story = "3";
		selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from listening where id_story = "
				+ id_story
				+ " order by row_id*1 asc";
		// 3. go over each row, build Books and add it to list
		cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Books books = new Books();
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				books.setLink_mp3(giai_ma.giai_ma(cursor.getString(5)).trim()
						+ ".mp3");
				books.setText(giai_ma.giai_ma(cursor.getString(6)));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

				arr_books.add(books);
			} while (cursor.moveToNext());
		}
		cursor.close();
		id_story = "4";
		selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from listening where id_story = "
				+ id_story
				+ " order by row_id*1 asc";
		cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Books books = new Books();
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				books.setLink_mp3(giai_ma.giai_ma(cursor.getString(5)).trim()
						+ ".mp3");
				books.setText(giai_ma.giai_ma(cursor.getString(6)));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

				arr_books.add(books);
			} while (cursor.moveToNext());
		}
		cursor.close();
		id_story = "5";
		selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from listening where id_story = "
				+ id_story
				+ " order by row_id*1 asc";
		// 3. go over each row, build Books and add it to list
		cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Books books = new Books();
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				books.setLink_mp3(giai_ma.giai_ma(cursor.getString(5)).trim()
						+ ".mp3");
				books.setText(giai_ma.giai_ma(cursor.getString(6)));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

				arr_books.add(books);
			} while (cursor.moveToNext());
		}
		cursor.close();
		id_story = "6";
		selectQuery = "select row_id,"
				+ "      id_story,"
				+ "      title,"
				+ "      loai,"
				+ "      link_img,"
				+ "      link_mp3,"
				+ "      text,"
				+ "      thich,"
				+ "      them"
				+ " from listening where id_story = "
				+ id_story
				+ " order by row_id*1 asc";
		cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Books books = new Books();
				books.setRow_id(cursor.getString(0));
				books.setId_story(cursor.getString(1));
				books.setTitle(cursor.getString(2));
				books.setLoai(cursor.getString(3));
				books.setLink_img(cursor.getString(4));
				books.setLink_mp3(giai_ma.giai_ma(cursor.getString(5)).trim()
						+ ".mp3");
				books.setText(giai_ma.giai_ma(cursor.getString(6)));
				books.setThich(cursor.getString(7));
				books.setThem(cursor.getString(8));

				arr_books.add(books);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return arr_books;
	}

	/**
	 * bang is the table name and is placed into the SQL unbound, so it must be nghe_nang_cao or
	 * listening. Returns true whenever update did not throw, including when no row matched row_id.
	 */
	public boolean set_thich(String row_id, String value, String bang) {
		// 1. get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();
		boolean check = false;
		try {
			// 2. update
			ContentValues cv = new ContentValues(); // this is a key value pair
			// The value is stored as text; '1' is the value the thich lists above match on.
			cv.put("thich", value);

			db.update(bang, cv, "row_id = ?",
					new String[] { String.valueOf(row_id) });
			check = true;
		} catch (Exception e) {
		}
		return check;
	}

}
