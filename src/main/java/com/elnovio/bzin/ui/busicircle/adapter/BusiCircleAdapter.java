/*
 * Multi-type list adapter for circle entries. Each entry's getType() selects which of the five
 * registered providers binds it. Every provider receives the same presenter and showBottom flag.
 * Load-more support comes from the LoadMoreModule interface.
 */
package com.elnovio.bzin.ui.busicircle.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.elnovio.bzin.ui.busicircle.BusiCircleContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;

import java.util.List;

public class BusiCircleAdapter extends BaseProviderMultiAdapter<ICircleEntityProxy> implements LoadMoreModule {

    private BusiCircleContract.Presenter presenter;

    private boolean showBottom = true;

    @Override
    protected int getItemType(List<? extends ICircleEntityProxy> list, int i) {
        return list.get(i).getType();
    }

    @Override
    public long getItemId(int position) {
        List<ICircleEntityProxy> data = this.getData();
        if (data.isEmpty() || data.size() <= position) {
            return position;
        }
        ICircleEntityProxy entityProxy = data.get(position);
        return Long.parseLong("" + entityProxy.getPubUserId() + entityProxy.getPubTime());
    }

    public BusiCircleAdapter(List<ICircleEntityProxy> list, BusiCircleContract.Presenter presenter) {
        // Defaults showBottom to true.
        this(list, presenter, true);
    }

    public BusiCircleAdapter(List<ICircleEntityProxy> list, BusiCircleContract.Presenter presenter, boolean showBottom) {
        super(list);
        this.presenter = presenter;
        this.showBottom = showBottom;
        // Runs after presenter and showBottom are assigned, so every provider is built with the
        // final values.
        addItemProviders();
    }

    private void addItemProviders() {
        addItemProvider(new WordItemProvider(presenter, showBottom));
        addItemProvider(new ImgItemProvider(presenter, showBottom));
        addItemProvider(new MultiImgItemProvider(presenter, showBottom));
        addItemProvider(new VideoItemProvider(presenter, showBottom));
        addItemProvider(new ShareItemProvider(presenter, showBottom));
    }

}
