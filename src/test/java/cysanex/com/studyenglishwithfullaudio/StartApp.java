package cysanex.com.studyenglishwithfullaudio;

import android.app.Activity;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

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
		Process standIn = startStandIn();
		try {
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
			AppHost.trackBackgroundTasks();
			Activity screen = Robolectric.buildActivity(Tai_Anh.class).setup().get();
			AppHost.settle();
			for (Activity next = AppHost.follow(screen); next != null; next = AppHost.follow(screen)) {
				screen = next;
			}
			System.out.println("screen: " + screen.getClass().getName());
			for (String line : AppHost.visibleText(screen)) {
				System.out.println("  " + line);
			}
			File picture = new File(System.getProperty("buildDir", "target"), "start-screen.png");
			AppHost.snapshot(screen, picture);
			System.out.println("picture: " + picture);
		} finally {
			if (standIn != null) {
				standIn.destroy();
			}
		}
	}

	private static Process startStandIn() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Process process = new ProcessBuilder("java", "stubs/server/StubServer.java", "stubs/server", String.valueOf(port))
				.inheritIO().start();
		for (int i = 0; i < 200; i++) {
			try (Socket probe = new Socket("127.0.0.1", port)) {
				System.setProperty("service.host", "http://127.0.0.1:" + port);
				System.setProperty("http.proxyHost", "127.0.0.1");
				System.setProperty("http.proxyPort", String.valueOf(port));
				return process;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
		System.out.println("the service stand-in did not start; the app runs with no service reachable");
		process.destroy();
		return null;
	}
}
