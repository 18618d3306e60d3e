/*
 * The quoted message a reply points to: its id and content.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcelable;

public interface IImReplyMsg extends Parcelable {
    String getMsgId();

    String getContent();
}
