/*
 * Meeting type codes: 0 for MEET_TYPE_SUB and 1 for MEET_TYPE_MAIN.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

public interface ISummitMeetType {

    int MEET_TYPE_SUB = 0;
    int MEET_TYPE_MAIN = 1;
}
