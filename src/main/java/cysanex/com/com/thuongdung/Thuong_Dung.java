/*
 * Wraps List_Listen's static expand and collapse slides as instance methods, so a screen holding a
 * Thuong_Dung can toggle a panel without naming List_Listen.
 */
package cysanex.com.com.thuongdung;

import android.view.View;

import cysanex.com.studyenglishwithfullaudio.List_Listen;

/**
 * Helpers the dictation screens share. A panel opens and shuts with the same slide as
 * List_Listen's panels, so these hand the view to List_Listen's static methods.
 */
public class Thuong_Dung {

	public void expand_view(View v) {
		List_Listen.expand_view(v);
	}

	public void collapse_view(View v) {
		List_Listen.collapse_view(v);
	}
}
