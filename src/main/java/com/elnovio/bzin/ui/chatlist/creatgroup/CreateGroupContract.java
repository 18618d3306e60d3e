/*
 * Defines the two halves of the group-creation screen. The view receives the friend list and the
 * created group, and the presenter starts both requests; each request answers back through the
 * matching view method.
 */
package com.elnovio.bzin.ui.chatlist.creatgroup;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

import java.util.List;

public interface CreateGroupContract {
    /**
     * Implemented by the activity; both methods are called with the results of the presenter's
     * requests.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 获取好友列表
         * @param entities
         */
        void handleFriendList(List<IFriendCarteEntity> entities);

        /**
         * 创建群聊
         * @param iGroupEntity
         */
        void handleCreatGroup(IGroupEntity iGroupEntity);
    }

    /**
     * Both requests return at once; their results arrive later through the View methods or through
     * showError.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取好友列表
         */
        void reqFriendList();

        /**
         * 创建群聊
         * @param groupName 群名称
         * @param userIdList 群成员 userId 列表
         * @param isPrivate
         */
        void reqCreateGroup(String groupName, List<Integer> userIdList, int isPrivate);
    }
}
