/*
 * Loads the user's groups from GroupManager's service and forwards group update and delete events
 * to the view. initNotify creates the two event listeners, registNotify hands them to the service
 * and unRegistNotify removes the same instances, so initNotify has to run first. Every callback
 * checks checkView before touching view, so results or events arriving after the view is gone are
 * dropped.
 */
package com.elnovio.bzin.ui.chatlist.mygroups;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class MyGroupsPresenter extends BaseAbsPresenter<MyGroupsContract.View> implements MyGroupsContract.Presenter {
    public MyGroupsPresenter(MyGroupsContract.View view) {
        super(view);
    }

    /**
     * No initializers here: if initNotify runs during the superclass constructor, a field
     * initializer would run afterwards and wipe what it assigned.
     */
    private IGroupNotifyCallback.GroupUpdateNotify groupChangedNotify;
    private IGroupNotifyCallback.GroupDeleteNotify groupDeleteNotify;

    @Override
    protected void initNotify() {
        super.initNotify();

        groupChangedNotify = new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity groupEntity) {
                if (checkView()) {
                    view.notifyGroupChanged(groupEntity);
                }
            }
        };

        groupDeleteNotify = new IGroupNotifyCallback.GroupDeleteNotify() {
            @Override
            protected void notifyGroupDelete(IGroupEntity groupEntity) {

                // A null deleted group is ignored, whereas update events are passed on even when
                // the entity is null.
                if (groupEntity == null){
                    return;
                }

                if (checkView()){
                    view.notifyGroupDelete(groupEntity);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        GroupManager.getService().registerGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().registerGroupDeleteNotify(groupDeleteNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        GroupManager.getService().unregisterGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().unregisterGroupDeleteNotify(groupDeleteNotify);
    }

    /**
     * Built when the presenter is constructed, after the superclass constructor returns, and
     * reused for every reqGetMyGroups call; on error only a message is shown and the view's
     * current list stays as it was.
     */
    private IGroupNotifyCallback.GroupListCallback myGroupsCallback = new IGroupNotifyCallback.GroupListCallback() {
        @Override
        public void callbackSucc(List<IGroupEntity> groupEntities) {
            if (checkView()) {
                view.handleMyGroups(groupEntities);
            }
        }

        @Override
        public void callbackErr(int err) {
            if (checkView()) {
                view.showError(err);
            }
        }
    };

    @Override
    public void reqGetMyGroups() {
        GroupManager.getService().reqGetMyGroups(myGroupsCallback);
    }
}
