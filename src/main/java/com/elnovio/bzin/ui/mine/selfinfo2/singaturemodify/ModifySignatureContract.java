/*
 * Defines the two sides of the signature screen: the presenter loads and saves the signature, and
 * the view receives the loaded text and the save result.
 */
package com.elnovio.bzin.ui.mine.selfinfo2.singaturemodify;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface ModifySignatureContract {
    interface Presenter extends BasePresenter {
        void reqSelfSignature();

        void reqModifySignature(String signature);
    }

    interface  View extends BaseView<Presenter> {
        void handleSelfSignature(String signature);

        void handleModifySignature();
    }
}
