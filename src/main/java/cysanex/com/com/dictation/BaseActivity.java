package cysanex.com.com.dictation;

import android.app.Activity;

/**
 * Base of the dictation screens (MainActivity, Story_Detail, Story_Detail3). They use only
 * Activity's own members, so nothing is added here.
 */
public class BaseActivity extends Activity {
}
