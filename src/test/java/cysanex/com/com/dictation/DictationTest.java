/*
 * Robolectric tests of the dictation screens. Each test builds MainActivity3 or MainActivity, taps
 * a menu button, launches the screen it asked for through AppHost.follow, then taps list rows into
 * List_Story_Tow and checks titles, playback, the transcript and the liked lists against the
 * bundled data. Likes are written through, so later lists opened from the same home see them.
 * setUp must run trackBackgroundTasks before any activity exists, and tearDown settles leftover
 * work.
 */
package cysanex.com.com.dictation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import cysanex.com.AppHost;
import cysanex.com.studyenglishwithfullaudio.R;

@RunWith(RobolectricTestRunner.class)
public class DictationTest {

	@Before
	public void setUp() {
		// Any audio source gets an empty MediaInfo, so the shadow player can prepare and play
		// without a registered file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		AppHost.trackBackgroundTasks();
	}

	@After
	public void tearDown() {
		AppHost.settle();
	}

	private static MainActivity3 startHome() {
		// Building through setup runs the full create, start and resume path; settle then waits
		// out the loading tasks.
		MainActivity3 home = Robolectric.buildActivity(MainActivity3.class).setup().get();
		AppHost.settle();
		return home;
	}

	/** Taps a menu button of the dictation home and opens the list it asks for. */
	private static Story_Detail3 open(MainActivity3 home, int button) {
		home.findViewById(button).performClick();
		return (Story_Detail3) AppHost.follow(home);
	}

	private static ListView rows(Activity list) {
		return (ListView) list.findViewById(R.id.story_detail_lisview);
	}

	private static ListViewItems item(Activity list, int pos) {
		return (ListViewItems) rows(list).getAdapter().getItem(pos);
	}

