/*
 * Draws List_Detail rows from NavDrawerItem_progressbar flags. Icon visibility, header styling and
 * the spinner are all applied again on every call, because the ListView hands back rows last used
 * for another item.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List_Detail's rows: icon (when set visible), text and the spinner progressBar1 (while the audio
 * is not cached). The header row is bold and shaded.
 */
public class NavDrawerListAdapter_progress extends ArrayAdapter<NavDrawerItem_progressbar> {

	public NavDrawerListAdapter_progress(Context context, ArrayList<NavDrawerItem_progressbar> navDrawerItems) {
		super(context, R.layout.nav_drawer_list_item_progress, navDrawerItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.nav_drawer_list_item_progress, parent, false);
		}
		NavDrawerItem_progressbar item = getItem(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		icon.setImageResource(item.getIcon());
		// GONE removes the icon's space, so the title moves left when the icon is hidden.
		icon.setVisibility(item.isIsioconVisible() ? View.VISIBLE : View.GONE);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		title.setText(item.getTitle());
		// Views are reused, so the header look is set or cleared on every row.
		title.setTypeface(null, item.isHeader() ? Typeface.BOLD : Typeface.NORMAL);
		// TRANSPARENT restores the list's own background on rows reused from a header.
		convertView.setBackgroundColor(item.isHeader() ? Color.LTGRAY : Color.TRANSPARENT);
		// INVISIBLE, not GONE, keeps the spinner's space, so titles stay in place when caching
		// finishes and the spinner disappears.
		convertView.findViewById(R.id.progressBar1).setVisibility(item.isProgressVisible() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
