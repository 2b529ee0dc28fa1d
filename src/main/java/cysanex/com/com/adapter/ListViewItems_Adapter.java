/*
 * Draws one dictation lesson per row from the list handed to the constructor, and reuses a
 * recycled row view whenever the ListView offers one.
 */
package cysanex.com.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cysanex.com.com.dictation.ListViewItems;
import cysanex.com.studyenglishwithfullaudio.R;

/**
 * Dictation lesson rows: the title and a heart when thich is "1". It keeps the caller's list
 * (shared through Global), so notifyDataSetChanged shows changes made to those items elsewhere.
 */
public class ListViewItems_Adapter extends ArrayAdapter<ListViewItems> {

	public ListViewItems_Adapter(Context context, ArrayList<ListViewItems> listViewItems) {
		super(context, R.layout.list_view_items, listViewItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh row is inflated; a recycled row keeps its old views, so every field below
		// must be set again.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_view_items, parent, false);
		}
		ListViewItems item = getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTieu_de());
		// Visibility is set both ways because a reused row may still show the previous item's
		// heart; a null or "0" thich gives GONE.
		convertView.findViewById(R.id.like).setVisibility("1".equals(item.getThich()) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
