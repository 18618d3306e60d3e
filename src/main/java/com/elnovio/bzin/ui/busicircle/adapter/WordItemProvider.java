/*
 * Binds text-only entries (view type 5) with the word layout. All of their content comes from the
 * shared base binding.
 */
package com.elnovio.bzin.ui.busicircle.adapter;

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.BusiCircleContract;

public class WordItemProvider extends CircleBaseItemProvider {

    public WordItemProvider(BusiCircleContract.Presenter presenter) {
        super(presenter);
    }

    public WordItemProvider(BusiCircleContract.Presenter presenter, boolean showBottom) {
        super(presenter, showBottom);
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_word;
    }
}
