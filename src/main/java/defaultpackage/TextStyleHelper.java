package defaultpackage;

import android.widget.TextView;

/**
 * Style of the reward figure in the reward dialogs: the bold number face.
 */
public final class TextStyleHelper {

    public static void apply(TextView textView) {
        FontUtils.applyNumberFont(textView);
    }
}
