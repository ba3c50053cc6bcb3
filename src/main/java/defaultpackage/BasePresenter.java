package defaultpackage;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's presenters. The host (BaseMvpActivity, BaseMvpFragment, BaseMvpDialogFragment)
 * collects its presenters in addPresenters, attaches itself as their view, and detaches and
 * destroys them when its view goes away.
 */
public class BasePresenter<V> {

    protected final Context context;
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    /** Keeps a running request so that destroy() disposes it. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void destroy() {
        disposables.clear();
    }
}
