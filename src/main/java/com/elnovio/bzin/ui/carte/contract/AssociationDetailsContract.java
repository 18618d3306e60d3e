/*
 * Pairs a view and a presenter for association details: the presenter requests details by guild
 * id, and the view receives a file id.
 */
package com.elnovio.bzin.ui.carte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface AssociationDetailsContract {

    interface View extends BaseView<Presenter> {
        void handleFileId(String fileId);
    }

    interface Presenter extends BasePresenter {
        void reqAssociationDetails(String guildId);
    }
}
