/*
 * Every method returns its input unchanged: giai_ma hands back the same string, and decrypt and
 * encrypt both give its UTF-8 bytes. A null text throws in the byte methods.
 */
package cysanex.com.com.dictation;

/**
 * Stand-in for the cipher that hides the app's own strings. It decodes nothing and encodes
 * nothing: every method hands the text back as it is, so the bundled data is stored plain.
 */
public class MCrypt {

	public String giai_ma(String text) {
		return text;
	}

	public byte[] decrypt(String text) throws Exception {
		return text.getBytes("UTF-8");
	}

	public byte[] encrypt(String text) throws Exception {
		return text.getBytes("UTF-8");
	}
}
