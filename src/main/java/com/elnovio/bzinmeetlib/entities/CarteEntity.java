/*
 * Carries one business card between fastjson parsing and Android parcels. fastjson fills the
 * fields from the short JSON keys named in each @JSONField. The Parcel constructor reads the
 * fields back in the exact order writeToParcel writes them, so the two methods must always change
 * together. Apart from the received flag, which the getter turns into a boolean, the accessors
 * only read and write the fields.
 */
package com.elnovio.bzinmeetlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user's business card as the card detail reply (cid 4) gives it; fastjson maps the keys, which
 * follow the card entry request (cid 12): a picture 1, b type, c company, d position, e cellphone,
 * f email, g name, h address, i profile, j picture 2; u user id, r role, s 1 when I received
 * this card.
 */
public class CarteEntity implements Parcelable {

    @JSONField(name = "u")
    private int userId;
    @JSONField(name = "g")
    private String name;
    @JSONField(name = "c")
    private String companyName;
    @JSONField(name = "d")
    private String userPost;
    /**
     * Held as a long, so the cellphone is stored as a number and a missing "e" key leaves it at 0.
     */
    @JSONField(name = "e")
    private long userPhone;
    @JSONField(name = "f")
    private String email;
    @JSONField(name = "h")
    private String compAddr;
    @JSONField(name = "i")
    private String profile;
    @JSONField(name = "a")
    private String picUrl1;
    @JSONField(name = "j")
    private String picUrl2;
    @JSONField(name = "b")
    private int type;
    /**
     * Kept as the raw int from key "s". Only the value 1 counts as received, so 0 and any other
     * value such as 2 read as false.
     */
    @JSONField(name = "s")
    private int isReceivedCarte;
    @JSONField(name = "r")
    private int userRole;

    /**
     * fastjson's bean parsing needs a no-argument constructor to create the object before it sets
     * the mapped fields.
     */
    public CarteEntity() {
    }

    /**
     * Reads in the same order writeToParcel writes: userId, then the strings and the long, then
     * type, received flag and role. Reordering either method without the other would shift every
     * later field.
     */
    protected CarteEntity(Parcel in) {
        userId = in.readInt();
        name = in.readString();
        companyName = in.readString();
        userPost = in.readString();
        // readLong must pair with writeLong in writeToParcel. Reading an int here would misalign
        // every field after it.
        userPhone = in.readLong();
        email = in.readString();
        compAddr = in.readString();
        profile = in.readString();
        picUrl1 = in.readString();
        picUrl2 = in.readString();
        type = in.readInt();
        isReceivedCarte = in.readInt();
        userRole = in.readInt();
    }

    /**
     * The write order here is the wire format that the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(companyName);
        dest.writeString(userPost);
        dest.writeLong(userPhone);
        dest.writeString(email);
        dest.writeString(compAddr);
        dest.writeString(profile);
        dest.writeString(picUrl1);
        dest.writeString(picUrl2);
        dest.writeInt(type);
        dest.writeInt(isReceivedCarte);
        dest.writeInt(userRole);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android unparcels through this static CREATOR: createFromParcel delegates to the Parcel
     * constructor, and newArray builds typed arrays for parcelled lists.
     */
    public static final Creator<CarteEntity> CREATOR = new Creator<CarteEntity>() {
        @Override
        public CarteEntity createFromParcel(Parcel in) {
            return new CarteEntity(in);
        }

        @Override
        public CarteEntity[] newArray(int size) {
            return new CarteEntity[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserPost() {
        return userPost;
    }

    public void setUserPost(String userPost) {
        this.userPost = userPost;
    }

    public long getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(long userPhone) {
        this.userPhone = userPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompAddr() {
        return compAddr;
    }

    public void setCompAddr(String compAddr) {
        this.compAddr = compAddr;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    public void setPicUrl1(String picUrl1) {
        this.picUrl1 = picUrl1;
    }

    public String getPicUrl2() {
        return picUrl2;
    }

    public void setPicUrl2(String picUrl2) {
        this.picUrl2 = picUrl2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** True when the card was received (exchanged) by me. */
    public boolean getIsReceivedCarte() {
        return isReceivedCarte == 1;
    }

    /**
     * Takes the raw int even though the getter returns a boolean, so callers pass 1 to mark the
     * card as received.
     */
    public void setIsReceivedCarte(int isReceivedCarte) {
        this.isReceivedCarte = isReceivedCarte;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
