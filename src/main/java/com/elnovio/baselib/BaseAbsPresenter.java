package com.elnovio.baselib;

/**
 * Base of every presenter: binds itself to the view it is given, builds and registers its
 * notifiers, and drops the view on recycle().
 */
public abstract class BaseAbsPresenter<V extends BaseView> implements BasePresenter {

    protected V view;

    @SuppressWarnings("unchecked")
    public BaseAbsPresenter(V view) {
        this.view = view;
        // Runs inside the subclass constructor's super(view): subclass fields are not assigned yet.
        view.setPresenter(this);
        initNotify();
        registNotify();
    }

    protected void initNotify() {
    }

    protected void registNotify() {
    }

    protected void unRegistNotify() {
    }

    protected boolean checkView() {
        return view != null;
    }

    @Override
    public void recycle() {
        unRegistNotify();
        view = null;
    }
}
