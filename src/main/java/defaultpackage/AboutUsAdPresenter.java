package defaultpackage;

import android.content.Context;

/** The about page's presenter; the page only registers it, so it has nothing to do yet. */
public class AboutUsAdPresenter extends BasePresenter<Object> {

    public AboutUsAdPresenter(Context context) {
        super(context);
    }
}
