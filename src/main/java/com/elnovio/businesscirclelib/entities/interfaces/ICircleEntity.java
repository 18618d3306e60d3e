/*
 * Read contract for a circle post: id, time, publisher, counts, title, content and attachments.
 * Only the praise flag and praise count can be set through it. ShareType holds the int codes 1 to
 * 6, CircleType wraps each code, and getType returns one of them or the first attachment's own
 * file type.
 */
package com.elnovio.businesscirclelib.entities.interfaces;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface ICircleEntity {

    /**
     * Plain int codes, so they can be compared directly with CircleFile.getFileType and with
     * getType results.
     */
    interface ShareType { //分享类型
        int TYPE_IMG = 1;
        int TYPE_AUDIO = 2;
        int TYPE_VIDEO = 3;
        int TYPE_URL = 4;
        int TYPE_WORD = 5;
        int TYPE_MULTI_IMG = 6;
    }

    /**
     * Each constant carries its ShareType code through getVal, so enum and int forms convert one
     * way without a lookup table.
     */
    enum CircleType {
        TYPE_IMG(ShareType.TYPE_IMG),
        //2语音
        TYPE_AUDIO(ShareType.TYPE_AUDIO),
        TYPE_VIDEO(ShareType.TYPE_VIDEO),
        TYPE_URL(ShareType.TYPE_URL),
        TYPE_WORD(ShareType.TYPE_WORD),//图文详情
        TYPE_MULTI_IMG(ShareType.TYPE_MULTI_IMG);//多张图片

        CircleType(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }

        int val;
    }


    /**
     *
     * @return 分享唯一标识
     */
    String getCircleId();

    /**
     *
     * @return 分享时间
     */
    long getPubTime();


    /**
     *
     * @return 是否点赞
     */
    boolean isParisedByMe();

    /**
     * One of the two mutators here; it updates the praise flag in place on the shared object.
     */
    void setParisedByMe(boolean parised);

    /**
     *
     * @return 分享用户信息
     */
    IUserBasicBean getPubUser();

    /**
     *
     * @return 分享类型
     */
    int getType();

    /**
     * 分享URL
     * @return
     */
    String getLinkUrl();

    /**
     * 分享图标
     * @return
     */
    String getPicLogo();

    /**
     * 评论数
     * @return
     */
    int getCommentCount();

    /**
     * 点赞数
     * @return
     */
    int getPariseCount();

    /**
     * The second mutator; it sets the praise count in place without changing isParisedByMe.
     */
    void setPariseCount(int cnt);

    /**
     *
     * @return 发布人id
     */
    int getPubUserId();

    /**
     *
     * @return 分享标题
     */
    String getCircleTitle();

    String getContentTitle();

    /**
     * 分享标识
     * @return
     */
    String getContentId();

    /**
     * The flag is separate from getDetailContent and getFileContentId below, which can hold the
     * text or a file id for it.
     */
    boolean isHasContent();
    String getDetailContent();
    String getFileContentId();

    /**
     * 文本内容帖子存储本地位置
     * @return
     */
    String getFileContentLocalPath();

    /**
     * 附件
     * @return
     */
    List<CircleFile> getAttaths();

    /**
     * Reported separately from getAttaths; implementations need not derive it from that list.
     */
    boolean isHasAttachs();
}
