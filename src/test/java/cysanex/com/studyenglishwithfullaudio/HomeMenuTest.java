/*
 * Walks the home menu of MainActivity under Robolectric. click opens a button's screen through
 * AppHost.follow, tapRow does the same for a list row, and selectTab swipes a tab pager and
 * returns its fragment's list. Each test then checks the opened screen against the row or tab it
 * came from, using the bundled data, with the media player shadowed so play and pause work without
 * files.
 */
package cysanex.com.studyenglishwithfullaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cysanex.com.AppHost;
import cysanex.com.conversation.List_Story_Tow_Conver;

/** The home menu's jobs, each started from MainActivity as a user would, on the bundled data. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

	private Activity home;

	@Before
	public void openHome() {
		// Every source gets an empty MediaInfo, so the shadow player accepts any audio link.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Must come before the activity starts, so its AsyncTasks run where settle can watch them.
		AppHost.trackBackgroundTasks();
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.settle();
	}

	@Test
	public void numberedCategoryRowShowsConversationAndPlayStartsPlayer() {
		Activity list = click(home, R.id.btn_mot);
		assertEquals(ListConversation.class, list.getClass());
		assertEquals("I. Small Talk", text(list, R.id.tieu_de));
		ListView rows = (ListView) list.findViewById(R.id.story_detail_lisview);
		String row = rowText(rows, 0);

		List_Story_Tow story = (List_Story_Tow) tapRow(list, rows, 0);
		// List rows put their one-based number and a dot before the story title.
		assertEquals("1. " + text(story, R.id.story_title), row);
		assertConversationShown(story);

		story.findViewById(R.id.btn_play_story).performClick();
		// settle lets any work the play button posted finish before isPlaying is checked.
		AppHost.settle();
		assertTrue(story.mp.isPlaying());
		assertTrue(story.link_audio.startsWith("http://www.audio-mirror.example/Audio/"));
		// The player's data source must be exactly the lesson's link.
		assertEquals(DataSource.toDataSource(story.link_audio), shadowOf(story.mp).getDataSource());
		// The same button pauses on a second press.
		story.findViewById(R.id.btn_play_story).performClick();
		assertFalse(story.mp.isPlaying());

		// XXV is filled once, by get_data: each row once.
		Activity voting = click(home, R.id.btn_hai_lam);
		assertEquals("XXV. Voting", text(voting, R.id.tieu_de));
		ListView votingRows = (ListView) voting.findViewById(R.id.story_detail_lisview);
		// Two rows, not four, shows the list was filled once.
		assertEquals(2, votingRows.getAdapter().getCount());
		assertEquals("1. Going to the Polls", rowText(votingRows, 0));
		assertEquals("2. Registering to Vote", rowText(votingRows, 1));
	}

	@Test
	public void shortConversationsOneTabRowShowsListStory() {
		FragmentActivity tabs = (FragmentActivity) click(home, R.id.short_conversation_one);
		assertEquals(Short_Conversation_English_Fragment.class, tabs.getClass());
		// Index 1 is the second tab, titled Restaurant by Short_Conversation_English_Fragment.
		ListView rows = selectTab(tabs, 1, "Restaurant", Short_Conversation_Fragment_Basic_Tow.class,
				R.id.list_speaking_fragment_basic);
		String row = rowText(rows, 0);

		Activity story = tapRow(tabs, rows, 0);
		assertEquals(List_Story.class, story.getClass());
		// This list's rows show the bare title, with no number before it.
		assertEquals(row, text(story, R.id.story_title));
		assertConversationShown(story);
	}

	@Test
	public void dailyLifeRowShowsListStoryTowConver() {
		Activity list = click(home, R.id.toeic);
		assertEquals(Story_Detail.class, list.getClass());
		ListView rows = (ListView) list.findViewById(R.id.story_detail_lisview);
		String row = rowText(rows, 0);

		Activity story = tapRow(list, rows, 0);
		assertEquals(List_Story_Tow_Conver.class, story.getClass());
		assertEquals(row, "1. " + text(story, R.id.story_title));
		assertConversationShown(story);
	}

	@Test
	public void listeningTabRowAnswersAndScores() {
		FragmentActivity tabs = (FragmentActivity) click(home, R.id.listenenglish);
		assertEquals(Listen_Fragment.class, tabs.getClass());
		ListView rows = selectTab(tabs, 1, "Intermediate", Listen_Fragment_Intermedicate.class,
				R.id.list_title_listen_intermedicate);

		Activity lesson = tapRow(tabs, rows, 0);
		assertEquals(List_Listen.class, lesson.getClass());
		// The right options, as "View answer" shows them: "1.option" a line.
		String[] right = text(lesson, R.id.text_view_anser).split("\r\n");
		StringBuilder chosen = new StringBuilder();
		for (int q = 0; q < 4; q++) {
			// The lesson gives question views ids of 1000 plus their index, which is how they are
			// found here.
			View question = lesson.findViewById(1000 + q);
			String want = right[q].substring(right[q].indexOf('.') + 1).trim();
			int[] radios = { R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3 };
			for (int r = 0; r < 4; r++) {
				RadioButton option = (RadioButton) question.findViewById(radios[r]);
				// Questions 1-3 get the right option, question 4 a wrong one.
				if (option.getText().toString().equals(want) == (q < 3)) {
					option.performClick();
					chosen.append("ABCD".charAt(r)).append(". ").append(option.getText()).append("\n");
					break;
				}
			}
		}
		lesson.findViewById(R.id.btn_check_answer).performClick();

		TextView result = (TextView) lesson.findViewById(R.id.text_check_answer);
		assertEquals(View.VISIBLE, result.getVisibility());
		// Three right out of four gives 3/4; the summary lists each choice in question order, then
		// a line of asterisks.
		assertEquals("Your Answer :\n" + chosen + "*******\nYour Scrore: 3/4.", result.getText().toString());
	}

	@Test
	public void aboutShowsTextAndMailOffersChooser() {
		Activity about = click(home, R.id.about_menu);
		assertEquals(HelloJni.class, about.getClass());
		assertFalse(text(about, R.id.text_about).isEmpty());

		about.findViewById(R.id.email).performClick();
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the mail intent as EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// Exactly one recipient address.
		assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
	}

	@Test
	public void backAndExitShowRateOrExitDialogAndNoFinishesHome() {
		// Back shows a dialog but leaves home running; it is dismissed so the exit check below
		// sees a new one.
		AppHost.pressBack(home);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(home.isFinishing());
		ShadowDialog.getLatestDialog().dismiss();

		home.findViewById(R.id.exit_menu).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(R.id.btn_yes));

		// Choosing no closes the dialog and finishes home.
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(home.isFinishing());
	}

	private static Activity click(Activity from, int button) {
		from.findViewById(button).performClick();
		return AppHost.follow(from);
	}

	private static Activity tapRow(Activity host, ListView rows, int position) {
		// getView builds a fresh row view, so the click works whether or not the list has been
		// laid out; the position doubles as the id.
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
		return AppHost.follow(host);
	}

	private static String rowText(ListView rows, int position) {
		View row = rows.getAdapter().getView(position, null, rows);
		return ((TextView) row.findViewById(R.id.title)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Swipes to a tab, checks that the strip shows its title as the current one, and returns the list of its fragment. */
	private static ListView selectTab(FragmentActivity tabs, int index, String title, Class<?> fragment, int list) {
		ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
		// false jumps without smooth scrolling, and settle lets the pager attach the new fragment.
		pager.setCurrentItem(index, false);
		AppHost.settle();
		PagerTitleStrip strip = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof PagerTitleStrip) {
				strip = (PagerTitleStrip) pager.getChildAt(i);
			}
		}
		// The strip's children are the previous, current and next titles.
		assertEquals(title, ((TextView) strip.getChildAt(1)).getText().toString());
		// FragmentPagerAdapter keeps the current page's fragment in the manager, so the selected
		// tab is found by its class.
		for (Fragment tab : tabs.getSupportFragmentManager().getFragments()) {
			if (tab.getClass() == fragment) {
				return (ListView) tab.getView().findViewById(list);
			}
		}
		throw new AssertionError("no tab " + fragment);
	}

	/** The conversation's text is shown with '*' turned into line breaks, with a translation panel. */
	private static void assertConversationShown(Activity story) {
		String content = text(story, R.id.story_content);
		assertFalse(content.isEmpty());
		assertFalse(content.contains("*"));
		LinearLayout translate = (LinearLayout) story.findViewById(R.id.layout_translate);
		assertTrue(translate.getChildAt(0) instanceof Translate_Obj);
	}
}
