/*
 * Lets tests drive the app under Robolectric. It routes the app's network settings, through system
 * properties, to a local server process or a socket that drops connections, and runs AsyncTasks on
 * its own pool so settle can tell when both background work and the main looper are idle. Call
 * trackBackgroundTasks before any activity starts, and pair startStandIn or dropDownloads with
 * stopStandIn so the properties do not leak into later tests.
 */
package cysanex.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The host's part in the tests and the start: runs the app's looper and background tasks until they settle. */
public final class AppHost {
	/**
	 * Two fixed threads with an unbounded queue; settle reads both the active count and the queue,
	 * so a task still waiting in line counts as busy.
	 */
	private static final ThreadPoolExecutor BACKGROUND = new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());

	/**
	 * Only the most recent process is kept, so stopStandIn can end just that one.
	 */
	private static Process standIn;

	private AppHost() {
	}

	/** Starts the service stand-in of stubs/server on a free port, serving folder, and points the app at it. */
	public static int startStandIn(String folder, File log) throws Exception {
		int port = freePort();
		standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StubServer.java", folder,
				"" + port).redirectErrorStream(true).redirectOutput(log).start();
		// Probes up to 300 times, 100 ms apart, about 30 seconds; the first accepted connection
		// means the server listens, and only then are the properties set.
		for (int i = 0; i < 300; i++) {
			try (Socket probe = new Socket("127.0.0.1", port)) {
				pointAt(port);
				return port;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
		stopStandIn();
		throw new IllegalStateException("the stand-in did not start");
	}

	public static void stopStandIn() {
		if (standIn != null) {
			standIn.destroy();
		}
		System.clearProperty("service.host");
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** The setting: service calls go to this port of this machine, and so do audio downloads, through the proxy. */
	public static void pointAt(int port) {
		System.setProperty("service.host", "http://127.0.0.1:" + port);
		// The JVM's standard http proxy properties send plain HTTP fetches, such as audio, through
		// the same port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}

	/** Points the app at a proxy that starts every answer and then drops the connection, as a lost network does. */
	public static ServerSocket dropDownloads() throws Exception {
		ServerSocket server = new ServerSocket(0);
		Thread answer = new Thread(() -> {
			while (true) {
				try (Socket client = server.accept()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
					// Reads the request headers up to the blank line, so the answer follows the
					// whole request.
					for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
					}
					// The chunk header announces hex 1000, 4096 bytes, but only 2000 follow before
					// try-with-resources closes the socket, so the client sees a body cut short.
					client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n".getBytes());
					client.getOutputStream().write(new byte[2000]);
				} catch (Exception closed) {
					// accept fails once the returned ServerSocket is closed, which ends this
					// thread; as a daemon it also cannot keep the JVM alive.
					return;
				}
			}
		});
		answer.setDaemon(true);
		answer.start();
		pointAt(server.getLocalPort());
		return server;
	}

	public static int freePort() throws Exception {
		// Port 0 lets the system choose; the socket is closed before the number is returned.
		try (ServerSocket free = new ServerSocket(0)) {
			return free.getLocalPort();
		}
	}

	/** Runs every AsyncTask on an executor whose work can be seen; call before the app starts any task. */
	public static void trackBackgroundTasks() {
		ShadowPausedAsyncTask.overrideExecutor(BACKGROUND);
	}

	/** Idles the main looper until no background task runs and nothing more is posted, or the time runs out. */
	public static void settle() {
		long end = System.currentTimeMillis() + 30000;
		int quiet = 0;
		// Needs three quiet passes in a row, 150 ms or more of calm, because an idle looper may
		// post new background work and a finishing task may post back to the looper; 30 seconds
		// caps the wait.
		while (quiet < 3 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = BACKGROUND.getActiveCount() > 0 || !BACKGROUND.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** Starts the app's own screen that from asked for last, as the system would, and lets it settle. */
	public static Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Implicit intents, such as a chooser or a store link, have no component and are skipped
		// to reach the app's own screen.
		while (next != null && next.getComponent() == null) {
			next = shadowOf(from).getNextStartedActivity();
		}
		return next == null ? null : start(next);
	}

	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup runs create, start and resume with the given intent, so the screen sees its
			// extras as if the system had launched it.
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			settle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Presses and releases the Back key on the screen, as the device sends it. */
	public static void pressBack(Activity activity) {
		// Both halves are sent because Back is handled on key up; idling afterwards lets a dialog
		// shown in response appear.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the screen's visible buttons and list rows, one line each. */
	public static List<String> visibleText(Activity activity) {
		List<String> lines = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), lines, false);
		return lines;
	}

	private static void collect(View view, List<String> lines, boolean inRow) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Text counts only for buttons or for views below an AbsListView; once inRow is true it
		// passes to every descendant.
		if (view instanceof TextView && (view instanceof Button || inRow)) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				lines.add((inRow ? "row: " : "button: ") + text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), lines, inRow || view instanceof AbsListView);
			}
		}
	}

	/** Draws the activity's window into a PNG file. */
	public static void snapshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// A window not yet measured falls back to 480 by 800.
		int width = root.getWidth() > 0 ? root.getWidth() : 480;
		int height = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
