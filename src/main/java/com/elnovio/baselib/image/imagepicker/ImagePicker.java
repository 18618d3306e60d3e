package com.elnovio.baselib.image.imagepicker;

import com.elnovio.baselib.image.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Settings and selection of the picture picker (ImageGridActivity). The picker finishes with
 * result code {@link #RESULT_CODE_ITEMS} and the chosen pictures as an ArrayList of ImageItem
 * under {@link #EXTRA_RESULT_ITEMS}.
 */
public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker mInstance;

    private int selectLimit = 9;
    private final ArrayList<ImageItem> mSelectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (mInstance == null) {
            mInstance = new ImagePicker();
        }
        return mInstance;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public int getSelectImageCount() {
        return mSelectedImages.size();
    }

    public boolean isSelect(ImageItem item) {
        return mSelectedImages.contains(item);
    }

    /**
     * Selects or drops the picture; returns false when selecting would pass the limit.
     */
    public boolean addSelectedImageItem(ImageItem item, boolean isAdd) {
        if (isAdd) {
            if (mSelectedImages.contains(item)) {
                return true;
            }
            if (mSelectedImages.size() >= selectLimit) {
                return false;
            }
            mSelectedImages.add(item);
        } else {
            mSelectedImages.remove(item);
        }
        return true;
    }

    public void clearSelectedImages() {
        mSelectedImages.clear();
    }
}
