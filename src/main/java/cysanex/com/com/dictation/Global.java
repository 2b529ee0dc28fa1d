/*
 * Holds app-wide state that activities reach by casting the application context: the chosen menu
 * and lesson, a clicked item, status strings, and lists of ListViewItems built from the bundled
 * database. All four loader methods follow the same steps. Each creates and opens a
 * DatabaseHandler_Mix, fetches Books rows and closes the handler, then copies each row into a new
 * ListViewItems tagged with a bang value. get_all and get_all_listening refill lists the class
 * keeps for its whole life and split rows by position into the chapter and level lists, so those
 * getters return empty lists until the matching loader has run. The two thich loaders build a
 * fresh list on every call.
 */
package cysanex.com.com.dictation;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import java.util.ArrayList;

import cysanex.com.com.model.Books;
import cysanex.com.com.model.DatabaseHandler_Mix;

public class Global extends Application {

	private int minus = 0;
	String default_lang = "ja";
	String remove_face ="";
	ArrayList<ListViewItems> arr = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> thick_dictation = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> thich_listening = new ArrayList<ListViewItems>();
	
	ArrayList<ListViewItems> chapter1 = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> chapter2 = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> chapter3 = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> chapter4 = new ArrayList<ListViewItems>();
	
	ArrayList<ListViewItems> level1 = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> level2 = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> level3 = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> level4 = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> level5 = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> level6 = new ArrayList<ListViewItems>();
	
	
	/**
	 * Separate from the local lists of the same name inside the loaders, which shadow it; only
	 * set_arr_book changes what get_arr_book returns.
	 */
	ArrayList<Books> arr_book = new ArrayList<Books>();
	ArrayList<ListViewItems> listViewItems = new ArrayList<ListViewItems>();
	ArrayList<ListViewItems> listViewItems_listening = new ArrayList<ListViewItems>();
	/**
	 * Starts as an empty item, so get_click_itm returns a non-null object until set_click_itm
	 * stores something else.
	 */
	ListViewItems click_itm = new ListViewItems();
	
	/**
	 * These start null until a setter runs; MainActivity writes menu on each lesson click and
	 * status_app after its status download.
	 */
	String menu;
	String lession = "";
	String status_app;
	String qc_full;
	String qc_banner;
	String title_list;
	 Boolean mua = false;
	
	
	/**
	 * MultiDex.install has to run here, before classes from secondary dex files are loaded,
	 * because this call comes ahead of the application's onCreate.
	 */
	protected void attachBaseContext(Context base) {
	    super.attachBaseContext(base);
	    MultiDex.install(this);
	}
	public ListViewItems get_click_itm(){
		return click_itm;
	}
	public void set_click_itm(ListViewItems to_set){
		 click_itm = to_set;
	}
	
