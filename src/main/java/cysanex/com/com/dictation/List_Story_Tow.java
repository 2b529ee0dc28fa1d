/*
 * Plays one dictation lesson's audio from a link and lets the learner pause, skip 3 s back or
 * forward, reveal the transcript and toggle a like. onCreate reads the shared item, fills the
 * views and starts preparing the player in the background. flag_play is set by the prepared
 * callback and gates every player call, so nothing touches mp before it is ready. The like value
 * goes to the database first and is copied to the item only when that write succeeds.
 */
package cysanex.com.com.dictation;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cysanex.com.com.model.DatabaseHandler_Mix;
import cysanex.com.com.thuongdung.Thuong_Dung;
import cysanex.com.studyenglishwithfullaudio.R;

/**
 * One dictation lesson: the learner plays the audio, writes what is heard, then shows the text to
 * check it. The lesson is the item stored with global.set_click_itm before this screen starts.
 */
public class List_Story_Tow extends Activity {

	MediaPlayer mp = new MediaPlayer();
	/**
	 * 0 while the audio is being prepared, 1 once it can play.
	 */
	private int flag_play = 0;
	private int seekTime = 3000; // 3 seconds
	private Button play, like;
	private TextView text;
	private ListViewItems item;
	Thuong_Dung thuong_dung = new Thuong_Dung();
	Global global;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dictation_story);
		try {
			// getActionBar() returns null under a theme without an action bar; the catch lets the
			// screen open without one.
			getActionBar().hide();
		} catch (Exception e) {
		}
		global = (Global) getApplicationContext();
		item = global.get_click_itm();

		((TextView) findViewById(R.id.dictation_title)).setText(item.getTieu_de());
		text = (TextView) findViewById(R.id.dictation_text);
		String transcript = item.getText() == null ? "" : item.getText();
		// Each '*' in the stored text becomes a line break, so "Hi*Bye" shows as two lines; trim
		// drops breaks left by a leading or trailing '*'.
		text.setText(transcript.replace("*", "\n").trim());
		// The transcript starts hidden; the show-text button expands it later.
		text.setVisibility(View.GONE);

		play = (Button) findViewById(R.id.dictation_play);
		like = (Button) findViewById(R.id.dictation_like);
		show_like();

		prepaire(item.getLink_mp3());

		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flag_play == 1) {
					PlayAudio();
				} else {
					Toast.makeText(List_Story_Tow.this, "Loading audio, please wait...", Toast.LENGTH_SHORT).show();
				}
			}
		});
		findViewById(R.id.dictation_next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flag_play == 1) {
					// The seek is clamped to the duration: at 58,500 ms of a 60,000 ms track,
					// adding 3,000 gives 61,500, so the player seeks to 60,000.
					mp.seekTo(Math.min(mp.getCurrentPosition() + seekTime, mp.getDuration()));
				}
			}
		});
		findViewById(R.id.dictation_pre).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flag_play == 1) {
					// The seek is clamped at zero: at 1,200 ms, subtracting 3,000 gives -1,800, so
					// the player seeks to the start.
					mp.seekTo(Math.max(mp.getCurrentPosition() - seekTime, 0));
				}
			}
		});
		findViewById(R.id.dictation_show_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (text.getVisibility() == View.VISIBLE) {
					thuong_dung.collapse_view(text);
				} else {
					thuong_dung.expand_view(text);
				}
			}
		});
		like.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The value flips between "1" and "0"; a null thich counts as not liked and
				// becomes "1".
				set_like("1".equals(item.getThich()) ? "0" : "1");
			}
		});
	}

	/**
	 * Streams the link as the handler gives it (listening links get their ".mp3" there).
	 * flag_play turns 1 once the player is prepared.
	 */
	public void prepaire(String link_mp3) {
		try {
			// A null link throws here, and every failure is only printed. flag_play then stays 0,
			// so the play button keeps showing the wait toast.
			mp.setDataSource(link_mp3.trim());
			mp.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					flag_play = 1;
				}
			});
			// prepareAsync returns at once; the stream is fetched in the background, and
			// onPrepared sets flag_play when it is ready.
			mp.prepareAsync();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	public void PlayAudio() {
		// After playback completes, isPlaying is false, so the next click calls start, which plays
		// the audio again from the beginning.
		if (mp.isPlaying()) {
			mp.pause();
			play.setBackgroundResource(R.drawable.btn_play);
		} else {
			mp.start();
			play.setBackgroundResource(R.drawable.btn_pause);
		}
	}

	/**
	 * Stores thich in the item's own table and on the shared item, so the lists show it on return.
	 */
	public void set_like(String value) {
		DatabaseHandler_Mix db = new DatabaseHandler_Mix(this);
		try {
			// Failures to open are ignored here; set_thich still decides the outcome, and only a
			// true result changes the item.
			db.createDataBase();
			db.openDataBase();
		} catch (Exception e) {
		}
		if (db.set_thich(item.getRow_id(), value, item.getBang())) {
			item.setThich(value);
		}
		db.close();
		// This runs even when the write failed, so the label always matches item.getThich().
		show_like();
	}

	private void show_like() {
		like.setText("1".equals(item.getThich()) ? "Unlike" : "Like");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player's native resources; mp must not be used after this.
		mp.release();
	}
}
