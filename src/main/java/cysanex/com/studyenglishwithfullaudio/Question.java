/*
 * Shows one four-choice question from a Question_Obj and records which option the user picks. The
 * constructor inflates question_layout into this LinearLayout and fills the title and the four
 * radio buttons. It then registers a listener on the radio group that rewrites answer and
 * answer_text on every selection. Callers read the result back through getAnswer and
 * getAnswer_text.
 */
package cysanex.com.studyenglishwithfullaudio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class Question extends LinearLayout{
    String answer;
    String answer_text;
    public String getAnswer_text(){return answer_text;}
    public void setAnswer_text(String answer_text1)
    {
        answer_text=answer_text1;
    };
    public String getAnswer(){return answer;}
    public void setAnswer(String answer1){answer=answer1;}
    public Question(Context context, AttributeSet attrs, Question_Obj ques) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this view, which is
        // why the plain findViewById calls below find the radio buttons.
        final View view = LayoutInflater.from(context).inflate(R.layout.question_layout, this, true);
        // Both fields start as "0\n" and keep that value if no option is ever picked.
        answer="0\n";
        answer_text="0\n";
        TextView tx = (TextView) view.findViewById(R.id.title);
        tx.setText(ques.getTieude());
        RadioButton rd1 = (RadioButton) findViewById(R.id.radio0);
        RadioButton rd2 = (RadioButton) findViewById(R.id.radio1);
        RadioButton rd3 = (RadioButton) findViewById(R.id.radio2);
        RadioButton rd4 = (RadioButton) findViewById(R.id.radio3);

        rd1.setText(ques.getNum1());
        rd2.setText(ques.getNum2());
        rd3.setText(ques.getNum3());
        rd4.setText(ques.getNum4());
        final RadioGroup radiogroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
        int selectedid = radiogroup.getCheckedRadioButtonId();
        RadioButton button = (RadioButton) findViewById(selectedid);


        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                RadioButton btn = (RadioButton) view.findViewById(checkedId);
                // answer_text holds the bare option text, while answer below adds a letter and a
                // newline: picking radio1 with the text "went" gives "went" and "B. went\n".
                answer_text=""+btn.getText();
                // Maps radio0 to radio3 onto the letters A to D. Any other id leaves answer
                // unchanged but still updates answer_text above.
                switch (checkedId)
                {
                    case R.id.radio0:
                        answer="A. "+btn.getText()+"\n";
                        break;
                    case R.id.radio1:
                        answer="B. "+btn.getText()+"\n";
                        break;
                    case R.id.radio2:
                        answer="C. "+btn.getText()+"\n";
                        break;
                    case R.id.radio3:
                        answer="D. "+btn.getText()+"\n";
                        break;

                }
                    }

        });

    }
}
