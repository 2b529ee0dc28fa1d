package cysanex.com.studyenglishwithfullaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import cysanex.com.AppHost;
import cysanex.com.com.dictation.MainActivity3;

/** The jobs that call outside services, run through the stand-in of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceStandInTest {
	private static final String APP = "listen_english_full_audio";
	private static Path folder;
	/**
	 * Port returned by AppHost.startStandIn; tests point the app back at it after pointing it
	 * elsewhere.
	 */
	private static int port;

	@BeforeClass
	public static void startStandIn() throws Exception {
		folder = Files.createTempDirectory("stand-in");
		Path audio = Files.createDirectories(folder.resolve("audio"));
		for (File mp3 : new File("stubs/server/audio").listFiles()) {
			Files.copy(mp3.toPath(), audio.resolve(mp3.getName()));
		}
		port = AppHost.startStandIn(folder.toString(), folder.resolve("stand-in.log").toFile());
	}

	@AfterClass
	public static void stopStandIn() {
		AppHost.stopStandIn();
	}

	@Before
	public void pointAtStandIn() throws Exception {
		Path json = folder.resolve("json");
		if (Files.exists(json)) {
			// Files.walk includes json itself, so the whole tree goes and store recreates it;
			// reverse order puts children before their folder, because File.delete fails quietly
			// on a non-empty folder and old answers would then survive into the next test.
			try (Stream<Path> old = Files.walk(json)) {
				old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
		AppHost.pointAt(port);
		// Gives every data source an empty MediaInfo, so the shadow player accepts any file or
		// URL; Robolectric's ShadowMediaPlayer otherwise rejects a source it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		AppHost.trackBackgroundTasks();
	}

	@Test
	public void countryUsOpensDictationHomeIsKeptAndItsFeedLabelsMoreApps() throws Exception {
		// Country us is expected to send the splash to the dictation home, MainActivity3, whose
		// button label and link come from the lesson-feed host rather than the app config.
		store("www.app-service.example", "{\"data\":{\"country\":\"us\",\"state\":\"1\"}}");
		store("www.lessonfeed.example", "{\"data\":{\"status_app\":\"1\",\"title_app_quang_cao_1\":\"Our apps\","
				+ "\"link_app_quang_cao_1\":\"https://play.google.com/store/apps/details?id=example.more\"}}");
		Activity home = startAtSplash();
		assertEquals(MainActivity3.class, home.getClass());

		Button more = (Button) home.findViewById(R.id.btn_more_app);
		assertEquals("Our apps", more.getText().toString());
		assertEquals("market://details?id=example.more", clickAndGetUri(home, more));

		// stored: the next start asks nothing, so a changed answer does not matter
		store("www.app-service.example", "{\"data\":{\"country\":\"vn\",\"state\":\"1\"}}");
		assertEquals(MainActivity3.class, startAtSplash().getClass());
	}

	@Test
	public void countryVnOpensHomeMenuShapedByConfig() throws Exception {
		// Country vn leads to MainActivity, whose menu is then shaped by the app-config answer
		// stored beside it.
		store("www.app-service.example", "{\"data\":{\"country\":\"vn\",\"state\":\"1\"}}");
		store("www.app-config.example", "{\"data\":{\"version\":\"2\",\"title_app_quang_cao_1\":\"Pro courses\","
				+ "\"link_app_quang_cao_1\":\"https://play.google.com/store/apps/details?id=example.courses\","
				+ "\"status_app\":\"0\",\"link_app_replace\":\"https://play.google.com/store/apps/details?id=example.newer\","
				+ "\"remove_face\":\"0\",\"an_listening\":\"1\",\"an_quangcao\":\"0\"}}");
		Activity home = startAtSplash();
		assertEquals(MainActivity.class, home.getClass());

		// an_listening "1" is expected to hide Listening, while the title_app_quang_cao_1 and link
		// pair fills the courses button, which stays hidden by default (see
		// withStandInDownDefaultsStay).
		assertEquals(View.GONE, home.findViewById(R.id.listenenglish).getVisibility());
		Button courses = (Button) home.findViewById(R.id.englishcourses);
		assertEquals(View.VISIBLE, courses.getVisibility());
		assertEquals("Pro courses", courses.getText().toString());
		assertEquals("market://details?id=example.courses", clickAndGetUri(home, courses));

		// status_app "0": the menu asks for an update instead of opening the screen
		assertNull(clickAndGetUri(home, home.findViewById(R.id.toeic)));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Update this app", shadowOf(prompt).getTitle().toString());
		// The positive button opens link_app_replace, again rewritten to a market URI; settle lets
		// the click's work run before the started activity is read.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.settle();
		assertEquals("market://details?id=example.newer", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void listeningDownloadsItsAudioAndPlaysIt() throws Exception {
		// open settles the home menu, clicks Listening and follows to the tab screen; row 0 of the
		// basic list then starts a lesson.
		Activity tabs = open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.listenenglish);
		ListView rows = (ListView) tabs.findViewById(R.id.list_title_listen_basic);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Activity lesson;
		// While this socket is open, the lesson's download breaks off; try-with-resources closes
		// the socket once the lesson has been followed.
		try (ServerSocket dropped = AppHost.dropDownloads()) {
			lesson = AppHost.follow(tabs);
		}
		assertEquals(List_Listen.class, lesson.getClass());
		// The audio path is <external storage>/<app_name>/listen/<ID_ARTICAL extra>, with no
		// extension added.
		File audio = new File(Environment.getExternalStorageDirectory() + "/" + lesson.getString(R.string.app_name)
				+ "/listen/" + lesson.getIntent().getStringExtra("com.example.studyenglishwithfullaudio.ID_ARTICAL"));
		// a download that broke off leaves no file to be taken for the audio
		assertFalse(audio.exists());

		AppHost.pointAt(port);
		ActivityController<List_Listen> again = Robolectric.buildActivity(List_Listen.class, lesson.getIntent()).setup();
		AppHost.settle();
		lesson = again.get();
		assertTrue(audio.length() > 1000);
		assertEquals(100, ((ProgressBar) lesson.findViewById(R.id.progress_load_audio)).getProgress());

		lesson.findViewById(R.id.btn_play).performClick();
		assertTrue(player(lesson).isPlaying());
		// closed while it plays (a rotation): the seek bar's updates stop with the player
		shadowOf(player(lesson)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		again.destroy();
		// A second of main-looper time lets any still-posted update run; under EMULATE, one that
		// touches the released player fails the test.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void listeningOpenedOfflineDownloadsOnceTheNetworkConnectsAndPlays() throws Exception {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A CONNECTING network is expected to count as offline, so the lesson opens with the
		// no-internet dialog.
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		List_Listen lesson = Robolectric.buildActivity(List_Listen.class,
				new Intent().putExtra("com.example.studyenglishwithfullaudio.ID_ARTICAL", "1")).setup().get();
		assertEquals("Not Connect To Internet !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Gives 2.5 seconds of real time, which the paused looper's clock does not count, for the
		// lesson to notice the connection; settle then runs what it posted, and the audio must be
		// ready to play.
		Thread.sleep(2500);
		AppHost.settle();
		lesson.findViewById(R.id.btn_play).performClick();
		assertTrue(player(lesson).isPlaying());
	}

	@Test
	public void streamingListeningLessonPlaysAndStopsItsUpdatesWhenClosed() throws Exception {
		ActivityController<List_Listenbk1> screen = Robolectric.buildActivity(List_Listenbk1.class,
				new Intent().putExtra("com.example.studyenglishwithfullaudio.ID_ARTICAL", "1")).setup();
		// settle lets the screen's start-up work finish before Play is pressed.
		AppHost.settle();
		screen.get().findViewById(R.id.btn_play).performClick();
		assertTrue(player(screen.get()).isPlaying());
		shadowOf(player(screen.get())).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		// Same check as for the downloaded lesson: after destroy, a second of looper time must
		// pass with no update reaching the released player.
		screen.destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void speakingLessonDownloadsEachRowsAudioAndPlaysTheTappedRow() throws Exception {
		Activity lessons = Robolectric.buildActivity(List.class,
				new Intent().putExtra(List.EXTRA_MESSAGE, "2")).setup().get();
		ListView titles = (ListView) lessons.findViewById(R.id.list_artical);
		assertEquals("2. Expressing Opinions", ((NavDrawerItem) titles.getAdapter().getItem(2)).getTitle());
		titles.performItemClick(titles.getChildAt(2), 2, 2);
		// peek leaves the intent queued, so AppHost.follow(lessons) can still start it after the
		// broken downloads.
		Intent open = shadowOf(lessons).peekNextStartedActivity();
		File folder = new File(Environment.getExternalStorageDirectory() + "/" + lessons.getString(R.string.app_name)
				+ "/Speaking/436/");
		// downloads that broke off leave no file to be taken for a row's audio, on either copy of the screen
		try (ServerSocket dropped = AppHost.dropDownloads()) {
			// setClass changes only the target, so this copy of the screen gets the same extras,
			// lesson id included, as the original.
			AppHost.start(new Intent(open).setClass(lessons, List_Detail_bk_down_normal.class));
			assertFalse(new File(folder, "1.mp3").exists());
			AppHost.start(open);
			assertFalse(new File(folder, "1.mp3").exists());
		}

		AppHost.pointAt(port);
		Activity lesson = AppHost.follow(lessons);
		// The list passes lesson id 436 on, which is also the folder that each row's audio lands
		// in.
		assertEquals("436", lesson.getIntent().getStringExtra(List.EXTRA_MESSAGE));
		assertTrue(new File(folder, "1.mp3").length() > 1000);
		ListView rows = (ListView) lesson.findViewById(R.id.list_artical_detail);
		// Row 1's spinner is expected to be hidden once its audio is on disk.
		assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.progressBar1).getVisibility());

		rows.performItemClick(rows.getChildAt(1), 1, 1);
		assertTrue(player(lesson).isPlaying());

		// Back held down: its repeats leave the released player alone
		shadowOf(player(lesson)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		lesson.dispatchKeyEvent(back);
		// changeTimeRepeat copies the press with repeat count 1, the event a held key sends after
		// the first; under EMULATE, any touch of the released player here fails.
		lesson.dispatchKeyEvent(KeyEvent.changeTimeRepeat(back, back.getEventTime(), 1));
	}

	@Test
	public void translationShowsStandInAnswerForPickedLanguage() throws Exception {
		// short_conversation_one leads to a tab screen whose first speaking row opens a story with
		// text to translate.
		Activity tabs = open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.short_conversation_one);
		ListView rows = (ListView) tabs.findViewById(R.id.list_speaking_fragment_basic);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Activity story = AppHost.follow(tabs);

		story.findViewById(R.id.Vietnamese).performClick();
		story.findViewById(R.id.btn_translate).performClick();
		AppHost.settle();
		String content = ((TextView) story.findViewById(R.id.story_content)).getText().toString();
		String shown = ((TextView) story.findViewById(R.id.textview_translated)).getText().toString();
		assertEquals("[vi] " + content, shown.trim());

		// A second request that gets no answer shows the error, not the earlier translation.
		AppHost.pointAt(AppHost.freePort());
		story.findViewById(R.id.btn_translate).performClick();
		AppHost.settle();
		assertEquals("Error", ((TextView) story.findViewById(R.id.textview_translated)).getText().toString());
	}

	@Test
	public void withStandInDownDefaultsStay() throws Exception {
		// With nothing at the service port every lookup fails, and the menu must keep its layout
		// defaults: Listening shown, courses hidden, and TOEIC opening Story_Detail directly.
		AppHost.pointAt(AppHost.freePort());
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.settle();

		assertEquals(View.VISIBLE, home.findViewById(R.id.listenenglish).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.englishcourses).getVisibility());
		assertEquals(Story_Detail.class, open(home, R.id.toeic).getClass());
	}

	/** The screen's own player, which it keeps in its field mp. */
	private static MediaPlayer player(Activity screen) throws Exception {
		// getDeclaredField looks only at the screen's own class, so a screen that inherits mp
		// instead of declaring it throws NoSuchFieldException; setAccessible lets a private field
		// be read.
		Field mp = screen.getClass().getDeclaredField("mp");
		mp.setAccessible(true);
		return (MediaPlayer) mp.get(screen);
	}

	private static Activity startAtSplash() {
		// Builds the splash, lets its background lookups finish, then follows to the screen it
		// started.
		Activity splash = Robolectric.buildActivity(Tai_Anh.class).setup().get();
		AppHost.settle();
		return AppHost.follow(splash);
	}

	private static Activity open(Activity from, int button) {
		// Settling first finishes the screen's pending work, and clearing earlier starts makes
		// follow see only what this click opens.
		AppHost.settle();
		shadowOf(from).clearNextStartedActivities();
		from.findViewById(button).performClick();
		return AppHost.follow(from);
	}

	/** Clicks and returns the address of the page the click opened, or null when it opened nothing. */
	private static String clickAndGetUri(Activity activity, View view) {
		// Clearing first stops an earlier intent from being taken as this click's;
		// getNextStartedActivity removes the intent it returns.
		shadowOf(activity).clearNextStartedActivities();
		view.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getDataString();
	}

	private static void store(String host, String json) throws Exception {
		Path dir = Files.createDirectories(folder.resolve("json").resolve(host));
		Files.write(dir.resolve(APP + ".json"), json.getBytes(StandardCharsets.UTF_8));
	}
}
