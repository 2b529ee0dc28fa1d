/*
 * Reads lessons from listen_english through the inherited database helper, which must already be
 * created and opened. getid and gettitle use the same filter and order, so their lists line up by
 * index. get_listen_basic then loads one lesson by an id the caller picked. Text fields pass
 * through MCrypt.giai_ma, which hands them back unchanged.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import cysanex.com.com.dictation.MCrypt;

/**
 * Serves the listen_english table (row_id, id, id_menu, title, conversation, cauhoi, traloi,
 * link_audio) of the prebuilt asset file, which DatabaseHandler_Short_Conversation_Mahoa copies and
 * opens: one row per lesson.
 */
public class DatabaseHandler_Listen_English_Mahoa extends DatabaseHandler_Short_Conversation_Mahoa {

	private final MCrypt giai_ma = new MCrypt();

	public DatabaseHandler_Listen_English_Mahoa(Context context) {
		super(context);
	}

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
			// title is stored as read; only the other four columns go through giai_ma.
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
