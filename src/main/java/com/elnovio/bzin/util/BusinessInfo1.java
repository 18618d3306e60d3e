/*
 * Holds a business-card recognition result whose six fields sit under a single result object, each
 * field being a list of strings so that one card can carry several values for it, such as two
 * phone numbers. Callers read them through getResult and the list getters.
 */
package com.elnovio.bzin.util;

import java.util.List;

/**
 * Result of the Huawei cloud business-card OCR (/v1.0/ocr/business-card): each field is a list
 * of the values read, read by uiv2.ocr.hw.OcrUtils.
 */
public class BusinessInfo1 {
    /**
     * Null until setResult is called, so callers must check it before reading any field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Each list stays null until its setter is called; callers have to handle both a null list and
     * an empty one before taking a value such as the first element.
     */
    public static class ResultBean {
        private List<String> name;
        private List<String> title;
        private List<String> company;
        private List<String> address;
        private List<String> phone;
        private List<String> email;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public List<String> getCompany() {
            return company;
        }

        public void setCompany(List<String> company) {
            this.company = company;
        }

        public List<String> getAddress() {
            return address;
        }

        public void setAddress(List<String> address) {
            this.address = address;
        }

        public List<String> getPhone() {
            return phone;
        }

        public void setPhone(List<String> phone) {
            this.phone = phone;
        }

        public List<String> getEmail() {
            return email;
        }

        public void setEmail(List<String> email) {
            this.email = email;
        }
    }
}
