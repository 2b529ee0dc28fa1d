/*
 * Follows the same recycling pattern as NavDrawerListAdapter, with an extra heart view whose
 * visibility comes from the item's like value.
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
 * Story_Detail's rows: icon, title and a heart shown only when the conversation is liked.
 */
public class NavDrawerListAdapter_Esl extends ArrayAdapter<NavDrawerItem_Esl> {

	public NavDrawerListAdapter_Esl(Context context, ArrayList<NavDrawerItem_Esl> navDrawerItems) {
		super(context, R.layout.nav_drawer_list_item_esl, navDrawerItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when there is none to recycle.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.nav_drawer_list_item_esl, parent, false);
		}
		NavDrawerItem_Esl item = getItem(position);
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.getIcon());
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		// Visibility is set both ways because recycled rows keep the last heart. "1" shows it,
		// while "0" or a like still null hides it with GONE, which frees its space.
		convertView.findViewById(R.id.like).setVisibility("1".equals(item.getLike()) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
