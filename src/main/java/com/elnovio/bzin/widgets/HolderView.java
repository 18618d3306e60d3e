/*
 * Base for view holders: onDestroy releases the stored ButterKnife binding, if there is one.
 */
package com.elnovio.bzin.widgets;

import butterknife.Unbinder;

public class HolderView {
    public Unbinder unbinder;

    public void onDestroy(){
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
