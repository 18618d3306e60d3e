/*
 * Shared group type codes, inherited as constants by implementing types such as IGroupEntity.
 */
package com.elnovio.groupsdklib.entities.interfaces;

public interface IGroupType {
    int TYPE_NORMAL_GROUP = 0;
    int TYPE_MEETING = 100;
}
