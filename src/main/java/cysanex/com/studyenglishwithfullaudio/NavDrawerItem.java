/*
 * Immutable pair of a title and an icon resource id, read by NavDrawerListAdapter to draw each
 * row.
 */
package cysanex.com.studyenglishwithfullaudio;

/**
 * One list row: its title and the drawable id of its icon.
 */
public class NavDrawerItem {
	private String title;
	private int icon;

	public NavDrawerItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
