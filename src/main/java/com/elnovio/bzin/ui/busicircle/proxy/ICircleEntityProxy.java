/*
 * Wraps an ICircleEntity so the UI can keep an expand flag for each circle post without changing
 * the entity. Each ICircleEntity method passes straight through to the wrapped entity, setters
 * included, so praise changes land on the underlying object. The static factories build one proxy
 * or a list of them and turn null input into null. Equality and hashing come from the wrapped
 * entity alone.
 */
package com.elnovio.bzin.ui.busicircle.proxy;

import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

public class ICircleEntityProxy implements ICircleEntity {

    /**
     * Never null, because the constructor rejects null, so the delegating methods call it without
     * checks.
     */
    private ICircleEntity circleEntity;
    /**
     * UI-only state, false by default, that is left out of equals and hashCode.
     */
    private boolean expand;

    public ICircleEntity getCircleEntity() {
        return circleEntity;
    }

    /**
     * Returns null for a null list, otherwise a new list in the same order. A null element inside
     * the list makes the constructor throw IllegalArgumentException.
     */
    public static List<ICircleEntityProxy> createProxyList(List<ICircleEntity> circleEntityList){
        if(circleEntityList == null){
            return null;
        }
        List<ICircleEntityProxy> circleEntityProxyList = new ArrayList<>();
        for(ICircleEntity circleEntity : circleEntityList){
            circleEntityProxyList.add(new ICircleEntityProxy(circleEntity));
        }
        return circleEntityProxyList;
    }

    @Override
    public String toString() {
        return "ICircleEntityProxy{" +
                "circleEntity=" + circleEntity +
                ", expand=" + expand +
                '}';
    }

    /**
     * Null-tolerant form of the constructor: null in gives null out instead of an exception.
     */
    public static ICircleEntityProxy createProxy(ICircleEntity circleEntity){
        if(circleEntity == null){
            return null;
        }
        return new ICircleEntityProxy(circleEntity);
    }

    public ICircleEntityProxy(ICircleEntity circleEntity) {
        if(circleEntity == null){
            throw new IllegalArgumentException("circleEntity can not be null!");
        }
        this.circleEntity = circleEntity;
    }

    @Override
    public String getCircleId() {
        return circleEntity.getCircleId();
    }

    @Override
    public long getPubTime() {
        return circleEntity.getPubTime();
    }

    @Override
    public boolean isParisedByMe() {
        return circleEntity.isParisedByMe();
    }

    @Override
    public void setParisedByMe(boolean parised) {
        // Writes through to the wrapped entity, so anything else holding that entity sees the new
        // praise state.
        circleEntity.setParisedByMe(parised);
    }

    @Override
    public IUserBasicBean getPubUser() {
        return circleEntity.getPubUser();
    }

    @Override
    public String getFileContentLocalPath() {
        return circleEntity.getFileContentLocalPath();
    }

    @Override
    public String getContentId() {
        return circleEntity.getContentId();
    }

    @Override
    public String getContentTitle() {
        return circleEntity.getContentTitle();
    }

    @Override
    public String getLinkUrl() {
        return circleEntity.getLinkUrl();
    }

    @Override
    public String getPicLogo() {
        return circleEntity.getPicLogo();
    }

    @Override
    public int getCommentCount() {
        return circleEntity.getCommentCount();
    }

    @Override
    public int getPariseCount() {
        return circleEntity.getPariseCount();
    }

    @Override
    public void setPariseCount(int d) {
        // Also a write-through, so the count changes on the shared underlying entity.
        circleEntity.setPariseCount(d);
    }

    /**
     * Two proxies are equal when their wrapped entities are equal, whatever their expand flags. A
     * lookup such as indexOf still finds a proxy after its expand state changes. A proxy never
     * equals a bare entity, because the classes must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ICircleEntityProxy that = (ICircleEntityProxy) o;

        if (!circleEntity.equals(that.getCircleEntity())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the wrapped entity's hash, matching equals.
        return circleEntity.hashCode();
    }

    @Override
    public int getPubUserId() {
        return circleEntity.getPubUserId();
    }

    @Override
    public String getCircleTitle() {
        return circleEntity.getCircleTitle();
    }

    @Override
    public int getType() {
        return circleEntity.getType();
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public List<CircleFile> getAttaths() {
        return circleEntity.getAttaths();
    }

    @Override
    public String getFileContentId() {
        return circleEntity.getFileContentId();
    }

    @Override
    public String getDetailContent() {
        return circleEntity.getDetailContent();
    }

    @Override
    public boolean isHasContent() {
        return circleEntity.isHasContent();
    }

    @Override
    public boolean isHasAttachs() {
        return circleEntity.isHasAttachs();
    }
}
