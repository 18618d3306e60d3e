package com.elnovio.bzin.ui.ocr;

import com.tencent.ocr.sdk.common.CustomConfigUi;

/**
 * The look of the card-scan screen; every value left unset keeps the OCR SDK's own.
 */
public class CustomConfigUtil {
    private static CustomConfigUtil instance;
    private final CustomConfigUi customConfigUi = new CustomConfigUi();

    public static synchronized CustomConfigUtil getInstance() {
        if (instance == null) {
            instance = new CustomConfigUtil();
        }
        return instance;
    }

    public CustomConfigUi getCustomConfigUi() {
        return customConfigUi;
    }
}
