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
                              ImageView radOptions1, TextView radOption2,
                              TextView radgroup) {
        this.rootView = rootView;
        this.imgQuestion = imgQuestion;
        this.txtQuestion = txtQuestion;
        this.btnSubmit = btnSubmit;
        this.radOptions1 = radOptions1;
        this.radOption2 = radOption2;
        this.radgroup = radgroup;
    }

    /**
     * Layout with a LinearLayout root. The radio fields hold RadioButtons and a RadioGroup. Check the type before casting an Object field.
     */
    public QuizOptionsBinding(LinearLayout rootView, MaterialButton btnSubmit, ImageView imgQuestion, RadioButton radOptions1,
                              RadioButton radOption2, RadioGroup radgroup, TextView txtQuestion) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgQuestion = imgQuestion;
        this.radOptions1 = radOptions1;
        this.radOption2 = radOption2;
        this.radgroup = radgroup;
        this.txtQuestion = txtQuestion;
    }

}
