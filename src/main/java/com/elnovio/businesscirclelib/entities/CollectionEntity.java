/*
 * Holds one collected article as a plain bean, with getters and setters for its ids, time, link,
 * title and logo. Identity is the collect id alone: equals and hashCode read only collectId. So an
 * entry can be found in sets and lists by that id, whatever its other fields hold.
 */
package com.elnovio.businesscirclelib.entities;

import com.elnovio.businesscirclelib.entities.interfaces.ICollectionEntity;

import java.io.Serializable;

/**
 * One collected article. Two entries are the same collection when their collect ids are equal;
 * checked is the collection screen's selection mark and is not stored.
 */
public class CollectionEntity implements ICollectionEntity, Serializable {

    /**
     * This is the only field that decides equality and hash. Changing it while the object sits in
     * a HashSet or HashMap makes it unfindable there.
     */
    private String collectId;
    private long collectTime;
    private String url;
    private String title;
    private String logo;
    private String articleId;
    private String orgId;
    /**
     * Left out of equals, hashCode and toString, so toggling the mark never changes which entries
     * compare equal.
     */
    private boolean checked;

    @Override
    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    @Override
    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // CollectionEntity.
        if (o == null || getClass() != o.getClass()) return false;
        CollectionEntity that = (CollectionEntity) o;
        // Two entries with null ids are equal, and hashCode gives both of them 0.
        return collectId != null ? collectId.equals(that.collectId) : that.collectId == null;
    }

    @Override
    public int hashCode() {
        return collectId != null ? collectId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CollectionEntity{" +
                "collectId='" + collectId + '\'' +
                ", collectTime=" + collectTime +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", articleId='" + articleId + '\'' +
                ", orgId='" + orgId + '\'' +
                '}';
    }
}
