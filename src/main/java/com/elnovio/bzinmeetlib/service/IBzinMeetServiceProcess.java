/*
 * Callback contract with one handler per response or push kind, each receiving that kind's
 * RspParam. An implementer supplies all of them, and whoever dispatches responses picks the method
 * by kind.
 */
package com.elnovio.bzinmeetlib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface IBzinMeetServiceProcess {
    void handleCanEdit(RspParam data);

    void handleReaded(RspParam data);

    void handleCarteSend(RspParam data);

    void handleSendNum(RspParam data);

    void handleReceiveNum(RspParam data);

    void handleReceivedCarteList(RspParam data);

    void handleCarteDetail(RspParam data);

    void handleCarteExchange(RspParam data);

    void handleRemoveCarte(RspParam data);

    /**
     * Pushed events have their own handlers, apart from handleCarteSend and handleCarteExchange,
     * so each is routed separately.
     */
    void handleCarteSendPush(RspParam data);

    void handleCarteExchangePush(RspParam data);

    void handleScanAttention(RspParam data);

    /**
     * From here on, parameters are named rspParam instead of data; the type and meaning are the
     * same.
     */
    void handleSummitSignIn(RspParam data);

    void handleSummitList(RspParam rspParam);

    void handleMeetingSituation(RspParam rspParam);

    void handleMeetingPhonebook(RspParam rspParam);

    void handleAssociationDetails(RspParam rspParam);

    void handleSummitMeetingList(RspParam rspParam);

    void handleJoinSummitMeeting(RspParam rspParam);

    void handleSignInStatus(RspParam rspParam);

    void handleCarteInput(RspParam rspParam);

    void handleUserBasicInfo(RspParam rspParam);
}
