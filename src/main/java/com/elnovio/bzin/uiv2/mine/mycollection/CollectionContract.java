/*
 * Package-private pair of interfaces for the collection screen. The View receives the collection
 * list, single added or removed entries, and praise results. The Presenter loads items from a
 * start position, deletes a collected item, sends a praise, and looks up an organisation name.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.businesscirclelib.entities.CollectionEntity;

import java.util.List;

interface CollectionContract {

    interface View extends BaseView<Presenter> {

        void handleGetCollectionList(List<CollectionEntity> entityList);

        void notifyCollectionAdd(CollectionEntity entity);

        void notifyCollectionDel(CollectionEntity entity);

        void handleContentPraise();

        @Override
        void completeRefresh();
    }

    interface Presenter extends BasePresenter {
        String queryOrgName(String orgId);

        void loadMyCollectionDown(long startPos);

        void reqContentPraise(String userId, String contentId, String orgId, String flag);

        void reqDelCollectShare(String ContentId);

    }
}
