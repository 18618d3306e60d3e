// Stand-in for the Tencent Cloud OCR SDK's com.tencent.ocr.sdk.common.OcrType (aar not served):
// the kind of card to read, with the ocrType key and Cloud API action the SDK sends for it.
package com.tencent.ocr.sdk.common;

public enum OcrType {
    IDCardOCR_FRONT("id_card", "IDCardOCR", 0),
    IDCardOCR_BACK("id_card", "IDCardOCR", 1),
    BankCardOCR("bank_card", "BankCardOCR", 0),
    BusinessCardOCR("business_card", "BusinessCardOCR", 0);

    public final String ocrType;
    public final String action;
    public final int cardType;

    OcrType(String ocrType, String action, int cardType) {
        this.ocrType = ocrType;
        this.action = action;
        this.cardType = cardType;
    }
}
