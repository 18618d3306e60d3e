/*
 * Holds per-request display settings that YImageLoader reads: the round-crop flag, whether a
 * missing file is downloaded, the placeholder resource, an optional Glide signature, and a switch
 * that bypasses Glide for a direct bitmap decode. It is a plain mutable holder, so an instance
 * shared as a default affects every call that passes it.
 */
package com.elnovio.baselib.image.imageloader;

import com.bumptech.glide.signature.StringSignature;

public class DisplayImageOptions {
    public interface ImageDimenType {
        int PIC = 1;
        int THUMB = 2;
        int ORIGINAL = 3;
        int ORIGINAL_PREVIEW = 4;
    }

    private ImageSize imageSize;
    private boolean isShowRound;
    /**
     * Defaults to true, so a fresh options object starts a download when the file is not on disk;
     * with false, only files already present are shown.
     */
    private boolean isAutoDownload = true;
    private boolean isSkipMemoryCache;
    /**
     * Zero means no placeholder, because the loader shows it only when the id is greater than
     * zero.
     */
    private int placeHolderResId;
    /**
     * When non-null, the loader adds it as the Glide request signature, so the same file path with
     * a different signature string counts as a different resource.
     */
    private StringSignature stringSignature;
    private int imageDimenType;
    /**
     * When true, the loader decodes the file itself at screen width and sets the bitmap directly,
     * skipping the tag check, the round crop and the signature.
     */
    private boolean notUseGlide;

    public ImageSize getImageSize() {
        return imageSize;
    }

    public void setImageSize(ImageSize imageSize) {
        this.imageSize = imageSize;
    }

    public boolean isShowRound() {
        return isShowRound;
    }

    public void setShowRound(boolean showRound) {
        isShowRound = showRound;
    }

    public boolean isAutoDownload() {
        return isAutoDownload;
    }

    public void setAutoDownload(boolean autoDownload) {
        isAutoDownload = autoDownload;
    }

    public boolean isSkipMemoryCache() {
        return isSkipMemoryCache;
    }

    public void setSkipMemoryCache(boolean skipMemoryCache) {
        isSkipMemoryCache = skipMemoryCache;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public void setPlaceHolderResId(int placeHolderResId) {
        this.placeHolderResId = placeHolderResId;
    }

    public StringSignature getStringSignature() {
        return stringSignature;
    }

    public void setStringSignature(StringSignature stringSignature) {
        this.stringSignature = stringSignature;
    }



    public boolean isNotUseGlide() {
        return notUseGlide;
    }

    public void setNotUseGlide(boolean notUseGlide) {
        this.notUseGlide = notUseGlide;
    }

    @Override
    public String toString() {
        return "DisplayImageOptions{" +
                "imageSize=" + imageSize +
                ", isShowRound=" + isShowRound +
                ", isAutoDownload=" + isAutoDownload +
                ", isSkipMemoryCache=" + isSkipMemoryCache +
                ", placeHolderResId=" + placeHolderResId +
                ", stringSignature=" + stringSignature +
                ", imageDimenType=" + imageDimenType +
                ", notUseGlide=" + notUseGlide +
                '}';
    }
}
