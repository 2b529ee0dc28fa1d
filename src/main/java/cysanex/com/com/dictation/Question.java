/*
 * Compound view for one multiple-choice question. It inflates question_layout into itself and
 * shows the question title and four options from a Question_Obj. Each time the user picks a radio
 * button it rewrites answer and answer_text for callers to read through the getters.
 */
package cysanex.com.com.dictation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cysanex.com.studyenglishwithfullaudio.Question_Obj;
import cysanex.com.studyenglishwithfullaudio.R;

public class Question extends LinearLayout {
	String answer;
	String answer_text;
	
	
	public String getAnswer_text() {
		return answer_text;
	}
	public void setAnswer_text(String answer_text) {
		this.answer_text = answer_text;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public Question(Context context, AttributeSet attrs, final Question_Obj ques) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.question_layout, this, true);
		
		// Placeholders: both fields read "0\n" until a radio button is selected.
		answer = "0\n";
		answer_text = "0\n";
		
		 TextView tx = (TextView) view.findViewById(R.id.title);
		 
		 tx.setText(ques.getTieude());
		 
		 // Found on this view itself, because inflate attached the layout to it as the parent.
		 RadioButton rd1 = (RadioButton) findViewById(R.id.radio0);
		 RadioButton rd2 = (RadioButton) findViewById(R.id.radio1);
		 RadioButton rd3 = (RadioButton) findViewById(R.id.radio2);
		 RadioButton rd4 = (RadioButton) findViewById(R.id.radio3);
		 
		 rd1.setText(ques.getNum1());
		 rd2.setText(ques.getNum2());
		 rd3.setText(ques.getNum3());
		 rd4.setText(ques.getNum4());
		 
		 RadioGroup radiogroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
		 int selectedid = radiogroup.getCheckedRadioButtonId();
		 RadioButton button = (RadioButton) findViewById(selectedid);
		 
		 radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton btn = (RadioButton) view.findViewById(checkedId);
				
				
				// answer_text is just the option text with no newline. answer adds the letter and
				// a newline; for example, picking the third option "cat" gives "C. cat\n".
				answer_text = btn.getText()+"";            
                  // An id outside the four buttons still updates answer_text but leaves answer at
                  // its previous value.
                  switch (checkedId) {
                     case R.id.radio0:
                    	 answer = "A. "+btn.getText()+"\n";
                         break;
                     case R.id.radio1:
                    	 answer = "B. "+btn.getText()+"\n";
                         break;
                     case R.id.radio2:
                    	 answer = "C. "+btn.getText()+"\n";
                         break;
                     case R.id.radio3:
                    	 answer = "D. "+btn.getText()+"\n";
                         break;
                 }
			}
		});
		
	}
}
