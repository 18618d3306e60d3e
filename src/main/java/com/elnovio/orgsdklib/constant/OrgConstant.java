package com.elnovio.orgsdklib.constant;

/**
 * Groups the int codes shared by the org module: refresh direction, org type, praise action,
 * unsubscribe target, leave-message read, detail, attachment and reply flags, and which kind of
 * followed item to list, plus page sizes and request limits. The nested final classes serve only
 * as namespaces for these constants, and the interface fields are implicitly public static final.
 * Values do not follow one scheme across groups: unsubscribe uses 1 and 3, org types start at 4,
 * and the detail and reply flags use 1 and 2 while the read and attachment flags use 0 and 1.
 * Compare against the named constant rather than assuming a value.
 */
public interface OrgConstant {

    /**
     * 刷新方向
     */
    final class RefreshType{
        /**
         * 刷新最新
         */
        public static final int REFRESH_UP = 1;
        /**
         * 刷新旧的
         */
        public static final int REFRESH_DOWN = 2;
    }

    int ORG_CONTENT_PAGE_SIZE = 10;
    /**
     * Page size for shared file lists, which is twice ORG_CONTENT_PAGE_SIZE.
     */
    int ORG_SHARE_FILE_PAGE_SIZE = 20;

    /**
     * 机构类型
     */
    final class OrgType{
        /**
         * 教育
         */
        public static final int TYPE_RAISE = 4;

        /**
         * 官方
         */
        public static final int TYPE_OFFICIAL = 5;

        /**
         * 民间
         */
        public static final int TYPE_FOLK = 6;

        /**
         * 服务
         */
        public static final int TYPE_SERVICE = 7;

    }

    /**
     * Deprecated codes for normal (0) and VIP (1) content; new code should not start relying on
     * them.
     */
    @Deprecated
    final class ContentType{
        public static final int CONTENT_TYPE_NORMAL = 0;
        public static final int CONTENT_TYPE_VIP = 1;
    }

    /**
     * START_INDEX is 1 and DEFAULT_INDEX is 0, so the two are not interchangeable; both are
     * deprecated like ContentType.
     */
    @Deprecated
    final class ContentIndex{
        public static final int START_INDEX = 1;
        public static final int DEFAULT_INDEX = 0;
    }

    /**
     * 赞 类型
     */
    final class PariseType{

        /**
         * 赞
         */
        public static final int PRAISE = 1;

        /**
         * 取消赞
         */
        public static final int UN_PARISE = 2;
    }

    /**
     * 退订类型
     */
    final class UnSubType{
        /**
         * 退订机构
         */
        public static final int UN_SUB_TYPE_SUB = 1;

        /**
         * 退订人员
         */
        public static final int UN_SUB_TYPE_USER = 3;
    }

    /**
     * 留言消息已读
     */
    final class LeaveMsgReadFlag{
        /**
         * 未读
         */
        public static final int UNREAD = 0;

        /**
         * 已读
         */
        public static final int READED = 1;
    }

    /**
     * 留言消息是否有明细
     */
    final class LeaveMsgDetailFlag{
        /**
         * 没有明细
         */
        public static final int NO_DETAIL = 1;

        /**
         * 有明细
         */
        public static final int HAS_DETAIL = 2;
    }

    /**
     * 留言是否有附件
     */
    final class LeaveMsgAttachFlag{
        /**
         * 无附件
         */
        public static final int NO_ATTACH = 0;

        /**
         * 有附件
         */
        public static final int HAS_ATTACH = 1;
    }

    /**
     * 留言回复
     */
    final class LeaveMsgReplyFlag{
        /**
         * 未回复
         */
        public static final int UNREPLIED = 1;

        /**
         * 已回复
         */
        public static final int REPLIED = 2;
    }

    /**
     * 我关注的分享类型
     */
    final class MyOrgType{
        /**
         * 我定阅的号
         */
        public static final int MY_TYPE_SUB = 1;
        /**
         * 我加入的群
         */
        public static final int MY_TYPE_ORG = 2;
    }

    /** 拉取文章一页默认大小 */
    int PUSH_CONTENT_SIZE_ONE_PAGE = 30;

    /** 一个请求可以包含的文章ID数量 */
    int REQ_CONTENT_IDS_COUNT = 100;

    /**
     * Page size for org search results; it equals the shared file page size of 20, not the content
     * page size of 10.
     */
    int SEARCH_ORG_PAGE_SIZE = 20;
}
