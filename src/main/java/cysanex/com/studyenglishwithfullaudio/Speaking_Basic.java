/*
 * Holds three strings for one speaking row behind plain getters and setters; each field stays null
 * until its setter runs, and nothing here checks the values.
 */
package cysanex.com.studyenglishwithfullaudio;

/**
 * One row of a speaking lesson: the lesson title, the sentence shown and its audio link.
 */
public class Speaking_Basic {
	private String title, content, link_audio;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getLink_audio() {
		return link_audio;
	}
	public void setLink_audio(String link_audio) {
		this.link_audio = link_audio;
	}
}
