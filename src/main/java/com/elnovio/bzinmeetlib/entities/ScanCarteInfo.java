package com.elnovio.bzinmeetlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields a business-card scan (OCR) recognised; handed to the card screens in the Intent extra
 * "info". The address starts empty because several address lines are appended to it.
 */
public class ScanCarteInfo implements Parcelable {

    private String company;
    private String name;
    private String role;
    private String englishRole;
    private String phone;
    private String emails;
    private String addr = "";
    private String fax;
    private String url;

    public ScanCarteInfo() {
    }

    protected ScanCarteInfo(Parcel in) {
        company = in.readString();
        name = in.readString();
        role = in.readString();
        englishRole = in.readString();
        phone = in.readString();
        emails = in.readString();
        addr = in.readString();
        fax = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(englishRole);
        dest.writeString(phone);
        dest.writeString(emails);
        dest.writeString(addr);
        dest.writeString(fax);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScanCarteInfo> CREATOR = new Creator<ScanCarteInfo>() {
        @Override
        public ScanCarteInfo createFromParcel(Parcel in) {
            return new ScanCarteInfo(in);
        }

        @Override
        public ScanCarteInfo[] newArray(int size) {
            return new ScanCarteInfo[size];
        }
    };

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getEnglishRole() {
        return englishRole;
    }

    public void setEnglishRole(String englishRole) {
        this.englishRole = englishRole;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
