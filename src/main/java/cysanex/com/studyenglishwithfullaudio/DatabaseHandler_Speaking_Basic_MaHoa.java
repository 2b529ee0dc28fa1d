/*
 * Reads speaking_basic through the inherited helper, which must already be created and opened.
 * getid and gettitle group the rows into lessons and sort by id, so index i of both lists is the
 * same lesson. get_speaking_basic returns every row of the chosen lesson. Each text passes through
 * MCrypt.giai_ma, which returns it unchanged.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import cysanex.com.com.dictation.MCrypt;

/**
 * Serves the speaking_basic table (row_id, id, id_menu, title, conversation, link_audio) of the
 * prebuilt asset file, which DatabaseHandler_Short_Conversation_Mahoa copies and opens. A lesson
 * is the rows sharing one id; a menu is the lessons sharing one id_menu.
 */
public class DatabaseHandler_Speaking_Basic_MaHoa extends DatabaseHandler_Short_Conversation_Mahoa {

	private final MCrypt giai_ma = new MCrypt();

	public DatabaseHandler_Speaking_Basic_MaHoa(Context context) {
		super(context);
	}

	/** Lesson ids of a menu, ascending; gettitle gives their titles in the same order. */
	public ArrayList<Integer> getid(int id_menu) {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		Cursor cursor = this.getWritableDatabase().rawQuery(
				"select id from speaking_basic where id_menu = ? group by id order by id", new String[] { String.valueOf(id_menu) });
		while (cursor.moveToNext())
			ids.add(cursor.getInt(0));
		cursor.close();
		return ids;
	}

	public ArrayList<String> gettitle(int id_menu) {
		ArrayList<String> titles = new ArrayList<String>();
		Cursor cursor = this.getWritableDatabase().rawQuery(
				"select min(title) from speaking_basic where id_menu = ? group by id order by id", new String[] { String.valueOf(id_menu) });
		while (cursor.moveToNext())
			titles.add(giai_ma.giai_ma(cursor.getString(0)));
		cursor.close();
		return titles;
	}

	/** The rows of one lesson in row_id order; empty when the id is unknown. */
	public ArrayList<Speaking_Basic> get_speaking_basic(int id) {
		ArrayList<Speaking_Basic> rows = new ArrayList<Speaking_Basic>();
		Cursor cursor = this.getWritableDatabase().rawQuery(
				"select title,conversation,link_audio from speaking_basic where id = ? order by row_id", new String[] { String.valueOf(id) });
		while (cursor.moveToNext()) {
			// Each row carries its own title, text and audio link, giving one Speaking_Basic per
			// line of the lesson.
			Speaking_Basic row = new Speaking_Basic();
			row.setTitle(giai_ma.giai_ma(cursor.getString(0)));
			row.setContent(giai_ma.giai_ma(cursor.getString(1)));
			row.setLink_audio(giai_ma.giai_ma(cursor.getString(2)));
			rows.add(row);
		}
		cursor.close();
		return rows;
	}
}
