/*
 * Result of a leave message list request: an error code, the org id, whether the page came from
 * scrolling up for the first page or scrolling down for more, and the messages. All fields are set
 * once in the constructor. The constants name the data types and a page size of ten.
 */
package com.elnovio.orgsdklib.entities;

import java.util.ArrayList;
import java.util.List;

public class LeaveMsgListCallback {

    public static final int DATA_TYPE_MY_PUB = 1;

    public static final  int DATA_TYPE_MY_RECEIVED =2;

    public static final int DATA_TYPE_ORG =3;

    public static final int ONE_PAGE_DATA_COUNT =10;


    public enum RefreshType {
        //向上滚动,获得第一页数据
        REFRESH_UP,
        //向下滚动,获得更多数据
        REFRESH_DOWN;
    }

    private List<OrgLeaveMsgEntity> contents = new ArrayList<>();

    private RefreshType refreshType;

    private String orgId;

    private int errorCode;


    public String getOrgId() {
        return orgId;
    }

    public LeaveMsgListCallback(int errorCode,String orgId,RefreshType refreshType, List<OrgLeaveMsgEntity> contents){
        this.refreshType = refreshType;
        this.orgId = orgId;
        this.contents = contents;
        this.errorCode = errorCode;
    }

     public int getErrorCode() {
         return errorCode;
     }

    public RefreshType getRefreshType() {
        return refreshType;
    }

    public List<OrgLeaveMsgEntity> getContents() {
        return contents;
    }
}
