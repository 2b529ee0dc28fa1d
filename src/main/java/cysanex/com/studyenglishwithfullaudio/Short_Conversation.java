/*
 * Plain data holder for one short conversation record, made of ten private String fields. Each
 * field has a getter and a setter that only read or assign it, so a getter returns null until its
 * setter has run. Every field, including row_id and id, is a String, so any numeric use needs
 * parsing by the caller.
 */
package cysanex.com.studyenglishwithfullaudio;

public class Short_Conversation {
    /**
     * No constructor sets these fields, so an instance is filled field by field through the
     * setters.
     */
    private String row_id,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote,loai,loai_con;

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getLoai() {
        return loai;
    }

    public void setLoai(String loai) {
        this.loai = loai;
    }

    public String getLoai_con() {
        return loai_con;
    }

    public void setLoai_con(String loai_con) {
        this.loai_con = loai_con;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNoi_dung() {
        return noi_dung;
    }

    public void setNoi_dung(String noi_dung) {
        this.noi_dung = noi_dung;
    }

    public String getLink_audio() {
        return link_audio;
    }

    public void setLink_audio(String link_audio) {
        this.link_audio = link_audio;
    }

    public String getLink_audio_nhanh() {
        return link_audio_nhanh;
    }

    public void setLink_audio_nhanh(String link_audio_nhanh) {
        this.link_audio_nhanh = link_audio_nhanh;
    }

    public String getThich() {
        return thich;
    }

    public void setThich(String thich) {
        this.thich = thich;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
