/*
 * Shows the about screen with a mail-feedback button, then runs MCrypt on fixed strings and reads
 * one speaking lesson from the bundled database. Everything runs in order inside onCreate. It
 * first hides the action bar and sets the mail handler. It then decrypts and encrypts, logging the
 * encrypted value. Finally it copies and opens the database, queries it, closes it and decrypts
 * the first title.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import cysanex.com.com.dictation.MCrypt;

public class HelloJni extends Activity
{
  @Override
	public void onCreate(Bundle savedInstanceState)
  {	  
  	super.onCreate(savedInstanceState);
    setContentView(R.layout.about);

    try {
  		// getActionBar returns null when the theme has no action bar; the catch lets the screen
  		// load in that case.
  		ActionBar actionBar = getActionBar();
  		actionBar.hide();
  		
  		} catch (Exception e) {
  		} 
    
    TextView  text_about = (TextView)findViewById(R.id.text_about);
    
    
    ImageView email = (ImageView) findViewById(R.id.email);
	email.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {			
			
			// ACTION_SEND carries the address in EXTRA_EMAIL; createChooser makes the user pick
			// the mail app each time.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	        emailIntent.setType("plain/text");
	        
	        String[] emails = { "feedback@listener-app.example" };        
	        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emails);
	        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "From English Listener.Listen English Full Audio");
	        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Send your idea :  ");
	        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				
		}
	});
    
    
    TextView  tv = new  TextView(this); 
    String decrypted="";
	String ency="1";
    MCrypt mcrypt = new MCrypt();
	String encrypted= "fd0734499e40eb593ebe22fc2c99c15090ffb427450f08284cd8ffd25dadeb30f46edfe907331fa88f2010b355084b15e467d9c32b6693c34c401622b06bd7db27edc08e9e93b530e75173510dba56609c7d2380ac6ab85ba0d2309d1e967d09c3d6b73482655f36d18c8d79741782db1d239eacac7239c160f555cb97787169db0af47cf9c31ede497fc137809de766a09ad68d911f43c097fd7a104134825fedd62de50e152029cd5a35528f83ab7fa14757a8a3f86dfd33db3128ecc5ae1f";
	try {
	// A failed decryption is printed and leaves decrypted as the initial value.
	decrypted = new String(mcrypt.decrypt(encrypted));
	} catch (Exception e1) {
	e1.printStackTrace();
	}
	tv.setText(decrypted);

	try {
		// Encrypts the string "1" and writes the result to standard output and to the log under
		// the tag "test".
		String mahoa = new String(mcrypt.encrypt(ency)); 
		System.out.print(mahoa.toString());
		Log.d("test", mahoa.toString());	    
	    
	} catch (Exception e2) {
			e2.printStackTrace();
	}
    
		// tạo database
DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(this);

			// createDataBase must run before openDataBase so the asset file is in place; an
			// IOException during the copy becomes an Error that ends the app.
			try 
			{ db.createDataBase() ;	} 
			catch (IOException ioe1) { throw new Error("Unable to create database");}

			try {	 db.openDataBase(); }
			catch (SQLException sqle2){throw sqle2;	} 
    
		ArrayList<Speaking_Basic> noidung = new ArrayList<Speaking_Basic>();
		
		try {
			// Any exception from the query is printed and leaves noidung as the empty list created
			// above.
			noidung = db.get_speaking_basic(436);
		} 
		 catch (NumberFormatException e)
		  { e.printStackTrace(); } catch (Exception e) { e.printStackTrace();}
		db.close();
		
		// Needs at least one row: an empty noidung makes get(0) throw IndexOutOfBoundsException.
		String test = noidung.get(0).getTitle();
		String passTest="";
		try {
			passTest = new String(mcrypt.decrypt(test));

		} catch (Exception e) {
			e.printStackTrace();
		}

   }
  

}
