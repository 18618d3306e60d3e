/*
 * Wraps an IChatBox, forwarding every chat getter to it, and adds a selected flag held only on the
 * proxy. Equality and hashing follow the wrapped chat box alone, so a proxy can be found in a
 * collection through an equal proxy whatever its selection state. Static factories wrap a single
 * item or a whole list, and parceling writes and restores only the wrapped chat box.
 */
package com.elnovio.bzin.uiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.imsdklib.entities.interfaces.IChatBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChatBoxProxy implements IChatBox {

    /**
     * UI selection state; it is not part of equals or hashCode and is not written to a Parcel, so
     * a restored proxy starts unselected.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ChatBoxProxy{" +
                "chatBox=" + chatBox +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatBoxProxy that = (ChatBoxProxy) o;
        // Two proxies around equal chat boxes, or both around null, compare equal; hashCode uses
        // the same single field to stay consistent.
        return Objects.equals(chatBox, that.chatBox);
    }

    @Override
    public int hashCode() {
        return Objects.hash(chatBox);
    }

    private IChatBox chatBox;

    public ChatBoxProxy(IChatBox chatBox) {
        this.chatBox = chatBox;
    }

    public static List<ChatBoxProxy> createProxyList(List<IChatBox> chatBoxList) {
        // A null list gives null and an empty list gives an empty list; a null element still gets
        // a proxy, one wrapping null.
        if (chatBoxList == null) return null;
        List<ChatBoxProxy> proxies = new ArrayList<>();
        for (IChatBox chatBox : chatBoxList) {
            proxies.add(new ChatBoxProxy(chatBox));
        }
        return proxies;
    }

    public static ChatBoxProxy createProxy(IChatBox chatBox) {
        // Unlike the list factory, a null item gives null rather than a proxy around null.
        if (chatBox == null) return null;
        return new ChatBoxProxy(chatBox);
    }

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
        // Only chatBox is written; the Parcel constructor must read that one value back in the
        // same order.
        dest.writeParcelable(this.chatBox, flags);
    }

    protected ChatBoxProxy(Parcel in) {
        // Reads with IChatBox's class loader, which must be able to load the concrete class that
        // was written.
        this.chatBox = in.readParcelable(IChatBox.class.getClassLoader());
    }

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
