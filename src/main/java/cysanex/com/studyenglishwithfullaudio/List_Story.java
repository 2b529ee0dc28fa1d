/*
 * Shows one conversation named by the launch extra, plays its normal or fast audio on a single
 * MediaPlayer, and adds a Translate_Obj panel built from the raw text. onCreate opens the
 * database, asks get_conversation for the row (subclasses replace that hook), closes the database
 * at once, then wires the buttons. play_audio records the link mp holds in link_dang_phat. The
 * prepared flag, set by the listener, decides whether a resume is allowed.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.Activity;
import android.database.SQLException;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * One short conversation: its title, its text, its audio (normal and, where the row has one, fast)
 * and a translation panel. The extra MESSAGE_CONVERSATION names the row; this screen reads it as a
 * row_id, and List_Story_Tow and List_Story_Tow_Conver read it their own way in get_conversation.
 */
public class List_Story extends Activity {
	/**
	 * The launching screen must put the row reference under this extra key; the subclasses read
	 * the same key.
	 */
	public final static String ID_ARTICAL_SHORT_CONVERSATION = "com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
	MediaPlayer mp = new MediaPlayer();
	Button play, play_fast;
	String link_audio, link_audio_nhanh;
	/** The link mp was last given; prepared is true once that link is ready to start. */
	String link_dang_phat = "";
	boolean prepared = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_story);
		try {
			getActionBar().hide();
		} catch (Exception e) {
		}

		String message = getIntent().getStringExtra(ID_ARTICAL_SHORT_CONVERSATION);
		DatabaseHandler_Short_Conversation_Mahoa db = new DatabaseHandler_Short_Conversation_Mahoa(this);
		try {
			// createDataBase must run before openDataBase; if it fails, the app stops with an
			// Error.
			db.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			db.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		Short_Conversation story = get_conversation(db, message);
		// Closing here is fine because story is fully in memory and nothing below touches db.
		db.close();

		// A row that is not found leaves every field null: the screen then shows nothing to read
		// and nothing to play.
		String noi_dung = story.getNoi_dung() == null ? "" : story.getNoi_dung();
		((TextView) findViewById(R.id.story_title)).setText(story.getTitle());
		((TextView) findViewById(R.id.story_content)).setText(noi_dung.replace("*", "\r\n\r\n").trim());

		Doi_Link_Google doi_link = new Doi_Link_Google();
		link_audio = doi_link.chuyen_link(story.getLink_audio());
		link_audio_nhanh = doi_link.chuyen_link(story.getLink_audio_nhanh());

		play = (Button) findViewById(R.id.btn_play_story);
		play_fast = (Button) findViewById(R.id.btn_play_fast);
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play_audio(play, link_audio);
			}
		});
		play_fast.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play_audio(play_fast, link_audio_nhanh);
			}
		});
		// A row without fast audio hides the fast button, leaving only play to press.
		if (link_audio_nhanh.isEmpty()) {
			play_fast.setVisibility(View.GONE);
		}
		// The listener is set once for the activity. Every prepareAsync from play_audio ends here,
		// which marks the link ready and starts it without a second click.
		mp.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer player) {
				prepared = true;
				player.start();
			}
		});

		LinearLayout layout_translate = (LinearLayout) findViewById(R.id.layout_translate);
		layout_translate.addView(new Translate_Obj(this, noi_dung));
	}

	/**
	 * Reads the conversation that message names. Here message is a short_conversation row_id.
	 */
	protected Short_Conversation get_conversation(DatabaseHandler_Short_Conversation_Mahoa db, String message) {
		return db.get_short_conversation(message);
	}

	/**
	 * A new link is streamed and starts once prepared; the same link again pauses or resumes it.
	 * The button that plays shows the pause image.
	 */
	public void play_audio(Button btn, String link) {
		// link_dang_phat starts as "", so a click with an empty link on a fresh screen lands here
		// and does nothing, because mp is neither playing nor prepared.
		if (link.equals(link_dang_phat)) {
			if (mp.isPlaying()) {
				mp.pause();
				btn.setBackgroundResource(R.drawable.btn_play);
			} else if (prepared) {
				mp.start();
				btn.setBackgroundResource(R.drawable.btn_pause);
			}
			return;
		}
		// Both buttons are reset first, because switching between normal and fast must clear the
		// pause image on the other button.
		play.setBackgroundResource(R.drawable.btn_play);
		play_fast.setBackgroundResource(R.drawable.btn_play);
		link_dang_phat = link;
		prepared = false;
		try {
			// reset returns mp to its idle state, the only state in which setDataSource is
			// allowed, whatever mp was doing before.
			mp.reset();
			mp.setDataSource(link);
			mp.prepareAsync();
			btn.setBackgroundResource(R.drawable.btn_pause);
		} catch (Exception e) {
			// The error is only logged; the button keeps its play image, because the pause image
			// is set only after prepareAsync succeeds.
			Log.e("List_Story", "cannot play " + link, e);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player; mp must not be used afterwards.
		mp.release();
	}

}
