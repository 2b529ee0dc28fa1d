/*
 * A compound view that translates one block of English dialogue text into a language the user
 * picks and shows the result inline. The constructor cleans and URL-encodes the text once,
 * inflates the layout, and wires three buttons: one runs the translation and two slide panels open
 * or shut with expand_view and collapse_view. The radio group writes the picked language code into
 * the shared Global object, and DownloadFileTranslate reads that code back when it builds the
 * request. The network call runs on a background thread, and its result is tidied and placed in
 * the text view on the UI thread.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.com.dictation.Global;
import cysanex.com.param.ServiceHandler;

/**
 * Inflates its layout into itself, so callers add this object to a parent like any other
 * LinearLayout.
 */
public class Translate_Obj extends LinearLayout{

	Button btn_translate,btn_lang,translate_all;
	LinearLayout layout_chua_lang,layout_chua_all,layout_text_all;
	TextView textview_translated;
	Context mcontext;
	/**
	 * Written on the background thread and returned from there; it starts as "Error" so a failed
	 * run still has something to show.
	 */
	String text_translated;
	private ProgressDialog pDialog;
	Global global;
	/**
	 * Last language code picked in the radio group; each pick is also written to Global, and the
	 * request reads Global rather than this field.
	 */
	String to_lang = "ja";
	
	/**
	 * Cleaned, URL-encoded source text, built once here and reused unchanged by every press of the
	 * translate button.
	 */
	String ccontent_to_translate;
	
