/*
 * Holds one comment of a post; CircleCommentTable.load fills it and callers read it through
 * IShareComment. Apart from plain getters and setters, its only logic is identity: equals and
 * hashCode use commentId and nothing else. So a reloaded copy with different content still counts
 * as the same comment.
 */
package com.elnovio.businesscirclelib.entities;

import com.elnovio.businesscirclelib.entities.interfaces.IShareComment;

/**
 * A comment on a post: content is the title part (at most 50 characters), addtion the rest, which
 * is fetched separately when hasDetail is set. Comments are equal when their ids are.
 */
public class ShareComment implements IShareComment {

    private String shareId;
    private String commentId;
    /**
     * Stored as 1 or 0 in CircleCommentTable, and read back as true only for 1.
     */
    private boolean hasDetail;
    private String content;
    private int userId;
    private int toUser;
    /**
     * Orders a post's comments and serves as the paging key: CircleCommentIdTable returns the
     * comments older than a given timestamp.
     */
    private long timestamp;
    private String addtion;

    @Override
    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int getToUser() {
        return toUser;
    }

    public void setToUser(int toUser) {
        this.toUser = toUser;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getAddtion() {
        return addtion;
    }

    public void setAddtion(String addtion) {
        this.addtion = addtion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // ShareComment.
        if (o == null || getClass() != o.getClass()) return false;
        ShareComment that = (ShareComment) o;
        // shareId is not compared, so the same comment id under two posts counts as one comment.
        // Two comments with null ids are equal, and both hash to 0.
        return commentId != null ? commentId.equals(that.commentId) : that.commentId == null;
    }

    @Override
    public int hashCode() {
        return commentId != null ? commentId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ShareComment{" +
                "shareId='" + shareId + '\'' +
                ", commentId='" + commentId + '\'' +
                ", hasDetail=" + hasDetail +
                ", content='" + content + '\'' +
                ", userId=" + userId +
                ", toUser=" + toUser +
                ", timestamp=" + timestamp +
                ", addtion='" + addtion + '\'' +
                '}';
    }
}
