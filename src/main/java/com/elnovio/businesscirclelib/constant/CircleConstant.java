/*
 * Holds integer codes for the circle feature: paging start indexes and sizes, and flag values
 * grouped by nested interface so that the repeated 1 and 0 values stay apart by name.
 */
package com.elnovio.businesscirclelib.constant;

public interface CircleConstant {
    //最新起始页
    int START_INDEX = 1;

    // 缓存默认请求起始页
    int DEFAULT_INDEX = 0;

    //最新分页参数设置
    int PAGE_SIZE = 10;

    //收藏分页参数设置
    int COLLECTION_PAGE_SIZE = 10;

    interface PraiseFlag {
        //点赞
        int PRAISED = 1;

        //取消点赞
        int NOT_PRAISED = 0;
    }

    /**
     * Unlike the 1/0 flags around it, the two share types use 1 and 2 and have no 0 value.
     */
    interface ShareType {
        //分享
        int TYPE_SHARE = 1;

        //私人
        int TYPE_PERSONAL = 2;

    }

    interface RefreshType {
        //上拉刷新
        int REFRESH_TYPE_UP = 1;

        //下拉刷新
        int REFRESH_TYPE_DOWN = 2;
    }

    interface CollectFlag {
        //收藏
        int COLLECTED = 1;

        //取消收藏
        int NOT_COLLECTED = 0;
    }

    interface HasDetailFlag {
        //有明细
        int HAS_DETAIL = 1;

        //没有明细
        int NOT_HAS_DETAIL = 0;
    }

    interface HasAttachFlag {
        //有附件
        int HAS_ATTACH = 1;

        //没有附件
        int NOT_HAS_ATTACH = 0;
    }

}
