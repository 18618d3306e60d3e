/*
 * Carries the id and text of the message a reply refers to, as a Parcelable that is filled in
 * through its setters.
 */
package com.elnovio.imsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.imsdklib.entities.interfaces.IImReplyMsg;

/**
 * The message a reply answers: its real message id ("j" in the body) and its content ("r").
 */
public class ImReplyMsg implements IImReplyMsg {

    private String msgId;

    private String content;

    /**
     * Both fields stay null until set. Parcel.writeString accepts null, so an empty instance still
     * parcels.
     */
    public ImReplyMsg() {
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, then content) must match the Parcel constructor's read order, or
        // the two values swap on the other side.
        dest.writeString(this.msgId);
        dest.writeString(this.content);
    }

    protected ImReplyMsg(Parcel in) {
        this.msgId = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<ImReplyMsg> CREATOR = new Parcelable.Creator<ImReplyMsg>() {
        @Override
        public ImReplyMsg createFromParcel(Parcel source) {
            // Every unparcelled copy goes through the protected Parcel constructor.
            return new ImReplyMsg(source);
        }

        @Override
        public ImReplyMsg[] newArray(int size) {
            return new ImReplyMsg[size];
        }
    };

    @Override
    public String toString() {
        return "ImReplyMsg{" +
                "msgId='" + msgId + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
