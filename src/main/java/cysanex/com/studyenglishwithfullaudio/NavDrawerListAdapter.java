/*
 * Adapts NavDrawerItem objects to rows of nav_drawer_list_item, inflating a row only when the
 * ListView has none to recycle.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each NavDrawerItem as its icon and title. The list is kept, not copied, so items added
 * after construction show on the next redraw.
 */
public class NavDrawerListAdapter extends ArrayAdapter<NavDrawerItem> {

	public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
		super(context, R.layout.nav_drawer_list_item, navDrawerItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; both the icon and the title are overwritten below, so
		// nothing from its last item remains.
		if (convertView == null) {
			// attachToRoot is false because the ListView adds the row itself.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.nav_drawer_list_item, parent, false);
		}
		NavDrawerItem item = getItem(position);
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.getIcon());
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		return convertView;
	}
}
