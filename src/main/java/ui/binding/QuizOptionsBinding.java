package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

// Binds either of two layouts; the Object fields hold different view types depending on the constructor
public final class QuizOptionsBinding {
    public final Object rootView;
    public final ImageView imgQuestion;
    public final TextView txtQuestion;
    public final MaterialButton btnSubmit;


    public final Object radOptions1;
    public final Object radOption2;

    public final Object radgroup;

    /**
     * Layout with a ConstraintLayout root. radOptions1 holds an ImageView, and radOption2 and
     * radgroup hold TextViews.
     */
    public QuizOptionsBinding(ConstraintLayout rootView, ImageView imgQuestion,
                              TextView txtQuestion, MaterialButton btnSubmit,
                              ImageView radOptions1, TextView tvQuestionCount,
                              TextView radgroup) {
        this.rootView = rootView;
        this.imgQuestion = imgQuestion;
        this.txtQuestion = txtQuestion;
        this.btnSubmit = btnSubmit;
        this.radOptions1 = radOptions1;
        this.radOption2 = tvQuestionCount;
        this.radgroup = radgroup;
    }

    /**
     * Layout with a LinearLayout root. The radio fields hold RadioButtons and a RadioGroup, and
     * btnSubmit receives btnFinish. Check the type before casting an Object field.
     */
    public QuizOptionsBinding(LinearLayout rootView1, MaterialButton btnFinish, ImageView imgQuestion1, RadioButton radOptions1,
                              RadioButton radOptions, RadioGroup radgroup, TextView txtQuestion1) {
        this.rootView = rootView1;
        this.btnSubmit = btnFinish;
        this.imgQuestion = imgQuestion1;
        this.radOptions1 = radOptions1;
        this.radOption2 = radOptions;
        this.radgroup = radgroup;
        this.txtQuestion = txtQuestion1;
    }

}