	public int getMinus() {
		return minus;
	}
	public void setMinus(int minus) {
		this.minus = minus;
	}
	public ArrayList<ListViewItems> getArr() {
		return arr;
	}
	public void setArr(ArrayList<ListViewItems> arr) {
		this.arr = arr;
	}
	public String getTitle_list() {
		return title_list;
	}
	public void setTitle_list(String title_list) {
		this.title_list = title_list;
	}
	public String getRemove_face() {
		return remove_face;
	}
	public void setRemove_face(String remove_face) {
		this.remove_face = remove_face;
	}
	
	
	public void setChapter1(ArrayList<ListViewItems> chapter1) {
		this.chapter1 = chapter1;
	}
	public void setChapter2(ArrayList<ListViewItems> chapter2) {
		this.chapter2 = chapter2;
	}
	public void setChapter3(ArrayList<ListViewItems> chapter3) {
		this.chapter3 = chapter3;
	}
	public void setChapter4(ArrayList<ListViewItems> chapter4) {
		this.chapter4 = chapter4;
	}
	public void setLevel1(ArrayList<ListViewItems> level1) {
		this.level1 = level1;
	}
	public void setLevel2(ArrayList<ListViewItems> level2) {
		this.level2 = level2;
	}
	public void setLevel3(ArrayList<ListViewItems> level3) {
		this.level3 = level3;
	}
	public void setLevel4(ArrayList<ListViewItems> level4) {
		this.level4 = level4;
	}
	public void setLevel5(ArrayList<ListViewItems> level5) {
		this.level5 = level5;
	}
	public void setLevel6(ArrayList<ListViewItems> level6) {
		this.level6 = level6;
	}
	/**
	 * Returns the live list, not a copy: a later get_all empties and refills this same object, so
	 * callers holding it see the new rows.
	 */
	public ArrayList<ListViewItems> getChapter1() {
		return chapter1;
	}
	public ArrayList<ListViewItems> getChapter2() {
		return chapter2;
	}
	public ArrayList<ListViewItems> getChapter3() {
		return chapter3;
	}
	public ArrayList<ListViewItems> getChapter4() {
		return chapter4;
	}
	/**
	 * Same live list that get_all_listening clears and refills in place.
	 */
	public ArrayList<ListViewItems> getLevel1() {
		return level1;
	}
	public ArrayList<ListViewItems> getLevel2() {
		return level2;
	}
	public ArrayList<ListViewItems> getLevel3() {
		return level3;
	}
	public ArrayList<ListViewItems> getLevel4() {
		return level4;
	}
	public ArrayList<ListViewItems> getLevel5() {
		return level5;
	}
	public ArrayList<ListViewItems> getLevel6() {
		return level6;
	}
	public String getLession() {
		return lession;
	}
	public void setLession(String lession) {
		this.lession = lession;
	}
	public void setStatus_app(String status_app) {
		this.status_app = status_app;
	}
	public String getStatus_app() {
		return status_app;
	}
	public void setQc_full(String qc_full) {
		this.qc_full = qc_full;
	}
	public void setQc_banner(String qc_banner) {
		this.qc_banner = qc_banner;
	}
	public String getQc_full() {
		return qc_full;
	}
	public String getQc_banner() {
		return qc_banner;
	}
	public ArrayList<ListViewItems>get_thich_dictation(){
		
		
		// A failure in createDataBase or openDataBase is caught and dropped, so the query below
		// still runs in whatever state the handler is left.
		DatabaseHandler_Mix db = new  DatabaseHandler_Mix(getApplicationContext());
	 	
	   	 try {
	 		db.createDataBase(); 
	 		db.openDataBase();
	 	 }catch (Exception e) {
	 		 e.toString();
	 	 }
		
		// This local shadows the arr_book field, which stays untouched.
		ArrayList<Books> arr_book = new ArrayList<Books>();
		arr_book = db.get_book_list_thich();
		int size = arr_book.size();
		
		// A fresh list on each call means a list returned earlier keeps its old contents rather
		// than changing under its holder.
		thick_dictation  = new ArrayList<ListViewItems>();
		// Closing here is possible because the rows are already held in arr_book, and the loop
		// below reads only that list.
		db.close();
		
		for (int i = 0; i < size; i++) {
			ListViewItems lv = new ListViewItems();
			
			String row_id = arr_book.get(i).getRow_id(); 
			String tieu_de = arr_book.get(i).getTitle();
			String link_img = arr_book.get(i).getLink_img();
			String thich = arr_book.get(i).getThich();
			String id_story = arr_book.get(i).getId_story();
			String text = arr_book.get(i).getText();
			String link_mp3 = arr_book.get(i).getLink_mp3();
			
			lv.set_text(text);
			lv.setLink_mp3(link_mp3);
			lv.setRow_id(row_id);
			lv.setThich(thich);
			lv.setTieu_de(tieu_de);
			lv.setLink_image(link_img);
			lv.setId_book(id_story);
			// Items from this loader carry the bang value "nghe_nang_cao", the same tag get_all
			// uses, while the two listening loaders use "listening".
			lv.setBang("nghe_nang_cao");
			
			thick_dictation.add(lv);
		}
		
		return thick_dictation;
	}
	
	/**
	 * Same steps as get_thich_dictation, but over get_book_list_thich_listening and with the bang
	 * tag "listening".
	 */
	public ArrayList<ListViewItems>get_thich_listening(){
		
		DatabaseHandler_Mix db = new  DatabaseHandler_Mix(getApplicationContext());
	 	
	   	 try {
	 		db.createDataBase(); 
	 		db.openDataBase();
	 	 }catch (Exception e) {
	 		 e.toString();
	 	 }
		
		ArrayList<Books> arr_book = new ArrayList<Books>();
		arr_book = db.get_book_list_thich_listening();
		int size = arr_book.size();
		
		thich_listening  = new ArrayList<ListViewItems>();
		db.close();
		
		for (int i = 0; i < size; i++) {
			ListViewItems lv = new ListViewItems();
			
			String row_id = arr_book.get(i).getRow_id(); 
			String tieu_de = arr_book.get(i).getTitle();
			String link_img = arr_book.get(i).getLink_img();
			String thich = arr_book.get(i).getThich();
			String id_story = arr_book.get(i).getId_story();
			String text = arr_book.get(i).getText();
			String link_mp3 = arr_book.get(i).getLink_mp3();
			
			lv.set_text(text);
			lv.setLink_mp3(link_mp3);
			lv.setRow_id(row_id);
			lv.setThich(thich);
			lv.setTieu_de(tieu_de);
			lv.setLink_image(link_img);
			lv.setId_book(id_story);
			lv.setBang("listening");
			
			thich_listening.add(lv);
		}
		
		return thich_listening;
	}
	
