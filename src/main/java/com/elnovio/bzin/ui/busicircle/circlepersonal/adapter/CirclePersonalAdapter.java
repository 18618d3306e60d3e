/*
 * Multi-type adapter for the personal post list. Each item's getType() selects the provider whose
 * getItemViewType matches, and all five providers share the one presenter. Implementing
 * LoadMoreModule turns on the library's load-more support.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;

import java.util.List;

public class CirclePersonalAdapter extends BaseProviderMultiAdapter<ICircleEntityProxy> implements LoadMoreModule {

    private ShareListContract.Presenter presenter;

    public CirclePersonalAdapter(List<ICircleEntityProxy> data, ShareListContract.Presenter presenter) {
        super(data);
        this.presenter = presenter;
        addItemProviders();
    }

    /**
     * The type must equal a registered provider's type, e.g. 1 single image, 6 multi image, 3
     * video, 4 share.
     */
    @Override
    protected int getItemType(List<? extends ICircleEntityProxy> data, int position) {
        return data.get(position).getType();
    }

    /**
     * Runs in the constructor after presenter is assigned, since each provider stores the
     * presenter it receives.
     */
    private void addItemProviders() {
        addItemProvider(new WordItemPersonalProvider(presenter));
        addItemProvider(new ImgItemPersonalProvider(presenter));
        addItemProvider(new MultiImgItemPersonalProvider(presenter));
        addItemProvider(new VideoItemPersonalProvider(presenter));
        addItemProvider(new ShareItemPersonalProvider(presenter));
    }
}
