/*
 * Decides when to show a rate dialog from three SharedPreferences values: the first-start time, a
 * start count and an opt-out flag. onStart updates the first two, and showRateDialogIfNeeded
 * checks them against sConfig before showing the dialog. The dialog's buttons either set the
 * opt-out flag or clear the date and count, so the waiting restarts. All state lives in the
 * RateThisApp preferences file, so it survives restarts of the app.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate this app in the store. onStart counts the starts and keeps the date of
 * the first one; showRateDialogIfNeeded asks once the install is old enough or the starts are
 * many enough, until the user rates or says No. Later starts the count again.
 */
public class RateThisApp {

	private static final String PREF_NAME = "RateThisApp";
	private static final String KEY_INSTALL_DATE = "rta_install_date";
	private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
	private static final String KEY_OPT_OUT = "rta_opt_out";
	/**
	 * Milliseconds in a day, 86,400,000; the 24L keeps the product a long.
	 */
	private static final long ONE_DAY = 24L * 60 * 60 * 1000;

	/**
	 * Defaults: ask after 7 days or 10 starts, whichever comes first. showRateDialogIfNeeded reads
	 * sConfig, so init must run before it to take effect.
	 */
	private static Config sConfig = new Config(7, 10);

	public static void init(Config config) {
		sConfig = config;
	}

	/**
	 * Call on every start of the home screen. The first call stores the date.
	 */
	public static void onStart(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// A value of 0 means no date is stored, either on the very first start or after Later
		// cleared it, so the age is counted from this start.
		if (pref.getLong(KEY_INSTALL_DATE, 0) == 0) {
			editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
		}
		editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
		// commit writes synchronously, so a check made right after onStart sees the new count.
		editor.commit();
	}

	/**
	 * Days are 24-hour spans since the first start, so a start on the day of the first one (even
	 * just after midnight) never makes the install a day old.
	 */
	public static boolean showRateDialogIfNeeded(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		if (pref.getBoolean(KEY_OPT_OUT, false)) {
			return false;
		}
		// Without a stored date the current time is used, so the install counts as 0 days old and
		// only the start count can trigger the dialog.
		long installDate = pref.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
		// With the default 7 days the limit is 604,800,000 ms, so a first start 6 days and 23
		// hours ago is not yet old enough.
		boolean old_enough = System.currentTimeMillis() - installDate >= sConfig.criteriaInstallDays * ONE_DAY;
		// Either test is enough, so the 10th start shows the dialog even on day 0.
		if (old_enough || pref.getInt(KEY_LAUNCH_TIMES, 0) >= sConfig.criteriaLaunchTimes) {
			showRateDialog(context);
			return true;
		}
		return false;
	}

	/**
	 * Rate opens this app's store page (the web page when no store app is there) and ends the
	 * asking, as No does; Later, or closing the dialog, starts the days and the count again.
	 */
	public static void showRateDialog(final Context context) {
		final SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		new AlertDialog.Builder(context)
				.setTitle("Rate this app")
				.setMessage("If you enjoy this app, would you mind taking a moment to rate it? Thanks for your support!")
				.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String appPackageName = context.getPackageName();
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
						} catch (ActivityNotFoundException anfe) {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
						}
						pref.edit().putBoolean(KEY_OPT_OUT, true).commit();
					}
				})
				.setNeutralButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Removing both keys makes the next onStart store a new date and count
						// from 1, so the wait of 7 days or 10 starts begins again.
						pref.edit().remove(KEY_INSTALL_DATE).remove(KEY_LAUNCH_TIMES).commit();
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						pref.edit().putBoolean(KEY_OPT_OUT, true).commit();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					// Back cancels the dialog, and that is handled exactly like Later.
					public void onCancel(DialogInterface dialog) {
						pref.edit().remove(KEY_INSTALL_DATE).remove(KEY_LAUNCH_TIMES).commit();
					}
				})
				.show();
	}

	/**
	 * Config(days, starts): ask once the install is that many days old or the home screen has
	 * started that many times.
	 */
	public static class Config {
		/**
		 * Both criteria are compared with >=, so with 0 days the age test passes as soon as a date
		 * is stored, and every check shows the dialog until the user opts out.
		 */
		private int criteriaInstallDays;
		private int criteriaLaunchTimes;

		public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
			this.criteriaInstallDays = criteriaInstallDays;
			this.criteriaLaunchTimes = criteriaLaunchTimes;
		}
	}
}
