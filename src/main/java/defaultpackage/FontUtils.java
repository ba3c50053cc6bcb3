package defaultpackage;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text weights: bold labels, and the bold face used for coin and money figures.
 */
public final class FontUtils {

    public static void setBold(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
            textView.invalidate();
        }
    }

    public static void applyNumberFont(TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }
}
