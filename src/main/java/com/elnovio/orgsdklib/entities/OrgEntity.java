/*
 * Describes one organization: its identity, display fields, counts, member lists and attachments.
 * Equality and hashing use only orgId. Sorting compares pinyin ignoring case, and falls back to
 * orgId when pinyin is empty. isCreater compares the creator id with the current user id from the
 * client singleton, and haveRight tests permission bit masks.
 */
package com.elnovio.orgsdklib.entities;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;

import java.util.ArrayList;
import java.util.List;

public class OrgEntity implements Comparable<OrgEntity> {
    String orgId;
    String orgName;
    String logoId;
    int creater;
    int type = 6;//机构类型 1 新管理 2 学院
    String subject;
    /**
     * pinyin and auth start as empty strings; an empty pinyin makes getPinyin return orgId
     * instead.
     */
    String pinyin ="";
    String auth ="";
    private int sortIndex;
    String authUrl;
    private int subCount; //加入或者添加机构成员
    private int moneyId; // 默认0
    private int vipCount ; //公众号VIP成员数
    private int leaveCount; //留言数，包含私信和公众号留言消息。

    private int cate; // 机构的类型，1->自定义，2-> 动态
    private int  articleCount; //最近一个月文章数
    private int contentCount; //新文章数
    private int praisedCount; //点赞数
    private int unReadCount; //未读留言

    /**
     * Starts null, unlike the two lists below, which start empty, so callers must check it before
     * use.
     */
    private List<Integer> userIds;

    private List<FileParam> attachList = new ArrayList<>();
    private List<OrgMemberEntry> userEntrys = new ArrayList<>();

    public OrgEntity() {
    }

    /**
     * Hash of orgId, or 0 when it is null, in line with equals, which also depends only on orgId.
     */
    @Override
    public int hashCode() {
        return orgId != null ? orgId.hashCode() : 0;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getPraisedCount() {
        return praisedCount;
    }

    public void setPraisedCount(int praisedCount) {
        this.praisedCount = praisedCount;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<FileParam> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<FileParam> attachList) {
        this.attachList = attachList;
    }

    /**
     * Falls back to orgId when pinyin is null or empty, so an entity without pinyin sorts by its
     * id. Returns null when both are unset.
     */
    public String getPinyin() {
        return TextUtils.isEmpty(pinyin) ? orgId : pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Orders by getPinyin ignoring case, so "abc" sorts before "ABD". Throws if either side's
     * getPinyin returns null. Two orgs with the same pinyin compare as 0 even when their ids
     * differ.
     */
    @Override
    public int compareTo(OrgEntity other) {
        return getPinyin().compareToIgnoreCase(other.getPinyin());
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    public List<OrgMemberEntry> getUserEntrys() {
        return userEntrys;
    }

    public void setUserEntrys(List<OrgMemberEntry> userEntrys) {
        this.userEntrys = userEntrys;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Equal only when the classes match and both orgIds are non-null and the same. A null orgId
     * makes an entity unequal to everything except itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        OrgEntity other = (OrgEntity) obj;
        if (orgId != null && other.orgId != null) {
            return orgId.equals(other.orgId);
        }
        return false;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public int getSubCount() {
        return subCount;
    }

    public int getCate() {
        return cate;
    }

    public int getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(int moneyId) {
        this.moneyId = moneyId;
    }

    /**
     * Reads the client's current self id on every call, so the result follows whichever user the
     * client reports at that moment.
     */
    public boolean isCreater() {
        int uid = YueyunClient.getInstance().getSelfId();
        return uid == getCreater() ;
    }
    public int getVipCount() {
        return vipCount;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    @Override
    public String toString() {
        return "OrgEntity{" +
                "orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", logoId='" + logoId + '\'' +
                ", creater=" + creater +
                ", type=" + type +
                ", subject='" + subject + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", auth='" + auth + '\'' +
                ", authUrl='" + authUrl + '\'' +
                ", subCount=" + subCount +
                ", moneyId=" + moneyId +
                ", vipCount=" + vipCount +
                ", leaveCount=" + leaveCount +
                '}';
    }


    /**
     * True only when every bit of rightFlag is also set in right: right 0b0110 with flag 0b0100
     * gives true, and with flag 0b0101 gives false. A flag of 0 always yields true.
     */
    public static boolean haveRight(int right,int rightFlag){
        if(rightFlag == (right & rightFlag)){
            return true;
        }else {
            return false;
        }

    }




}
