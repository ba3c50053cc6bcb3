package defaultpackage;

import android.widget.TextView;

/**
 * Style of the coin figure in list rows: the bold number face.
 */
public final class ViewHelper {

    public static void applyStyle(TextView textView) {
        FontUtils.applyNumberFont(textView);
    }
}
