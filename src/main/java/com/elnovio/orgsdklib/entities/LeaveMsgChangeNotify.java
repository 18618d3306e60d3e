/*
 * Immutable event pairing one org leave message with a ChangeType that says whether it is a query
 * result, an update or a deletion.
 */
package com.elnovio.orgsdklib.entities;

public class LeaveMsgChangeNotify {

    private OrgLeaveMsgEntity entity;

    private ChangeType changeType;

    public OrgLeaveMsgEntity getEntity() {
        return entity;
    }


    public ChangeType getChangeType() {
        return changeType;
    }

    public LeaveMsgChangeNotify(OrgLeaveMsgEntity entity, ChangeType changeType) {
        this.entity = entity;
        this.changeType = changeType;
    }

    public enum ChangeType{
        //查询结果通知
        NOTIFY,
        //更新数据
        UPDATE,
        //删除数据
        DELETE;
    }
}
