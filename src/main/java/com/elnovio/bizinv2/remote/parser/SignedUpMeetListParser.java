package com.elnovio.bizinv2.remote.parser;

import com.elnovio.bizinv2.entities.BizinMeetEntity;

import java.util.List;

public class SignedUpMeetListParser {

    /**
     * The meetings the user signed up for come in the meet list's layout {h:[{a:meetId, ...}]};
     * null for empty input, a parse failure or no meetings.
     */
    public static List<BizinMeetEntity> parserSignedUpMeetList(String res) {
        return MeetListParser.parserMeetList(res);
    }
}
