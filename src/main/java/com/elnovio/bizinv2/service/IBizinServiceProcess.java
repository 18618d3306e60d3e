/*
 * Declares the handlers for the bizin service's replies, one method per kind of reply. Each method
 * takes the SDK's RspParam for that reply and returns nothing, so any outcome must leave through
 * the implementing class itself. The interface sets no order in which the handlers are called.
 */
package com.elnovio.bizinv2.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * Every method has the same shape, void with a single RspParam. A new kind of reply therefore
 * means one more such method here and an implementation in every concrete implementor.
 */
public interface IBizinServiceProcess {
    void handleSendNum(RspParam rspParam);

    void handleSucc(RspParam rspParam);

    void handleCarteDetail(RspParam rspParam);

    void handleReceivedCarteList(RspParam rspParam);

    void handleOngoingMeetList(RspParam rspParam);

    void handleMeetSignUp(RspParam rspParam);

    void handleMeetingSituation(RspParam rspParam);

    void handleCarteSendPush(RspParam rspParam);

    void handleScanAttention(RspParam rspParam);

    void handleSendCarteList(RspParam rspParam);

    void handleJoinSummitMeeting(RspParam rspParam);

    void handleSummitSignIn(RspParam rspParam);

    void handleMealOffSucc(RspParam rspParam);

    void handleMealListSucc(RspParam rspParam);

    void handleUpdateCarteList(RspParam rspParam);

    void handleSignInStatus(RspParam rspParam);

    void handleMeetingPhonebook(RspParam rspParam);

    void handleMeetingMaterialList(RspParam rspParam);

    void handleArticleUrlHead(RspParam rspParam);

    void handleSignedUpMeetList(RspParam rspParam);

    void handleCarteInput(RspParam rspParam);

    void handleMeetList(RspParam rspParam);

    void handleCarteSend(RspParam rspParam);

    void handleSelfInfo(RspParam rspParam);

    void handleSummitMaterialMeetingList(RspParam rspParam);

    void handleSummitMeetingList(RspParam rspParam);

    void handleMealOffPush(RspParam rspParam);

    void handleRemoveCarte(RspParam rspParam);

    void handleDeleteMeetCard(RspParam rspParam);

    void handleArticleSearchList(RspParam rspParam);

    void handleSearchUsersByCellphone(RspParam rspParam);

    void handleBusiCircleList(RspParam rspParam);

    void handleIsCircleMem(RspParam rspParam);

    void handleBusiCircleMemList(RspParam rspParam);

    void handleBusiCircleByGroup(RspParam rspParam);
}
