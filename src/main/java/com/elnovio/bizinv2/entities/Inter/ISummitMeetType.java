/*
 * Meeting type codes inherited by ISummitMeetEntity: 0 sub-meeting, 1 main meeting.
 */
package com.elnovio.bizinv2.entities.Inter;

public interface ISummitMeetType {
    int MEET_TYPE_SUB = 0;
    int MEET_TYPE_MAIN = 1;
}
