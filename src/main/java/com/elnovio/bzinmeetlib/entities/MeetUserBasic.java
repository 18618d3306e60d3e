/*
 * Mutable holder of a meeting user's basic profile: user id, role, company, position, numeric
 * cellphone, email, name, two business-card strings and a read flag. Setters fill the fields and
 * getters return them unchanged, except getCompany, which substitutes "#" for an empty value. All
 * ten fields are parceled in declaration order, and the Parcel constructor reads them back in the
 * same order.
 */
package com.elnovio.bzinmeetlib.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;

public class MeetUserBasic implements IMeetUserBasic {
    private int userId;
    private int role;

    private String company;
    private String position;
    /**
     * Stored as a number, so it is 0 when unset and any leading zero of a phone string is not
     * kept.
     */
    private long cellphone;
    private String email;
    private String name;
    private String busiCard1;
    private String busiCard2;
    /**
     * Starts true for objects built with the no-arg constructor; the Parcel constructor overwrites
     * it with the value that was sent.
     */
    private boolean isReaded = true;

    public MeetUserBasic() {
    }

    @Override
    public String toString() {
        // The read flag is not included in this output.
        return "MeetUserBasic{" +
                "userId=" + userId +
                ", role=" + role +
                ", company='" + company + '\'' +
                ", position='" + position + '\'' +
                ", cellphone=" + cellphone +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", busiCard1='" + busiCard1 + '\'' +
                ", busiCard2='" + busiCard2 + '\'' +
                '}';
    }

    @Override
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    public String getCompany() {
        // A null or empty company reads as "#", but the field itself is unchanged, so toString and
        // the parcel still carry the raw value. Position has no such substitution.
        return TextUtils.isEmpty(company) ? "#" : company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    @Override
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public long getCellphone() {
        return cellphone;
    }

    public void setCellphone(long cellphone) {
        this.cellphone = cellphone;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getBusiCard1() {
        return busiCard1;
    }

    public void setBusiCard1(String busiCard1) {
        this.busiCard1 = busiCard1;
    }

    @Override
    public String getBusiCard2() {
        return busiCard2;
    }

    @Override
    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean readed) {
        isReaded = readed;
    }

    public void setBusiCard2(String busiCard2) {
        this.busiCard2 = busiCard2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is userId, role, company, position, cellphone, email, name, the two card
        // strings, then the read byte; the constructor below must mirror it exactly.
        dest.writeInt(this.userId);
        dest.writeInt(this.role);
        dest.writeString(this.company);
        dest.writeString(this.position);
        dest.writeLong(this.cellphone);
        dest.writeString(this.email);
        dest.writeString(this.name);
        dest.writeString(this.busiCard1);
        dest.writeString(this.busiCard2);
        dest.writeByte(this.isReaded ? (byte) 1 : (byte) 0);
    }

    protected MeetUserBasic(Parcel in) {
        this.userId = in.readInt();
        this.role = in.readInt();
        this.company = in.readString();
        this.position = in.readString();
        this.cellphone = in.readLong();
        this.email = in.readString();
        this.name = in.readString();
        this.busiCard1 = in.readString();
        this.busiCard2 = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for the flag.
        this.isReaded = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MeetUserBasic> CREATOR = new Parcelable.Creator<MeetUserBasic>() {
        @Override
        public MeetUserBasic createFromParcel(Parcel source) {
            return new MeetUserBasic(source);
        }

        @Override
        public MeetUserBasic[] newArray(int size) {
            return new MeetUserBasic[size];
        }
    };
}
