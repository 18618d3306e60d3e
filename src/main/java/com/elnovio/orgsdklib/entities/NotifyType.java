/*
 * Integer codes for kinds of org notification: join requests, invitations and the answers to them,
 * member removal, and org deletion.
 */
package com.elnovio.orgsdklib.entities;

public final class NotifyType {
    //申请类型的请求
    public static final int TYPE_APPLY_REQ = 11;
    //被邀请
    public static final int TYPE_INVITE = 20;
    //-50  移除
    public static final int TYPE_DEL = 50;
    //-60 被邀请用户处理邀请
    public static final int TYPE_ACK_INVITE = 60;
    //想加入的人审核
    public static final int TYPE_ACK_APPLY = 70;
    //删除机构
    public static final int TYPE_DEL_ORG = 80;

}
