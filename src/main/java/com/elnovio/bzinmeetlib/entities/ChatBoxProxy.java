/*
 * Wraps an IChatBox and passes every chat query straight to it, while storing venue flags and a
 * logo itself. Equality and hash depend only on the wrapped chat box, so two proxies with
 * different venue flags count as equal. The static factories map null input to null. Parcel
 * writing and the Parcel constructor move the same four fields in the same order.
 */
package com.elnovio.bzinmeetlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bzinmeetlib.entities.interfaces.IChatBoxProxy;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChatBoxProxy implements IChatBoxProxy{

    private boolean mainVenue;
    private boolean subVenue;

    @Override
    public String toString() {
        return "ChatBoxProxy{" +
                "mainVenue=" + mainVenue +
                ", subVenue=" + subVenue +
                ", venueLogo='" + venueLogo + '\'' +
                ", chatBox=" + chatBox +
                '}';
    }

    public void setVenueLogo(String venueLogo) {
        this.venueLogo = venueLogo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance is never equal to a plain
        // ChatBoxProxy.
        if (o == null || getClass() != o.getClass()) return false;
        ChatBoxProxy that = (ChatBoxProxy) o;
        // Venue flags and logo are left out on purpose of the comparison, matching hashCode.
        return Objects.equals(chatBox, that.chatBox);
    }

    @Override
    public int hashCode() {

        // Hashes only chatBox, keeping it consistent with equals; a null chatBox gives
        // Objects.hash(null) = 31.
        return Objects.hash(chatBox);
    }

    private String venueLogo;
    @Override
    public boolean isMainVenue() {
        return mainVenue;
    }

    public void setMainVenue(boolean mainVenue) {
        this.mainVenue = mainVenue;
    }

    @Override
    public boolean isSubVenue() {
        return subVenue;
    }

    @Override
    public String getVenueLogo() {
        return venueLogo;
    }

    /**
     * Only the main-venue flag counts: main=true gives 10 whatever subVenue is, and main=false,
     * sub=true gives 0.
     */
    @Override
    public int venueWeight() {
        int weight = 0;
        if (isMainVenue()) {
            weight = 10;
        }
        return weight;
    }

    @Override
    public IGroupEntity getGroupInfo() {
        // Always returns null, so callers must handle a missing group.
        return null;
    }

    public void setSubVenue(boolean subVenue) {
        this.subVenue = subVenue;
    }

    private IChatBox chatBox;

    /**
     * createProxy filters out null, but this constructor does not; with a null chatBox every
     * delegating getter throws NullPointerException.
     */
    public ChatBoxProxy(IChatBox chatBox) {
        this.chatBox = chatBox;
    }

    /**
     * A null list returns null rather than an empty list; elements are wrapped one by one in order
     * without a null check.
     */
    public static List<IChatBoxProxy> createProxyList(List<IChatBox> chatBoxList) {
        if (chatBoxList == null) {
            return null;
        }

        List<IChatBoxProxy> returnList = new ArrayList<>();
        for(IChatBox chatBox: chatBoxList) {
            returnList.add(new ChatBoxProxy(chatBox));
        }
        return returnList;
    }

    public static IChatBoxProxy createProxy(IChatBox chatBox) {
        if (chatBox == null) {
            return null;
        }
        return new ChatBoxProxy(chatBox);
    }
    /**
     * All chat getters from here down read the wrapped IChatBox at call time and hold no copy.
     */
    @Override
    public int getChatType() {
        return chatBox.getChatType();
    }

    @Override
    public String getChatTitle() {
        return chatBox.getChatTitle();
    }

    @Override
    public String getChatContent() {
        return chatBox.getChatContent();
    }

    @Override
    public String getChatId() {
        return chatBox.getChatId();
    }

    @Override
    public long getTimestamp() {
        return chatBox.getTimestamp();
    }

    @Override
    public int getUnreadCount() {
        return chatBox.getUnreadCount();
    }

    @Override
    public int getMsgType() {
        return chatBox.getMsgType();
    }

    @Override
    public boolean getTop() {
        return chatBox.getTop();
    }

    @Override
    public boolean getNobother() {
        return chatBox.getNobother();
    }


    @Override
    public boolean isEventMsg() {
        return chatBox.isEventMsg();
    }

    @Override
    public int getEventType() {
        return chatBox.getEventType();
    }

    @Override
    public int getMsgStatus() {
        return chatBox.getMsgStatus();
    }

    @Override
    public long getTopTimestamp() {
        return chatBox.getTopTimestamp();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each (1 or 0), and the read order in the Parcel constructor
        // must match this write order exactly.
        dest.writeByte(this.mainVenue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.subVenue ? (byte) 1 : (byte) 0);
        dest.writeString(this.venueLogo);
        dest.writeParcelable(this.chatBox, flags);
    }

    protected ChatBoxProxy(Parcel in) {
        this.mainVenue = in.readByte() != 0;
        this.subVenue = in.readByte() != 0;
        this.venueLogo = in.readString();
        // The IChatBox class loader is used to load the concrete class recorded in the parcel.
        this.chatBox = in.readParcelable(IChatBox.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through this static CREATOR field, which calls the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ChatBoxProxy> CREATOR = new Parcelable.Creator<ChatBoxProxy>() {
        @Override
        public ChatBoxProxy createFromParcel(Parcel source) {
            return new ChatBoxProxy(source);
        }

        @Override
        public ChatBoxProxy[] newArray(int size) {
            return new ChatBoxProxy[size];
        }
    };
}