	/**
	 * The content must be non-null, since replace is called on it straight away.
	 */
	public Translate_Obj(Context context,String content_to_translate){
		super(context);
		mcontext = context;
		text_translated = "Error";
		global = (Global)mcontext.getApplicationContext();
		// Strips stray dots beside the A: and B: speaker tags so they are not sent to the service.
		// For example "A:.Hello.B:.Hi" becomes "A:Hello.B:.Hi", then "A:Hello.B:Hi", and finally
		// "A:HelloB:Hi" after the ".B:" rule.
		ccontent_to_translate = content_to_translate.replace("A:.", "A:");
		ccontent_to_translate = ccontent_to_translate.replace("A:?.", "A:");
		ccontent_to_translate = ccontent_to_translate.replace(".A:", "A:");
		ccontent_to_translate = ccontent_to_translate.replace("B:.", "B:");
		ccontent_to_translate = ccontent_to_translate.replace("B:?.", "B:");
		ccontent_to_translate = ccontent_to_translate.replace(".B:", "B:");
		// Encoding happens after the cleanup so the tag patterns still match the raw text; the
		// encoded result is pasted straight into the query string later.
		ccontent_to_translate = URLEncoder.encode(ccontent_to_translate);
		
		LayoutInflater inflate = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 View view = inflate.inflate(R.layout.translate_obj, this,true);
		 textview_translated = (TextView) view.findViewById(R.id.textview_translated);
		 btn_lang = (Button) view.findViewById(R.id.btn_lang);
		 btn_translate = (Button) view.findViewById(R.id.btn_translate);
		 translate_all = (Button) view.findViewById(R.id.translate_all);
		 
		 // This listener uses layout_text_all and layout_chua_lang, which are only assigned
		 // further down; that works because a click can only arrive after the constructor has
		 // finished.
		 btn_translate.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				new DownloadFileTranslate().execute(ccontent_to_translate);
		    		// Shows the result area and hides the language panel at once, without
		    		// animation, while the request is running.
		    		layout_text_all.setVisibility(View.VISIBLE);
		    		layout_chua_lang.setVisibility(View.GONE);
			}
		});
		 
		 layout_chua_lang = (LinearLayout) view.findViewById(R.id.layout_chua_lang);
		 layout_chua_all = (LinearLayout) view.findViewById(R.id.layout_chua_all);
		 layout_text_all = (LinearLayout) view.findViewById(R.id.layout_text_all);
		 // The first label shows the stored language code; once a radio button is picked, the
		 // label shows that button's text instead.
		 btn_lang.setText("Translate to " + global.getDefault_lang());
		 btn_lang.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View v) {				
					// Toggles on GONE only, so a panel that is still animating shut counts as open
					// until collapse_view sets it GONE at the end.
					if(layout_chua_lang.getVisibility() == View.GONE){
						expand_view(layout_chua_lang);
					}else{
						collapse_view(layout_chua_lang);
					}
				}
			});
		 
		 // All three panels start hidden, which is what makes the first tap on btn_lang or
		 // translate_all open its panel.
		 layout_text_all.setVisibility(View.GONE);
		 layout_chua_lang.setVisibility(View.GONE);
		 layout_chua_all.setVisibility(View.GONE);
		 
		 translate_all.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View v) {				
					if(layout_chua_all.getVisibility() == View.GONE){
						expand_view(layout_chua_all);
					}else{
						collapse_view(layout_chua_all);
					}
				}
			});
		 
		 RadioGroup radiogroup=(RadioGroup)view.findViewById(R.id.radioGroup1);
			int selectedid=radiogroup.getCheckedRadioButtonId();
			
			RadioButton button=(RadioButton)findViewById(selectedid);
			radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// The checked button is looked up so its label can be shown on btn_lang; each
					// case pairs one radio button id with the language code sent to the service.
					RadioButton btn=(RadioButton)view.findViewById(checkedId);
					String tmp = "Translate to : ";
					switch (checkedId) {
			        case R.id.Afrikaans:
			            btn_lang.setText(tmp +btn.getText());
			        	to_lang = "af";
			        	break;
			        case R.id.Albanian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "sq";
			            break;
			        case R.id.Arabic:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ar";
			            break;
			        case R.id.Azerbaijani:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "az";
			            break;
			        case R.id.Basque:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "eu";
			        	break;
			        case R.id.Bengali:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "bn";
			            break;
			        case R.id.Belarusian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "be";
			            break;
			        case R.id.Bulgarian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "bg";
			            break;
			        case R.id.Catalan:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ca";
			            break;
			        case R.id.Chinese_Simplified:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "zh-CN";
			            break;
			        case R.id.Chinese_Traditional:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "zh-TW";
			            break;
			        case R.id.Croatian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "hr";
			        	break;
			        case R.id.Czech:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "cs";
			            break;
			        case R.id.Danish:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "da";
			            break;
			        case R.id.Dutch:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "nl";
			            break;
			        case R.id.English:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "en";
			            break;
			        case R.id.Esperanto:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "eo";
			        	break;
			        case R.id.Estonian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "et";
			            break;
			        case R.id.Filipino:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "tl";
			            break;
			        case R.id.Finnish:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "fi";
			            break;
			        case R.id.French:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "fr";
			            break;
			        case R.id.Galician:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "gl";
			        	break;
			        case R.id.German:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "de";
			            break;
			        case R.id.Greek:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "el";
			            break;
			        case R.id.Gujarati:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "gu";
			            break;
			        case R.id.Haitian_Creole:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ht";
			            break;
			        case R.id.Hebrew:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "iw";
			        	break;
			        case R.id.Hindi:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "hi";
			            break;
			        case R.id.Hungarian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "hu";
			            break;
			        case R.id.Icelandic:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "is";
			            break;
			        case R.id.Indonesian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "id";
			            break;
			        case R.id.Irish:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ga";
			            break;
			        case R.id.Italian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "it";
			            break;
			        case R.id.Japanese:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ja";
			            break;
			        case R.id.Kannada:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "kn";
			        	break;
			        case R.id.Korean:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ko";
			            break;
			        case R.id.Latin:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "la";
			            break;
			        case R.id.Latvian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "lv";
			            break;
			        case R.id.Lithuanian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "lt";
			            break;
			        case R.id.Macedonian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "mk";
			            break;
			        case R.id.Malay:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ms";
			            break;
			        case R.id.Maltese:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "mt";
			            break;
			        case R.id.Norwegian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "no";
			            break;
			        case R.id.Persian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "fa";
			            break;
			        case R.id.Polish:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "pl";
			        	break;
			        case R.id.Portuguese:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "pt";
			        	break;
			        case R.id.Romanian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ro";
			            break;
			        case R.id.Russian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ru";
			            break;
			        case R.id.Serbian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "sr";
			        	break;
			        case R.id.Slovak:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "sk";
			            break;
			        case R.id.Slovenian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "sl";
			            break;
			        case R.id.Spanish:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "es";
			            break;
			        case R.id.Swahili:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "sw";
			            break;
			        case R.id.Swedish:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "sv";
			            break;
			        case R.id.Tamil:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ta";
			            break;
			        case R.id.Telugu:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "te";
			            break;
			        case R.id.Thai:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "th";
			            break;
			        case R.id.Turkish:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "tr";
			            break;
			        case R.id.Ukrainian:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "uk";
			        	break;
			        case R.id.Urdu:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "ur";
			            break;
			        case R.id.Vietnamese:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "vi";
			            break;
			        case R.id.Welsh:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "cy";
			            break;
			        case R.id.Yiddish:
			        	btn_lang.setText(tmp +btn.getText());
			        	to_lang = "yi";
			        	break;
			        }
					
					// Runs for every change, including an id not listed above, in which case the
					// previous to_lang is stored again.
					global.setDefault_lang(to_lang);
				}
				
			});
	}
	
	/**
	 * Measures the view to get the height it wants, then grows it from zero to that height. The
	 * duration is the height in dp taken as milliseconds; for example 300 px at density 2.0 gives
	 * 150 ms.
	 */
	public static void expand_view(final View v){
        v.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        // Height is reset to zero before the view becomes visible, so a view left at a reduced
        // height by collapse_view still opens from nothing.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                // On the last frame the height switches to WRAP_CONTENT so the panel can later
                // resize with its content; before that it is a fixed share of the target, e.g. 150
                // px at time 0.5 of 300 px.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LayoutParams.WRAP_CONTENT
                        : (int)(targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                // Tells the animation framework that layout bounds change on each frame, so the
                // parent lays out again.
                return true;
            }
        };

        a.setDuration((int)(targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
	}

	/**
	 * Shrinks the view from its current measured height to nothing and then hides it; this expects
	 * the view to have been laid out, since it reads the measured height.
	 */
	public static void collapse_view(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                if(interpolatedTime == 1){
                    // The last frame only hides the view and leaves its height at the last value
                    // set, which expand_view resets to zero anyway.
                    v.setVisibility(View.GONE);
                }else{
                    // Height drops linearly with time; for example 200 px at time 0.25 gives 200 -
                    // 50 = 150 px.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }
	
	/**
	 * One instance is created for each press of the translate button; it shares pDialog,
	 * text_translated, global and textview_translated with the enclosing view.
	 */
	class DownloadFileTranslate extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each run makes a fresh dialog in the pDialog field; because it cannot be cancelled,
            // the user cannot dismiss it while the request runs.
            pDialog = new ProgressDialog(mcontext);
		    pDialog.setMessage("Please wait...");
		    pDialog.setCancelable(false);
		    pDialog.show();
        }

        

        /**
         * Requests the translation in background thread
         */
        @Override
        protected String doInBackground(String... params) {
        	// Reset on every run so that a failure never returns the text from an earlier success.
        	text_translated = "Error";
        	String url_base = "https://www.googleapis.com/language/translate/v2?key=YOUR_API_KEY&q=";
        		String content = params[0];
        	String url_tmp = "&source=en&target=";
        	
        	// The source language is fixed to English and the target is read from Global, where
        	// the radio group stored it. The content is already URL-encoded by the constructor.
        	String StringUrl = url_base + content + url_tmp + global.getDefault_lang();
        	ServiceHandler sh = new ServiceHandler();
            String jsonStr = sh.makeServiceCall(StringUrl, 1);
            
            // Logs the full raw response for debugging.
            Log.d("Response: ", "> " + jsonStr);
            
            if (jsonStr != null) {
                try {
                	JSONObject jsonObj = new JSONObject(jsonStr);
                	// A missing "data" or "translations" key throws JSONException, which is caught
                	// below and leaves the text as "Error".
                	JSONArray messages = jsonObj.getJSONObject("data").getJSONArray("translations");
                    // Only the first translation in the array is used.
                    JSONObject msg = messages.getJSONObject(0);
                    // If the response is null or fails to parse, the field keeps "Error".
                    text_translated = msg.getString("translatedText");
                    
                	
                } catch (JSONException e) {
                    // A parse failure is only printed; the method still returns normally.
                    e.printStackTrace();
                }
            } else {
                // A null response is logged and the method falls through to return "Error".
                Log.e("ServiceHandler", "Couldn't get any data from the url");
            }
            // On failure this returns "Error", set at the start of this run.
            return ""+text_translated;
        }

        protected void onProgressUpdate(String... progress) {
         
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String translated) {
        	// Runs on the UI thread. Each "*" in the result becomes a blank line, so "Hi*Bye"
        	// shows as two paragraphs, and the speaker-tag cleanup is repeated because the
        	// translated text can carry the same stray dots.
        	translated = translated.replace("*", "\r\n\r\n");
        	translated = translated.replace("A:.", "A:");
        	translated = translated.replace("A:?.", "A:");
        	translated = translated.replace(".A:", "A:");
        	translated = translated.replace("B:.", "B:");
        	translated = translated.replace("B:?.", "B:");
        	translated = translated.replace(".B:", "B:");
        	// Turns the numeric HTML entity for an apostrophe back into the character, since the
        	// service returns it escaped.
        	translated = translated.replace("&#39;", "'");
        	
        	textview_translated.setText(translated);
        	
        	// The dialog is dismissed only after the text is set, so the user sees either the
        	// result or "Error" as soon as the dialog goes away.
        	if(pDialog.isShowing()){
               	 pDialog.dismiss();
                }
        }

    }
}
