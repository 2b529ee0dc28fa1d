package cysanex.com.scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import cysanex.com.AppHost;
import cysanex.com.com.dictation.Global;
import cysanex.com.studyenglishwithfullaudio.*;

@RunWith(RobolectricTestRunner.class)
public class ResScratchTest {
	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		AppHost.trackBackgroundTasks();
	}

	static Activity start(Class<? extends Activity> c, Intent i) {
		Activity a = Robolectric.buildActivity(c, i).setup().get();
		AppHost.settle();
		return a;
	}

	static void dump(String name, Activity a) {
		System.out.println("== " + name);
		for (String l : AppHost.visibleText(a)) System.out.println("   " + l);
	}

	static void layoutRows(ListView lv) {
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 800);
	}

	@Test
	public void home() throws Exception {
		MainActivity m = (MainActivity) start(MainActivity.class, null);
		dump("MainActivity", m);
		Button buy = null;
		ViewGroup g = (ViewGroup) ((ViewGroup) m.findViewById(R.id.btn_mot).getParent());
		for (int i = 0; i < g.getChildCount(); i++)
			if (g.getChildAt(i) instanceof Button && "Buy".equals(((Button) g.getChildAt(i)).getText().toString())) buy = (Button) g.getChildAt(i);
		buy.performClick();
		System.out.println("buy -> " + shadowOf(m).getNextStartedActivity());
		m.show_dia_quangcao();
		Dialog d = ShadowDialog.getLatestDialog();
		assertNotNull(d.findViewById(R.id.ratingBar));
		AppHost.snapshot(m, new java.io.File("/tmp/res-shots/home.png"));
		Activity about = start(HelloJni.class, null);
		dump("HelloJni", about);
		about.findViewById(R.id.email).performClick();
		System.out.println("mail -> " + shadowOf(about).getNextStartedActivity());
		AppHost.snapshot(about, new java.io.File("/tmp/res-shots/about.png"));

		Intent i = new Intent();
		i.putExtra("com.example.studyenglishwithfullaudio.val_tieu_de_01", "I. Small Talk");
		i.putStringArrayListExtra("com.example.studyenglishwithfullaudio.val_id_01", new ArrayList<>(Arrays.asList("1", "2")));
		i.putStringArrayListExtra("com.example.studyenglishwithfullaudio.val_title_01", new ArrayList<>(Arrays.asList("A", "B")));
		Activity lc = start(ListConversation.class, i);
		dump("ListConversation", lc);

		Activity sd = start(Story_Detail.class, null);
		dump("Story_Detail", sd);
		AppHost.snapshot(sd, new java.io.File("/tmp/res-shots/story_detail.png"));

		Intent li = new Intent();
		li.putExtra(List.EXTRA_MESSAGE, "1");
		Activity l = start(List.class, li);
		dump("List", l);
	}

	@Test
	public void details() throws Exception {
		for (Class<? extends Activity> c : Arrays.asList(List_Detail.class, List_Detail_bk_down_normal.class, List_Detailbk1.class)) {
			Intent i = new Intent();
			i.putExtra("com.example.studyenglishwithfullaudio.MESSAGE", "431");
			Activity a = start(c, i);
			ListView lv = (ListView) a.findViewById(R.id.list_artical_detail);
			layoutRows(lv);
			assertNotNull(lv.getChildAt(1).findViewById(R.id.progressBar1));
			dump(c.getSimpleName(), a);
			AppHost.snapshot(a, new java.io.File("/tmp/res-shots/" + c.getSimpleName() + ".png"));
			if (c == List_Detail.class) ((List_Detail) a).update_view(1, lv);
		}
		for (Class<? extends Activity> c : Arrays.asList(List_Listen.class, List_Listenbk1.class)) {
			Intent i = new Intent();
			i.putExtra("com.example.studyenglishwithfullaudio.ID_ARTICAL", "1");
			Activity a = start(c, i);
			a.findViewById(R.id.btn_check_answer).performClick();
			dump(c.getSimpleName(), a);
			System.out.println(((TextView) a.findViewById(R.id.text_check_answer)).getText());
			AppHost.snapshot(a, new java.io.File("/tmp/res-shots/" + c.getSimpleName() + ".png"));
		}
	}

	@Test
	public void dictation() throws Exception {
		Activity m3 = start(cysanex.com.com.dictation.MainActivity3.class, null);
		dump("MainActivity3", m3);
		AppHost.snapshot(m3, new java.io.File("/tmp/res-shots/main3.png"));
		m3.findViewById(R.id.chapter1).performClick();
		Activity s3 = AppHost.follow(m3);
		dump("Story_Detail3", s3);
		AppHost.snapshot(s3, new java.io.File("/tmp/res-shots/story3.png"));
		((cysanex.com.com.dictation.MainActivity3) m3).show_dia_quangcao();
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));

		Activity m = start(cysanex.com.com.dictation.MainActivity.class, null);
		dump("dictation MainActivity", m);
		m.findViewById(R.id.btn_about).performClick();
		System.out.println("about panel " + m.findViewById(R.id.layout_chua_about).getVisibility());
		m.findViewById(R.id.lession_2).performClick();
		Activity sd = AppHost.follow(m);
		dump("dictation Story_Detail", sd);
		AppHost.snapshot(m, new java.io.File("/tmp/res-shots/dict_main.png"));
		AppHost.snapshot(sd, new java.io.File("/tmp/res-shots/dict_story.png"));
	}
}
