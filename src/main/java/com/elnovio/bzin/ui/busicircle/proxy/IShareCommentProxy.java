/*
 * Wraps an IShareComment with a UI-side expand flag, as the circle entity proxy does. Each comment
 * accessor reads through to the wrapped comment, and the factories turn null input into null.
 * Equality and hashing follow the wrapped comment only.
 */
package com.elnovio.bzin.ui.busicircle.proxy;

import com.elnovio.businesscirclelib.entities.interfaces.IShareComment;

import java.util.ArrayList;
import java.util.List;

public class IShareCommentProxy implements IShareComment{
    /**
     * Never null: the constructor throws IllegalArgumentException for null, so accessors call it
     * without checks.
     */
    private IShareComment shareComment;
    /**
     * False by default and ignored by equals and hashCode, so toggling it does not change a
     * proxy's identity in collections.
     */
    private boolean expand;

    public IShareCommentProxy(IShareComment shareComment) {
        if(shareComment == null){
            throw new IllegalArgumentException("shareComment can not be null!");
        }
        this.shareComment = shareComment;
    }

    public static IShareCommentProxy createCommentProxy(IShareComment comment){
        if(comment == null){
            return null;
        }
        return new IShareCommentProxy(comment);
    }

    /**
     * A null list gives null. A null element inside a non-null list reaches the constructor and
     * throws, so no partial list is returned.
     */
    public static List<IShareCommentProxy> createCommentProxyList(List<IShareComment> commentList){
        if(commentList == null){
            return null;
        }
        List<IShareCommentProxy> commentProxyList = new ArrayList<>();
        for(IShareComment comment : commentList){
            commentProxyList.add(new IShareCommentProxy(comment));
        }
        return commentProxyList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public IShareComment getShareComment() {
        return shareComment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IShareCommentProxy that = (IShareCommentProxy) o;

        // Only the wrapped comments are compared, so two proxies of the same comment match even
        // when one is expanded.
        if (!shareComment.equals(that.getShareComment())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Taken from the wrapped comment alone, consistent with equals.
        return shareComment.hashCode();
    }

    @Override
    public String getCommentId() {
        return shareComment.getCommentId();
    }

    @Override
    public String getShareId() {
        return shareComment.getShareId();
    }

    @Override
    public int getUserId() {
        return shareComment.getUserId();
    }

    @Override
    public String getContent() {
        return shareComment.getContent();
    }

    @Override
    public int getToUser() {
        return shareComment.getToUser();
    }

    @Override
    public String getAddtion() {
        return shareComment.getAddtion();
    }

    @Override
    public boolean isHasDetail() {
        return shareComment.isHasDetail();
    }

    @Override
    public long getTimestamp() {
        return shareComment.getTimestamp();
    }

    @Override
    public String toString() {
        return "IShareCommentProxy{" +
                "shareComment=" + shareComment +
                ", expand=" + expand +
                '}';
    }
}
