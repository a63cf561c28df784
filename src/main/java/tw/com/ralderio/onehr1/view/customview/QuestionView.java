/*
 * Text view with white text on a shape background whose fill colour can be changed at runtime
 * through setColor.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import tw.com.ralderio.onehr1.R;

public class QuestionView extends AppCompatTextView {
    /**
     * Always this view itself, set at the start of initContext.
     */
    private QuestionView questionView;

    public QuestionView(Context context) {
        super(context);
        initContext();
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    private void initContext() {
        questionView=this;
        questionView.setTextColor(Color.parseColor("#ffffff"));
        questionView.setBackgroundResource(R.drawable.question_style);

    }

    public void setColor(int color){
        // mutate gives this view its own drawable state, so recolouring does not spread to other
        // views that loaded the same question_style resource. The cast requires the background to
        // still be the GradientDrawable set in initContext.
        GradientDrawable gradientDrawable = (GradientDrawable) questionView.getBackground().mutate();
        gradientDrawable.setColor(color);
    }
}