	private static int firstNotLiked(Activity list) {
		ListAdapter adapter = rows(list).getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A row counts as liked only when getThich is exactly "1"; null or "0" both count as
			// not liked.
			if (!"1".equals(item(list, i).getThich())) {
				return i;
			}
		}
		throw new AssertionError("every row is liked");
	}

	private static List<String> rowIds(Activity list) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < rows(list).getAdapter().getCount(); i++) {
			ids.add(item(list, i).getRow_id());
		}
		return ids;
	}

	/** Taps a row of a list screen; returns the intent it starts. */
	private static Intent tapRow(Activity list, int pos) {
		ListView rows = rows(list);
		// getView builds a fresh row, so the click works whether or not the list has laid it out;
		// the position doubles as the id.
		rows.performItemClick(rows.getAdapter().getView(pos, null, rows), pos, pos);
		return shadowOf(list).getNextStartedActivity();
	}

	private static List_Story_Tow openRow(Activity list, int pos) {
		return (List_Story_Tow) AppHost.start(tapRow(list, pos));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void chapterLessonPlaysShowsItsTextAndALikeListsItUnderLikedDictation() {
		MainActivity3 home = startHome();
		// Back on home must raise a dialog and leave the activity running.
		AppHost.pressBack(home);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(home.isFinishing());
		Story_Detail3 chapter = open(home, R.id.chapter1);
		assertEquals("By Dictation - Chapter 1", text(chapter, R.id.tieu_de));
		assertEquals(40, rows(chapter).getAdapter().getCount());
		// A recreated home (a rotation) fills the shared chapter lists anew, not on top.
		home = Robolectric.buildActivity(MainActivity3.class).setup().get();
		chapter = open(home, R.id.chapter1);
		// Still 40, not 80: the second home's fill replaced the first.
		assertEquals(40, rows(chapter).getAdapter().getCount());
		// A row not yet liked is picked, so the like below changes its state.
		int pos = firstNotLiked(chapter);
		ListViewItems row = item(chapter, pos);

		List_Story_Tow lesson = openRow(chapter, pos);
		assertEquals(row.getTieu_de(), text(lesson, R.id.dictation_title));
		lesson.findViewById(R.id.dictation_play).performClick();
		assertTrue(lesson.mp.isPlaying());

		TextView transcript = (TextView) lesson.findViewById(R.id.dictation_text);
		assertEquals(View.GONE, transcript.getVisibility());
		lesson.findViewById(R.id.dictation_show_text).performClick();
		assertEquals(View.VISIBLE, transcript.getVisibility());
		// The transcript stores line breaks as '*' and is trimmed after they are replaced.
		assertEquals(row.getText().replace("*", "\n").trim(), transcript.getText().toString());

		// Checking before the like proves that the liked list gained the row because of it.
		assertFalse(rowIds(open(home, R.id.thick_dictation)).contains(row.getRow_id()));
		lesson.findViewById(R.id.dictation_like).performClick();
		// The test expects the like to show on the very row object the chapter list holds.
		assertEquals("1", row.getThich());
		assertEquals("Unlike", text(lesson, R.id.dictation_like));
		assertTrue(rowIds(open(home, R.id.thick_dictation)).contains(row.getRow_id()));
	}

	/** Liked Listening rows belong to the listening table: an unlike from there must reach it. */
	@Test
	public void level6ListsListeningRowsAndAnUnlikeFromLikedListeningTakesItOff() {
		MainActivity3 home = startHome();
		Story_Detail3 level = open(home, R.id.level6);
		assertEquals("By Listening - Level 6", text(level, R.id.tieu_de));
		assertEquals(90, rows(level).getAdapter().getCount());
		// Opens the database file under the app's database path read-only, so the check cannot
		// change it.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				home.getDatabasePath("nghe_nang_cao.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		for (int i = 0; i < 90; i++) {
			ListViewItems row = item(level, i);
			assertEquals("listening", row.getBang());
			// Each of the 90 rows must belong to table listening and carry the title stored for
			// its row_id.
			Cursor c = db.rawQuery("select title from listening where row_id = ?", new String[] { row.getRow_id() });
			assertTrue(c.moveToFirst());
			assertEquals(c.getString(0), row.getTieu_de());
			c.close();
		}
		db.close();

		int first = firstNotLiked(level);
		ListViewItems row = item(level, first);
		openRow(level, first).findViewById(R.id.dictation_like).performClick();
		Story_Detail3 liked = open(home, R.id.thick_listening);
		int pos = rowIds(liked).indexOf(row.getRow_id());
		assertTrue(pos >= 0);

		// Unliking from the liked list must reach the listening table the row came from, so a
		// reopened liked list no longer holds it.
		openRow(liked, pos).findViewById(R.id.dictation_like).performClick();
		assertFalse(rowIds(open(home, R.id.thick_listening)).contains(row.getRow_id()));
	}

	@Test
	public void rateDialogComesOnTheFifthStartAndRateOpensThisAppsStorePage() {
		// Each startHome is one more start; the first four show no rate dialog.
		for (int start = 1; start <= 4; start++) {
			startHome();
			assertNull("start " + start, ShadowAlertDialog.getLatestAlertDialog());
		}
		MainActivity3 home = startHome();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		// The positive button opens the store page for this package.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=cysanex.com.studyenglishwithfullaudio",
				shadowOf(home).getNextStartedActivity().getDataString());
		// reset clears the latest dialog, so the null check sees only what the sixth start shows:
		// after rating, no dialog comes.
		ShadowAlertDialog.reset();
		startHome();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void dictationHomeLevelRowOpensTheLessonAndAboutOpensAndClosesItsPanel() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.settle();

		home.findViewById(R.id.level_6).performClick();
		Story_Detail level = (Story_Detail) AppHost.follow(home);
		assertEquals("By Listening Level 6", text(level, R.id.tieu_de));
		assertEquals(90, rows(level).getAdapter().getCount());
		ListViewItems row = item(level, 3);
		Intent open = tapRow(level, 3);
		assertEquals(row.getRow_id(), open.getStringExtra(Story_Detail.ID_TRUYEN));
		List_Story_Tow lesson = (List_Story_Tow) AppHost.start(open);
		assertEquals(row.getTieu_de(), text(lesson, R.id.dictation_title));
		// Its favourites, in listening mode, hold the liked row, and an unlike from there takes it off.
		lesson.findViewById(R.id.dictation_like).performClick();
		((Global) home.getApplication()).setMenu("thich");
		// The mode was just set on the application object, so a Story_Detail built without an
		// intent opens the favourites list.
		Story_Detail liked = Robolectric.buildActivity(Story_Detail.class).setup().get();
		int pos = rowIds(liked).indexOf(row.getRow_id());
		AppHost.start(tapRow(liked, pos)).findViewById(R.id.dictation_like).performClick();
		// A fresh Story_Detail reads the favourites again, and they must no longer hold the row.
		assertFalse(rowIds(Robolectric.buildActivity(Story_Detail.class).setup().get()).contains(row.getRow_id()));

		View about = home.findViewById(R.id.layout_chua_about);
		assertEquals(View.GONE, about.getVisibility());
		home.findViewById(R.id.btn_about).performClick();
		// Two seconds of looper time let the panel's toggle finish before its visibility is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, about.getVisibility());
		home.findViewById(R.id.btn_about).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, about.getVisibility());

		AppHost.pressBack(home);
		// Back here raises an AlertDialog instead of finishing.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void dictationAboutScreenStartsWithItsNativeLibrary() {
		HelloJni about = Robolectric.buildActivity(HelloJni.class).setup().get();
		assertFalse(about.isFinishing());
		// The native call must return this exact greeting.
		assertEquals("Hello from JNI !", about.stringFromJNI());
	}
}
