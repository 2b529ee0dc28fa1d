/*
 * Plain data holder for one row shown in the lesson lists, filled field by field through setters;
 * Global's loaders copy each Books row into one of these. Fields that no caller sets, such as
 * book_year and book_gen in those loaders, stay null, and ten_anh stays 0 unless given through the
 * three-argument constructor or setTen_anh.
 */
package cysanex.com.com.dictation;

public class ListViewItems {
	
	private int ten_anh;
	private String tieu_de;
	private String thich;
	private String link_image;
	private String id_book;
	private String text;
	private String link_mp3;
	private String row_id;
	private String book_year;
	private String book_gen;
	private String bang;
	
	public String getBang() {
		return bang;
	}

	public void setBang(String bang) {
		this.bang = bang;
	}

	public void set_text(String to_set_text){
		text = to_set_text;
	}

	public String getText() {
		return text;
	}
	
	public void setLink_mp3(String link) {
		link_mp3 = link;
	}
	
	public String getLink_mp3() {
		return link_mp3;
	}
	
	
	public String getBook_gen() {
		return book_gen;
	}

	
	public void setBook_gen(String book_gen) {
		this.book_gen = book_gen;
	}

	public String getBook_year() {
		return book_year;
	}

	public void setBook_year(String book_year) {
		this.book_year = book_year;
	}

	public String getLink_image() {
		return link_image;
	}

	public void setLink_image(String link_image) {
		this.link_image = link_image;
	}

	public String getId_book() {
		return id_book;
	}

	public void setId_book(String id_book) {
		this.id_book = id_book;
	}
	
	
	public String getRow_id() {
		return row_id;
	}

	public void setRow_id(String row_id) {
		this.row_id = row_id;
	}

	public ListViewItems() {
		super();
	}

	/**
	 * Sets only ten_anh, tieu_de and thich; every other field stays null until its setter runs.
	 */
	public ListViewItems(int ten_anh, String tieu_de, String thich) {
		super();
		this.ten_anh = ten_anh;
		this.tieu_de = tieu_de;
		this.thich = thich;
		
	}

	public int getTen_anh() {
		return ten_anh;
	}

	public void setTen_anh(int ten_anh) {
		this.ten_anh = ten_anh;
	}

	public String getTieu_de() {
		return tieu_de;
	}

	public void setTieu_de(String tieu_de) {
		this.tieu_de = tieu_de;
	}
	
	public String getThich() {
		return thich;
	}

	public void setThich(String thich) {
		this.thich = thich;
	}
	
	
	
}
