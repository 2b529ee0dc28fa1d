/*
 * Plain holder for one lesson row: DatabaseHandler_Mix sets the fields as it reads a row, and
 * callers read them back through the getters. Every field is a string and stays null until its
 * setter runs.
 */
package cysanex.com.com.model;

/**
 * One row of nghe_nang_cao or listening, as DatabaseHandler_Mix reads it.
 */
public class Books {
	/**
	 * The ids are strings too, so comparing two of them needs equals, not ==.
	 */
	private String row_id, id_story, title, loai, link_img, link_mp3, text, thich, them;

	public String getRow_id() {
		return row_id;
	}
	public void setRow_id(String row_id) {
		this.row_id = row_id;
	}
	public String getId_story() {
		return id_story;
	}
	public void setId_story(String id_story) {
		this.id_story = id_story;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setLoai(String loai) {
		this.loai = loai;
	}
	public String getLink_img() {
		return link_img;
	}
	public void setLink_img(String link_img) {
		this.link_img = link_img;
	}
	public String getLink_mp3() {
		return link_mp3;
	}
	public void setLink_mp3(String link_mp3) {
		this.link_mp3 = link_mp3;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getThich() {
		return thich;
	}
	public void setThich(String thich) {
		this.thich = thich;
	}
	public void setThem(String them) {
		this.them = them;
	}
}
