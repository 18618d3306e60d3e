// Stand-in for the Tencent Cloud OCR SDK's com.tencent.ocr.sdk.common.CustomConfigUi: the host's
// look for the scan screen. A value left at getInitIntValue() keeps the SDK's own.
package com.tencent.ocr.sdk.common;

public class CustomConfigUi {
    private static final int INIT_INT_VALUE = -1;

    private int cardFrameColor = INIT_INT_VALUE;
    private int takePicturesResId = INIT_INT_VALUE;
    private int imageSelectResId = INIT_INT_VALUE;
    private int lightImageOnResId = INIT_INT_VALUE;
    private int lightImageOffResId = INIT_INT_VALUE;
    private int successRemindTextColor = INIT_INT_VALUE;
    private boolean showTitleBar = true;
    private String titleBarText = "";
    private int titleColor = INIT_INT_VALUE;

    public static int getInitIntValue() {
        return INIT_INT_VALUE;
    }

    public int getCardFrameColor() { return cardFrameColor; }
    public void setCardFrameColor(int v) { cardFrameColor = v; }
    public int getTakePicturesResId() { return takePicturesResId; }
    public void setTakePicturesResId(int v) { takePicturesResId = v; }
    public int getImageSelectResId() { return imageSelectResId; }
    public void setImageSelectResId(int v) { imageSelectResId = v; }
    public int getLightImageOnResId() { return lightImageOnResId; }
    public void setLightImageOnResId(int v) { lightImageOnResId = v; }
    public int getLightImageOffResId() { return lightImageOffResId; }
    public void setLightImageOffResId(int v) { lightImageOffResId = v; }
    public int getSuccessRemindTextColor() { return successRemindTextColor; }
    public void setSuccessRemindTextColor(int v) { successRemindTextColor = v; }
    public boolean isShowTitleBar() { return showTitleBar; }
    public void setShowTitleBar(boolean v) { showTitleBar = v; }
    public String getTitleBarText() { return titleBarText; }
    public void setTitleBarText(String v) { titleBarText = v; }
    public int getTitleColor() { return titleColor; }
    public void setTitleColor(int v) { titleColor = v; }
}
