/*
 * Holds a user's business-card details together with messaging state such as read and received
 * flags, exposed through IBizinUserBasic and parcelled for passing between Android components.
 * Only isReaded starts away from its type default, at true, so a fresh instance counts as read.
 * isReceivedCarte is stored as an int but surfaced as a boolean. writeToParcel and the Parcel
 * constructor share one fixed order covering all nineteen fields, including viewType, which
 * toString leaves out.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

public class BizinUserBasic implements IBizinUserBasic {

    private int userId;
    /**
     * Stored as an int but read through getIsReceivedCarte as a boolean that is true only for
     * exactly 1; values such as 0, 2 or -1 all report false.
     */
    private int isReceivedCarte = 0;
    /**
     * Starts as true, so an instance built by the no-argument constructor counts as read until
     * setReaded(false) is called.
     */
    private boolean isReaded = true;
    private String profile;             // 图片id;
    private String compAddr;
    private int type;                   // 1:主人通过该条选择(accept)加好友;2:主人通过我加好友（accepted）
    private String company;
    private String position;
    /**
     * Held as a long and parcelled with writeLong, so a value with leading zeros or non-digit
     * characters cannot be stored as written.
     */
    private long cellphone;
    private String email;
    private String name;
    private String busiCard1;
    private String busiCard2;
    private int cardId; // 商务名片id;
    private int isDefault; // 是否设为默认。1：默认。0：否
    private long createTime;
    private String leaveMessage;
    private int exchangeCarteId; // 会话里撤销用

    /**
     * Included in the parcel but not in toString; it is written fourth, straight after isReaded.
     */
    private int viewType;

    @Override
    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public int getExchangeCarteId() {
        return exchangeCarteId;
    }

    public void setExchangeCarteId(int exchangeCarteId) {
        this.exchangeCarteId = exchangeCarteId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    /**
     * The explicit super() call goes to Object and adds nothing beyond the field initializers.
     */
    public BizinUserBasic() {
        super();
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        // Prints only the first thirteen declared fields, with isReceivedCarte as its raw int.
        // cardId, isDefault, createTime, leaveMessage, exchangeCarteId and viewType never appear
        // in log output.
        return "BizinUserBasic{" +
                "userId=" + userId +
                ", isReceivedCarte=" + isReceivedCarte +
                ", isReaded=" + isReaded +
                ", profile='" + profile + '\'' +
                ", compAddr='" + compAddr + '\'' +
                ", type=" + type +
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
    public boolean isReaded() {
        return isReaded;
    }

    @Override
    public void setReaded(boolean readed) {
        isReaded = readed;
    }

    @Override
    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    @Override
    public String getCompAddr() {
        return compAddr;
    }

    public void setCompAddr(String compAddr) {
        this.compAddr = compAddr;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean getIsReceivedCarte() {
        // Converts the stored int: 1 gives true, while the default 0 gives false, so callers of
        // this getter see only the boolean.
        return isReceivedCarte == 1;
    }

    public void setIsReceivedCarte(int isReceivedCarte) {
        this.isReceivedCarte = isReceivedCarte;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String getCompany() {
        return company;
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

    /**
     * Returns the same cardId field as getCardId, under the interface's name getCarId.
     */
    @Override
    public int getCarId() {
        return cardId;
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
        // This sequence, with viewType placed between isReaded and profile rather than in
        // declaration order, is the format the Parcel constructor reads; both lists have to change
        // together.
        dest.writeInt(this.userId);
        dest.writeInt(this.isReceivedCarte);
        // The boolean goes into the parcel as one byte, 1 for true and 0 for false; the reader
        // turns any non-zero byte back into true.
        dest.writeByte(this.isReaded ? (byte) 1 : (byte) 0);
        dest.writeInt(this.viewType);
        dest.writeString(this.profile);
        dest.writeString(this.compAddr);
        dest.writeInt(this.type);
        dest.writeString(this.company);
        dest.writeString(this.position);
        dest.writeLong(this.cellphone);
        dest.writeString(this.email);
        dest.writeString(this.name);
        dest.writeString(this.busiCard1);
        dest.writeString(this.busiCard2);
        dest.writeInt(this.cardId);
        dest.writeInt(this.isDefault);
        dest.writeLong(this.createTime);
        dest.writeString(this.leaveMessage);
        dest.writeInt(this.exchangeCarteId);
    }

    /**
     * Reads the nineteen values in exactly the write order; a mismatch in any one position shifts
     * every later field.
     */
    protected BizinUserBasic(Parcel in) {
        this.userId = in.readInt();
        this.isReceivedCarte = in.readInt();
        this.isReaded = in.readByte() != 0;
        this.viewType = in.readInt();
        this.profile = in.readString();
        this.compAddr = in.readString();
        this.type = in.readInt();
        this.company = in.readString();
        this.position = in.readString();
        this.cellphone = in.readLong();
        this.email = in.readString();
        this.name = in.readString();
        this.busiCard1 = in.readString();
        this.busiCard2 = in.readString();
        this.cardId = in.readInt();
        this.isDefault = in.readInt();
        this.createTime = in.readLong();
        this.leaveMessage = in.readString();
        this.exchangeCarteId = in.readInt();
    }

    /**
     * Android finds this under the name CREATOR when rebuilding from a parcel; newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<BizinUserBasic> CREATOR = new Parcelable.Creator<BizinUserBasic>() {
        @Override
        public BizinUserBasic createFromParcel(Parcel source) {
            return new BizinUserBasic(source);
        }

        @Override
        public BizinUserBasic[] newArray(int size) {
            return new BizinUserBasic[size];
        }
    };
}
