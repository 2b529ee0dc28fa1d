/*
 * Checks a first run with nothing to answer the app's lookups: the splash must finish itself and
 * hand over to MainActivity, which is recognised by its Listening button's text.
 */
package cysanex.com.studyenglishwithfullaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cysanex.com.AppHost;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** A fresh install started at the splash, with no service reachable, lands on the home menu. */
	@Test
	public void freshStartWithNoServiceEndsOnHomeMenu() {
		AppHost.trackBackgroundTasks();
		Activity splash = Robolectric.buildActivity(Tai_Anh.class).setup().get();
		AppHost.settle();
		Activity home = AppHost.follow(splash);

		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class, home.getClass());
		assertTrue(AppHost.visibleText(home).contains("button: Listening"));
	}
}
