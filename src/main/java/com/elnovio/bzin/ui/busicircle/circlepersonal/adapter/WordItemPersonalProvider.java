/*
 * Supplies the list item provider for plain word posts in the personal circle list: it passes the
 * presenter to its base class and fixes view type 5 and a word-item layout.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal.adapter;

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListContract;

public class WordItemPersonalProvider extends CircleBaseItemPersonalProvider {


    public WordItemPersonalProvider(ShareListContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_word_p;
    }

}
