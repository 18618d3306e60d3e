package com.elnovio.businesscirclelib.entities.interfaces;

/**
 * Read-only view of a share comment. No setters are declared, so the implementation decides how
 * the values are filled.
 */
public interface IShareComment {

    /**
     * 获取分享评论唯一标示
     *
     * @return
     */
    String getShareId();

    /**
     * 获取评论唯一标识
     *
     * @return
     */
    String getCommentId();

    /**
     * 是否有详细内容
     *
     * @return
     */
    boolean isHasDetail();

    /**
     * 获取评论内容
     *
     * @return
     */
    String getContent();

    /**
     * 获取用户标识
     *
     * @return
     */
    int getUserId();

    /**
     * 获取回复的评论的用户id
     *
     * @return
     */
    int getToUser();

    /**
     * 获取评论时间戳
     *
     * @return
     */
    long getTimestamp();

    /**
     * 获取最新的评论数目数据json，评论数，点赞数，是否已点赞
     * @return
     */
    String getAddtion();



}
