/*
 * Holds one business-card recognition result as a list of label/value pairs plus the id of the
 * request that produced it, all read and written through plain getters and setters with no checks.
 */
package com.elnovio.bzin.util;

import java.util.List;

/**
 * Result of the Tencent business-card OCR (BusinessCardOCR): a list of name/value pairs
 * ("姓名", "职位", "公司", "地址", ...), read by CarteScanModel.
 */
public class BusinessInfo {
    /**
     * Stays null until setBusinessCardInfos is called; nothing here stops two entries from having
     * the same Name.
     */
    private List<BusinessCardInfosBean> BusinessCardInfos;
    private String RequestId;

    public List<BusinessCardInfosBean> getBusinessCardInfos() {
        return BusinessCardInfos;
    }

    public void setBusinessCardInfos(List<BusinessCardInfosBean> businessCardInfos) {
        BusinessCardInfos = businessCardInfos;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    /**
     * One recognised card field: Name holds its label and Value the text read for it.
     */
    public static class BusinessCardInfosBean {
        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
