/*
 * Builds fixed sample objects for summit lists, a meeting situation, phonebook pages and one
 * user's basic info. Each one is returned through its interface type. Every call creates fresh
 * objects, so callers may change the results freely.
 */
package com.elnovio.bzinmeetlib.util;

import com.elnovio.bzinmeetlib.entities.MeetUserBasic;
import com.elnovio.bzinmeetlib.entities.SummitEntity;
import com.elnovio.bzinmeetlib.entities.SummitMeetSituation;
import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitMeetSituation;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TestUtil {
    /**
     * Returns a one-element list; createTime comes from DateUtil.currentTime, so it differs
     * between calls while every other field is constant.
     */
    public static List<ISummitEntity> createSummitListData() {
        List<ISummitEntity> data = new ArrayList<>();
        SummitEntity summitEntity = new SummitEntity();
        summitEntity.setCreateTime(DateUtil.currentTime());
        summitEntity.setPoster("poster");
        summitEntity.setSummitId("111");
        summitEntity.setSummitLogo("logo");
        summitEntity.setSummitName("111name");
        summitEntity.setSummitType(12);
        data.add(summitEntity);
        return data;
    }

    /**
     * The counts passed to setCloudNumber and setOnSitNumber are fixed numbers set independently
     * of onSitUsers, which ends up holding five users (two from the first loop, three from the
     * second).
     */
    public static ISummitMeetSituation createSummitSituationData() {
        SummitMeetSituation summitMeetSituation = new SummitMeetSituation();
        summitMeetSituation.setCloudNumber(123);
        summitMeetSituation.setGroupTag(1);
        summitMeetSituation.setMeetId("11");
        summitMeetSituation.setOnSitNumber(22);
        List<MeetUserBasic> onSitUsers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MeetUserBasic meetUserBasic = new MeetUserBasic();
            // The loop index is appended to name and position, so the first loop yields "zhou0"
            // and "zhou1" with positions "android0" and "android1".
            meetUserBasic.setName("zhou" + i);
            meetUserBasic.setCompany("zzz");
            meetUserBasic.setPosition("android" + i);
            onSitUsers.add(meetUserBasic);
        }
        for (int i = 0; i < 3; i++) {
            MeetUserBasic meetUserBasic = new MeetUserBasic();
            meetUserBasic.setName("zhu" + i);
            meetUserBasic.setCompany("xxx");
            meetUserBasic.setPosition("ios" + i);
            onSitUsers.add(meetUserBasic);
        }
        summitMeetSituation.setOnSitUsers(onSitUsers);
        return summitMeetSituation;
    }

    /**
     * Returns null for page 5 and the same five users for any other page, including 0 or negative
     * values, so callers must check for null before iterating.
     */
    public static List<IMeetUserBasic> createMeetingPhonebookData(int page) {
        if (page == 5) {
            return null;
        }
        List<IMeetUserBasic> onSitUsers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MeetUserBasic meetUserBasic = new MeetUserBasic();
            meetUserBasic.setName("张 三" + i);
            meetUserBasic.setCompany("示例网络科技有限公司");
            // Name and position differ per user by the appended index; company, cellphone and
            // email are the same within each loop.
            meetUserBasic.setPosition("南京大学工程管理学院教授" + i);
            meetUserBasic.setCellphone(13800000000L);
            meetUserBasic.setEmail("user1@mail.example");
            onSitUsers.add(meetUserBasic);
        }
        for (int i = 0; i < 3; i++) {
            MeetUserBasic meetUserBasic = new MeetUserBasic();
            meetUserBasic.setName("李 四" + i);
            meetUserBasic.setCompany("示例网络科技有限公司");
            meetUserBasic.setPosition("南京大学工程管理学院教授" + i);
            meetUserBasic.setCellphone(13800000001L);
            meetUserBasic.setEmail("user2@mail.example");
            onSitUsers.add(meetUserBasic);
        }
        return onSitUsers;
    }

    /**
     * Fills every field shown, including userId 123, role 2 and both busiCard values, so it can
     * exercise code that reads each of them.
     */
    public static IMeetUserBasic createUserBasicInfoData() {
        MeetUserBasic meetUserBasic = new MeetUserBasic();
        meetUserBasic.setName("Name");
        meetUserBasic.setUserId(123);
        meetUserBasic.setCompany("Comp");
        meetUserBasic.setPosition("Posi");
        meetUserBasic.setBusiCard1("card1");
        meetUserBasic.setBusiCard2("card2");
        meetUserBasic.setEmail("EEEE");
        meetUserBasic.setCellphone(1345678L);
        meetUserBasic.setRole(2);
        return meetUserBasic;
    }
}
