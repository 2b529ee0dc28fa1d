/*
 * Holds the values of one config reply. Each getter returns null until its setter has run, so
 * callers must check for null before comparing. All values are kept as text and never parsed here.
 */
package cysanex.com.param;

/**
 * Values of the remote app config: version, whether the app is active, the advertised app and the
 * app that replaces this one.
 */
public class Param_App {
	/**
	 * version stays a string, so comparing two versions as numbers means parsing them first.
	 */
	private String version, status_app, title_app_quang_cao_1, link_app_quang_cao_1, link_app_replace;

	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getStatus_app() {
		return status_app;
	}
	public void setStatus_app(String status_app) {
		this.status_app = status_app;
	}
	public String getTitle_app_quang_cao_1() {
		return title_app_quang_cao_1;
	}
	public void setTitle_app_quang_cao_1(String title_app_quang_cao_1) {
		this.title_app_quang_cao_1 = title_app_quang_cao_1;
	}
	public String getLink_app_quang_cao_1() {
		return link_app_quang_cao_1;
	}
	public void setLink_app_quang_cao_1(String link_app_quang_cao_1) {
		this.link_app_quang_cao_1 = link_app_quang_cao_1;
	}
	public String getLink_app_replace() {
		return link_app_replace;
	}
	public void setLink_app_replace(String link_app_replace) {
		this.link_app_replace = link_app_replace;
	}
}
