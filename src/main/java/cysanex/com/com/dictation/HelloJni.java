package cysanex.com.com.dictation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

@SuppressLint({ "NewApi", "TrulyRandom" })
public class HelloJni extends Activity {
    /** Called when the activity is first created. */
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

      
        
    
        // The encrypted form of this value is printed and logged under the tag "test". The
        // decrypted string below is not kept.
        String ency="1";
    	MCrypt mcrypt = new MCrypt();
    	String encrypted = "fd0734499e40eb593ebe22fc2c99c15090ffb427450f08284cd8ffd25dadeb30f46edfe907331fa88f2010b355084b15e467d9c32b6693c34c401622b06bd7db27edc08e9e93b530e75173510dba56609c7d2380ac6ab85ba0d2309d1e967d09c3d6b73482655f36d18c8d79741782db1d239eacac7239c160f555cb97787169db0af47cf9c31ede497fc137809de766a09ad68d911f43c097fd7a104134825fedd62de50e152029cd5a35528f83ab7fa14757a8a3f86dfd33db3128ecc5ae1f";
    	try {
    		/* Decrypt */
			String decrypted = new String(mcrypt.decrypt(encrypted));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
 
    	/* Encrypt */
    	try {
			String mahoa = new String(mcrypt.encrypt(ency));
			System.out.print(mahoa.toString());
			Log.d("test", mahoa.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

        

    }
 
    /* Native method declared for the 'hello-jni' native library. */
    public native  String  stringFromJNI();
 
    /* Another native method declaration; its implementation is looked up
     * in the loaded native libraries when it is first called.
     */
    public native  String  unimplementedStringFromJNI();
 
    /* Loads the 'hello-jni' native library when the class is loaded. */
    static {
        // If the library cannot be found, loading this class fails with UnsatisfiedLinkError
        // before onCreate can run.
        System.loadLibrary("hello-jni");
    }
}
