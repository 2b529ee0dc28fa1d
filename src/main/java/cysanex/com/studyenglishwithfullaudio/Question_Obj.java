/*
 * Plain holder for one question: tieude is the question text and num1 to num4 are its options in
 * display order. Every field stays null until set.
 */
package cysanex.com.studyenglishwithfullaudio;

/**
 * A question's text (tieude) and its four options, as a Question view shows them.
 */
public class Question_Obj {
	private String tieude, num1, num2, num3, num4;

	public String getTieude() {
		return tieude;
	}
	public void setTieude(String tieude) {
		this.tieude = tieude;
	}
	public String getNum1() {
		return num1;
	}
	public void setNum1(String num1) {
		this.num1 = num1;
	}
	public String getNum2() {
		return num2;
	}
	public void setNum2(String num2) {
		this.num2 = num2;
	}
	public String getNum3() {
		return num3;
	}
	public void setNum3(String num3) {
		this.num3 = num3;
	}
	public String getNum4() {
		return num4;
	}
	public void setNum4(String num4) {
		this.num4 = num4;
	}
}