	/**
	 * Fills listViewItems anew with every row and also sorts each row by its position into the four
	 * chapter lists. Unlike the favourite getters, it empties the existing lists instead of
	 * replacing them, so lists handed out earlier are refilled too.
	 */
	public ArrayList<ListViewItems> get_all(){
		DatabaseHandler_Mix db = new  DatabaseHandler_Mix(getApplicationContext());
	   	 try {
	 		db.createDataBase(); 
	 		db.openDataBase();
	 	 }catch (Exception e) {
	 		 e.toString();
	 	}	
		ArrayList<Books> arr_book = new ArrayList<Books>();
		
		arr_book = db.get_book_list_all();
		
		int size = arr_book.size();
		db.close();
		// clear() keeps the same list objects, which is what lets earlier holders see the refill;
		// without it a second call would append every row again as duplicates.
		listViewItems.clear();
		chapter1.clear();
		chapter2.clear();
		chapter3.clear();
		chapter4.clear();
		
		for (int i = 0; i < size; i++) {
			ListViewItems lv = new ListViewItems();
			
			String row_id = arr_book.get(i).getRow_id(); 
			String tieu_de = arr_book.get(i).getTitle();
			String link_img = arr_book.get(i).getLink_img();
			String thich = arr_book.get(i).getThich();
			String id_story = arr_book.get(i).getId_story();
			String text = arr_book.get(i).getText();
			String link_mp3 = arr_book.get(i).getLink_mp3();
			
			lv.set_text(text);
			lv.setLink_mp3(link_mp3);
			lv.setRow_id(row_id);
			lv.setThich(thich);
			lv.setTieu_de(tieu_de);
			lv.setLink_image(link_img);
			lv.setId_book(id_story);
			lv.setBang("nghe_nang_cao");
			listViewItems.add(lv);
			
			// Rows go to chapters by position in the query result, 40 per chapter: index 85 fails
			// the first two tests and lands in chapter3 since 80 <= 85 < 120. The ranges don't
			// overlap, so a row joins at most one chapter, and index 160 or above stays only in
			// listViewItems.
			if(i >=0 && i< 40){
				chapter1.add(lv);
			}
			
			if(i >=40 && i< 80){
				chapter2.add(lv);
			}
			
			if(i >=80 && i< 120){
				chapter3.add(lv);
			}
			
			if(i >=120 && i< 160){
				chapter4.add(lv);
			}
		
		}
		
		
		return listViewItems;
	}

	
	
/**
 * Listening counterpart of get_all: refills listViewItems_listening and the six level lists in
 * place, tagging every item "listening".
 */
public ArrayList<ListViewItems> get_all_listening(){
		DatabaseHandler_Mix db = new  DatabaseHandler_Mix(getApplicationContext());
	   	 try {
	 		db.createDataBase(); 
	 		db.openDataBase();
	 	 }catch (Exception e) {
	 		 e.toString();
	 	}	
		ArrayList<Books> arr_book = new ArrayList<Books>();
		
		arr_book = db.get_book_list_all_listening();
		
		int size = arr_book.size();
		db.close();
		// Cleared in place for the same reason as in get_all; a second call would otherwise double
		// every list.
		listViewItems_listening.clear();
		level1.clear();
		level2.clear();
		level3.clear();
		level4.clear();
		level5.clear();
		level6.clear();
		
		for (int i = 0; i < size; i++) {
			ListViewItems lv = new ListViewItems();
			
			String row_id = arr_book.get(i).getRow_id(); 
			String tieu_de = arr_book.get(i).getTitle();
			String link_img = arr_book.get(i).getLink_img();
			String thich = arr_book.get(i).getThich();
			String id_story = arr_book.get(i).getId_story();
			String text = arr_book.get(i).getText();
			String link_mp3 = arr_book.get(i).getLink_mp3();
			
			lv.set_text(text);
			lv.setLink_mp3(link_mp3);
			lv.setRow_id(row_id);
			lv.setThich(thich);
			lv.setTieu_de(tieu_de);
			lv.setLink_image(link_img);
			lv.setId_book(id_story);
			lv.setBang("listening");
			listViewItems_listening.add(lv);
		
			// Levels come from fixed index ranges of unequal size: index 200 is not below 116 but
			// is below 223, so it joins level2. Each range is tested on its own and none overlap,
			// so a row joins at most one level, and index 571 or above stays only in
			// listViewItems_listening.
			if(i >=0 && i< 116){
				level1.add(lv);
			}
			
			if(i >=116 && i< 223){
				level2.add(lv);
			}
			
			if(i >=223 && i< 323){
				level3.add(lv);
			}
			
			if(i >=326 && i< 412){
				level4.add(lv);
			}
			if(i >=421 && i< 481){
				level5.add(lv);
			}
			if(i >=481 && i< 571){
				level6.add(lv);
			}
		}
		
		return listViewItems_listening;
	}
	public String getMenu() {
		return menu;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}
	
	public ArrayList<Books> get_arr_book() {
		return arr_book;
	}

	public void set_arr_book(ArrayList<Books> arr_books) {
		arr_book = arr_books;
	}

	public void setListViewItems_listening(ArrayList<ListViewItems> listViewItems_listening) {
		this.listViewItems_listening = listViewItems_listening;
	}
	public ArrayList<ListViewItems> getListViewItems_listening() {
		return listViewItems_listening;
	}
	


	public ArrayList<ListViewItems> getListViewItems() {
		return listViewItems;
	}


	public void setListViewItems(ArrayList<ListViewItems> listViewItems) {
		this.listViewItems = listViewItems;
	}
	public String getDefault_lang() {
		return default_lang;
	}
	public void setDefault_lang(String default_lang) {
		this.default_lang = default_lang;
	}
	public Boolean getMua() {
		return mua;
	}
	public void setMua(Boolean mua) {
		this.mua = mua;
	}
	
}
