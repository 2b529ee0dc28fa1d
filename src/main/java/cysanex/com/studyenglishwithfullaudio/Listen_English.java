/*
 * Plain holder filled by DatabaseHandler_Listen_English_Mahoa.get_listen_basic; every field stays
 * null until it is set.
 */
package cysanex.com.studyenglishwithfullaudio;

/**
 * One listening lesson. cauhoi holds four questions of five '*'-separated fields (question, then
 * four options); traloi holds four '*'-separated answers "n.option".
 */
public class Listen_English {
	private String title, conversation, cauhoi, traloi, link_audio;

	public void setTitle(String title) {
		this.title = title;
	}
	public String getConversation() {
		return conversation;
	}
	public void setConversation(String conversation) {
		this.conversation = conversation;
	}
	/**
	 * cauhoi holds twenty '*'-separated fields in all: fields 0-4 are the first question and its
	 * options, fields 5-9 the second, and so on.
	 */
	public String getCauhoi() {
		return cauhoi;
	}
	public void setCauhoi(String cauhoi) {
		this.cauhoi = cauhoi;
	}
	/**
	 * Answer i lines up with question i of cauhoi.
	 */
	public String getTraloi() {
		return traloi;
	}
	public void setTraloi(String traloi) {
		this.traloi = traloi;
	}
	public String getLink_audio() {
		return link_audio;
	}
	public void setLink_audio(String link_audio) {
		this.link_audio = link_audio;
	}
}
