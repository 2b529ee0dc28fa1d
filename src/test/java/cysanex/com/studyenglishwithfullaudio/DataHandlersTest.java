/*
 * Checks the two database handlers directly. Each helper builds a handler on the Robolectric
 * application, then calls createDataBase before openDataBase, the order the handlers need, and
 * every test closes what it opened. The tests cover one label's lesson list, stored country and
 * state, liked lists following set_thich, and the order of all listening rows.
 */
package cysanex.com.studyenglishwithfullaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cysanex.com.com.model.Books;
import cysanex.com.com.model.DatabaseHandler_Mix;

/** The first commit's handlers on the shipped data, opened as the screens open them. */
@RunWith(RobolectricTestRunner.class)
public class DataHandlersTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private DatabaseHandler_Short_Conversation_Mahoa shortDb() throws Exception {
		DatabaseHandler_Short_Conversation_Mahoa db = new DatabaseHandler_Short_Conversation_Mahoa(context);
		db.createDataBase();
		db.openDataBase();
		return db;
	}

	private DatabaseHandler_Mix mixDb() throws Exception {
		DatabaseHandler_Mix db = new DatabaseHandler_Mix(context);
		db.createDataBase();
		db.openDataBase();
		return db;
	}

	/** "XIX. Travel" lists just its own two lessons, in title order, like any other label. */
	@Test
	public void travelLabelListsOnlyItsOwnLessonsInTitleOrder() throws Exception {
		DatabaseHandler_Short_Conversation_Mahoa db = shortDb();
		ArrayList<Short_Conversation> travel = db.get_list_short_conversation_tow("intermedicate_listen", "XIX. Travel");
		db.close();

		assertEquals(2, travel.size());
		assertEquals("Missing the Train", travel.get(0).getTitle());
		assertEquals("Packing for a Trip", travel.get(1).getTitle());
	}

	/** Country and state read "xxx" until stored, and the stored values outlive the handler. */
	@Test
	public void countryAndStateAreXxxUntilStored() throws Exception {
		DatabaseHandler_Short_Conversation_Mahoa db = shortDb();
		assertEquals("xxx", db.get_country());
		assertEquals("xxx", db.get_state());
		assertTrue(db.set_country("vn"));
		assertTrue(db.set_state("CA"));
		db.close();

		// A new handler on the same file reads the stored values, so they live in the database,
		// not in the handler.
		db = shortDb();
		assertEquals("vn", db.get_country());
		assertEquals("CA", db.get_state());
		db.close();
	}

	/** A like lands in its own table's liked list, and unliking takes it out again. */
	@Test
	public void likedLessonsFollowSetThich() throws Exception {
		DatabaseHandler_Mix db = mixDb();
		int dictation = db.get_book_list_thich().size();
		int listening = db.get_book_list_thich_listening().size();
		// set_thich takes a row_id, the flag and the table name; "77" goes to nghe_nang_cao and
		// "300" to listening.
		db.set_thich("77", "1", "nghe_nang_cao");
		db.set_thich("300", "1", "listening");

		assertEquals(dictation + 1, db.get_book_list_thich().size());
		ArrayList<Books> liked = db.get_book_list_thich_listening();
		assertEquals(listening + 1, liked.size());
		Books book = null;
		for (Books b : liked)
			if ("300".equals(b.getRow_id()))
				book = b;
		// The liked listening row carries one of six audio links; book is null if row 300 is
		// absent, and this line then throws.
		assertTrue(book.getLink_mp3().matches("http://.*/audio[1-6]\\.mp3"));

		// Flag "0" takes the row off, bringing the count back to where it started.
		db.set_thich("300", "0", "listening");
		assertEquals(listening, db.get_book_list_thich_listening().size());
		db.close();
	}

	/** Listening comes back story 1 to 6, row_id ascending in each, so Level 6 ends at index 570. */
	@Test
	public void allListeningKeepsStoryOrder() throws Exception {
		DatabaseHandler_Mix db = mixDb();
		ArrayList<Books> all = db.get_book_list_all_listening();
		assertEquals(160, db.get_book_list_all().size());
		db.close();

		assertTrue(all.size() > 570);
		for (int i = 1; i < all.size(); i++) {
			int story = Integer.parseInt(all.get(i).getId_story());
			int before = Integer.parseInt(all.get(i - 1).getId_story());
			// Each step moves to the next story or stays in it with a larger row_id, so the
			// stories are contiguous and none is skipped.
			assertTrue(story == before + 1 || story == before
					&& Integer.parseInt(all.get(i).getRow_id()) > Integer.parseInt(all.get(i - 1).getRow_id()));
		}
		assertEquals("1", all.get(0).getId_story());
		// Given the order above, index 570 falling in story 6 means stories 1 to 5 hold at most
		// 570 rows.
		assertEquals("6", all.get(570).getId_story());
	}
}
