/*
 * Marker interface requiring only that group settings be Parcelable.
 */
package com.elnovio.groupsdklib.entities.interfaces;

import android.os.Parcelable;

public interface IGroupSettings extends Parcelable{
}
