/*
 * Runnable that passes the id of the fragment's card bean to the fragment's coin manager's
 * handleCard.
 */
package defaultpackage;

import com.dormelin.go2.mvp.view.fragment.ScrapCardFragment;

public class ScrapCardTask implements Runnable {
    public final ScrapCardFragment fragment;

    public ScrapCardTask(ScrapCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ScrapCardFragment.getCoinManager(fragment).handleCard(ScrapCardFragment.getCardBean(fragment).getId());
    }
}
