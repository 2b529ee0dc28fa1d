/*
 * Holds one row's display data. The constructor sets only title and icon; row_id and like are
 * filled in afterwards by setters.
 */
package cysanex.com.studyenglishwithfullaudio;

/**
 * A conversation row of Story_Detail: title, icon, its esl_lab row id and its like value ("1"
 * when liked).
 */
public class NavDrawerItem_Esl {
	private String title;
	private int icon;
	private String row_id;
	/**
	 * like is null until set, and the adapter treats null as not liked.
	 */
	private String like;

	public NavDrawerItem_Esl(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public void setRow_id(String row_id) {
		this.row_id = row_id;
	}

	public String getLike() {
		return like;
	}

	public void setLike(String like) {
		this.like = like;
	}
}
