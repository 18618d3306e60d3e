/*
 * Declares adapter base classes for callbacks from the SDK notify mechanism. The two notify
 * adapters make notifyCallBack final and give subclasses a narrower hook: one unwraps the UIData
 * payload and the other drops it. The remaining classes only fix the payload type of
 * CommonAbsCallback to org lists, tab lists, article lists, a single org, search results or member
 * lists.
 */
package com.elnovio.orgsdklib.constant;

import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.entities.OrgTab;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

public interface IOrgCallbackNotify {

    abstract class OrgChangedNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            // The cast expects the UIData delivered here to carry an OrgChangeEntity; any other
            // payload type throws ClassCastException before the hook runs.
            OrgChangeEntity entity = (OrgChangeEntity) uiData.getData();
            notifyOrgChanged(entity);
        }

        protected abstract void notifyOrgChanged(OrgChangeEntity entity);
    }

    abstract class MyOrgChangedNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            // The UIData payload is ignored, so subclasses learn only that a change happened, not
            // what changed.
            notifyMyOrgChanged();
        }

        protected abstract void notifyMyOrgChanged();
    }



    abstract class OrgListCallback extends INotifyCallBack.CommonAbsCallback<List<OrgEntity>>{

    }

    abstract class OrgTabListCallback extends INotifyCallBack.CommonAbsCallback<List<OrgTab>>{
    }

    abstract class OrgArticleListCallback extends INotifyCallBack.CommonAbsCallback<List<OrgArtical>>{

    }

    abstract class OrgDetailCallback extends INotifyCallBack.CommonAbsCallback<OrgEntity>{

    }

    abstract class OrgSearchCallback extends INotifyCallBack.CommonAbsCallback<List<OrgEntity>>{

    }

    abstract class OrgUserListCallback extends INotifyCallBack.CommonAbsCallback<List<OrgMemberEntry>>{

    }
}
