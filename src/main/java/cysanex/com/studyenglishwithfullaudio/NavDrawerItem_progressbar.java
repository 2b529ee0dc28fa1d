/*
 * Row state for NavDrawerListAdapter_progress. The adapter reads these flags on every redraw, so
 * changing one and then calling notifyDataSetChanged updates the row.
 */
package cysanex.com.studyenglishwithfullaudio;

/**
 * A List_Detail row. The spinner shows while the row's audio is not yet cached; the header row
 * (the lesson title) is drawn differently.
 */
public class NavDrawerItem_progressbar {
	private String title;
	private int icon;
	/**
	 * Defaults: spinner hidden, icon shown, not a header. The three-argument constructor changes
	 * only the spinner.
	 */
	private boolean progressVisible = false;
	private boolean isioconVisible = true;
	private boolean header = false;

	public NavDrawerItem_progressbar(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public NavDrawerItem_progressbar(String title, int icon, boolean progressVisible) {
		// Delegates to the two-argument constructor so that title and icon are set in one place.
		this(title, icon);
		this.progressVisible = progressVisible;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public boolean isProgressVisible() {
		return progressVisible;
	}

	public void setProgressVisible(boolean progressVisible) {
		this.progressVisible = progressVisible;
	}

	public boolean isIsioconVisible() {
		return isioconVisible;
	}

	public void setIsioconVisible(boolean isioconVisible) {
		this.isioconVisible = isioconVisible;
	}

	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}
}
