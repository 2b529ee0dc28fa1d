package cysanex.com.studyenglishwithfullaudio;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import cysanex.com.AppHost;

/**
 * The start (README): `mvn -q test -Dtest=StartApp`. Not part of the test run. Starts the service
 * stand-in of stubs/server, points the app at it (service.host, and http.proxyHost/Port for the
 * audio), launches the app at Tai_Anh in Robolectric, follows the screens it opens until they
 * settle, then prints the last screen and writes its picture to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The buildDir system property, defaulting to target, chooses where the log and the
		// picture go.
		File target = new File(System.getProperty("buildDir", "target"));
		try {
			AppHost.startStandIn("stubs/server", new File(target, "stand-in.log"));
		} catch (IllegalStateException e) {
			System.out.println("the service stand-in did not start; the app runs with no service reachable");
		}
		try {
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
			AppHost.trackBackgroundTasks();
			Activity screen = Robolectric.buildActivity(Tai_Anh.class).setup().get();
			AppHost.settle();
			// follow returns null once the current screen has started nothing more, which ends the
			// loop on the last screen.
			for (Activity next = AppHost.follow(screen); next != null; next = AppHost.follow(screen)) {
				screen = next;
			}
			System.out.println("screen: " + screen.getClass().getName());
			for (String line : AppHost.visibleText(screen)) {
				System.out.println("  " + line);
			}
			File picture = new File(target, "start-screen.png");
			AppHost.snapshot(screen, picture);
			System.out.println("picture: " + picture);
		} finally {
			AppHost.stopStandIn();
		}
	}
}
