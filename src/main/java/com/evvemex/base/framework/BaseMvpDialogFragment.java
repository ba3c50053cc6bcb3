package com.evvemex.base.framework;

import java.util.ArrayList;
import java.util.List;

import defaultpackage.BasePresenter;

/**
 * A BaseDialogFragment with presenters: addPresenters fills the list before initView, each
 * presenter gets this dialog as its view, and all are detached and destroyed with the view.
 */
public abstract class BaseMvpDialogFragment extends BaseDialogFragment {

    public final List<BasePresenter> presenters = new ArrayList<>();

    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    void attachPresenters() {
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
    }

    @Override
    void detachPresenters() {
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
            presenter.destroy();
        }
        presenters.clear();
    }
}
