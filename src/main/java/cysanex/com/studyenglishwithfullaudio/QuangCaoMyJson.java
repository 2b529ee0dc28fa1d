/*
 * Plain data holder for one app listing: title, package name, button label, description text, icon
 * image URL, and the string in vi, which getVisible and setVisible read and write. The fields are
 * public and each accessor only reads or assigns its field, so direct field access and the
 * accessors see the same values.
 */
package cysanex.com.studyenglishwithfullaudio;

public class QuangCaoMyJson {

    public String title_app;
    public String pakage_name_app;
    public String name_button;
    public String text_desc_app;
    public String url_image_icon;
    /**
     * Kept as a String rather than a boolean, so whatever reads getVisible decides how the text is
     * interpreted.
     */
    public String vi;


    public String getVisible() { return vi;}
    public  void setVisible (String vi) { this.vi = vi;}


    public String getTitle_app() {
        return title_app;
    }

    public String getPakage_name_app() {
        return pakage_name_app;
    }

    public String getName_button() {
        return name_button;
    }

    public String getText_desc_app() {
        return text_desc_app;
    }

    public String getUrl_image_icon() {
        return url_image_icon;
    }

    public void setTitle_app(String title_app) {
        this.title_app = title_app;
    }

    public void setPakage_name_app(String pakage_name_app) {
        this.pakage_name_app = pakage_name_app;
    }

    public void setName_button(String name_button) {
        this.name_button = name_button;
    }

    public void setText_desc_app(String text_desc_app) {
        this.text_desc_app = text_desc_app;
    }

    public void setUrl_image_icon(String url_image_icon) {
        this.url_image_icon = url_image_icon;
    }
}
