/*
 * Extends FileParam for attachments to a published notice, adding accompanying text, a cover flag,
 * a flag for whether the floating action button is open, and a separate FileParam for a video
 * thumbnail.
 */
package com.dravivan.sdklib.yueyunsdk.common.entities;

/**
 * 通知发布的附件的描述信息
 */
public class OrgPublishFileParam extends FileParam{

    /**
     * 附带的文字内容
     */
    private String word;

    /**
     * 是否是作为上传的封面（视频）
     */
    private boolean isCover ;

    /**
     * fab 是否弹出
     */
    private boolean isFabOpened;

    /**
     * A separate FileParam; copies made by the copy constructor share this same object rather than
     * getting their own.
     */
    private FileParam videoThumbFileParam;

    public OrgPublishFileParam() {
    }

    /**
     * Copies the base fields through FileParam's copy constructor, then word, isCover and the
     * thumbnail reference. isFabOpened is not copied, so the copy starts with false.
     */
    public OrgPublishFileParam(OrgPublishFileParam orgPublishFileParam) {
        super(orgPublishFileParam);

        this.word = orgPublishFileParam.getWord();
        this.isCover = orgPublishFileParam.isCover();
        this.videoThumbFileParam = orgPublishFileParam.getVideoThumbFileParam();
    }

    public FileParam getVideoThumbFileParam() {
        return videoThumbFileParam;
    }

    public void setVideoThumbFileParam(FileParam videoThumbFileParam) {
        this.videoThumbFileParam = videoThumbFileParam;
    }

    public boolean isFabOpened() {
        return isFabOpened;
    }

    public void setFabOpened(boolean fabOpened) {
        isFabOpened = fabOpened;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
