package com.elnovio.baselib.image.photochooser;

/**
 * One picture bucket of the media store: its id, name, a cover picture and how many pictures it
 * holds.
 */
public class Album {

    private String albumId;
    private String name;
    private String coverPath;
    private int picCount;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }
}
