/*
 * Base for article records: a content id, a timestamp and a display category. Equality and hashing
 * use the content id alone. Parcel support writes the three fields in a fixed order, and
 * subclasses extend it by calling super first on both the write and the read path.
 */
package com.elnovio.contentsdklib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ArticleBase implements Parcelable {

    public enum ArticleType {

        TOP(1), //置顶

        RECOMMEND(2), //推荐

        PUSH(3), //推送

        AD(4); //广告

        private final int value;

        public int getValue() {
            return value;
        }

        private ArticleType(int value) {
            this.value = value;
        }

        /**
         * Matches on the numeric value, not the constant name; any unknown number such as 0 or 5
         * falls back to RECOMMEND instead of failing, and valueOf(3) returns PUSH.
         */
        public static ArticleType valueOf(int value) {

            for (ArticleType cat : ArticleType.values()) {
                if (value == cat.getValue()) {
                    return cat;
                }
            }
            return ArticleType.RECOMMEND;
        }

    }


    protected String contentId;

    protected long timestamp;

    /**
     * Starts as RECOMMEND but setType accepts null, and parceling preserves null through a -1
     * marker.
     */
    ArticleType type = ArticleType.RECOMMEND;

    public ArticleBase() {
    }


    @Override
    public String toString() {
        return "ArticleBase{" +
                "contentId='" + contentId + '\'' +
                ", timestamp=" + timestamp +
                ", type=" + type +
                '}';
    }

    public ArticleType getType() {
        return type;
    }

    public void setType(ArticleType type) {
        this.type = type;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArticleBase that = (ArticleBase) o;
        return Objects.equals(contentId, that.contentId);
    }

    @Override
    public int hashCode() {
        // Hashes only contentId, keeping it consistent with equals.
        return Objects.hash(contentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeLong(this.timestamp);
        // Writes the enum's ordinal, not its getValue number: PUSH goes out as 2, not 3;
        // reordering the constants would change how any stored parcel decodes.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    protected ArticleBase(Parcel in) {
        this.contentId = in.readString();
        this.timestamp = in.readLong();
        int tmpType = in.readInt();
        // Indexes values() by the stored ordinal, so 2 restores PUSH; -1 restores null.
        this.type = tmpType == -1 ? null : ArticleType.values()[tmpType];
    }

}
