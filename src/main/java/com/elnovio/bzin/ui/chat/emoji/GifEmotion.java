package com.elnovio.bzin.ui.chat.emoji;

/**
 * GIF expressions: the names in the string-array keyArrayResId; each shows as drawable
 * {@code <name>_<vid>} and is sent by name.
 */
public class GifEmotion implements IEmotion {

    private final int faceIconId;
    private final int keyArrayResId;
    private final int vid;

    public GifEmotion(int faceIconId, int keyArrayResId, int vid) {
        this.faceIconId = faceIconId;
        this.keyArrayResId = keyArrayResId;
        this.vid = vid;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getFaceIconId() {
        return faceIconId;
    }

    public int getKeyArrayResId() {
        return keyArrayResId;
    }

    public int getVid() {
        return vid;
    }
}
