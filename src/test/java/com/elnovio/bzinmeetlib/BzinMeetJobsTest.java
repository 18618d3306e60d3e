/*
 * Tests BzinMeetManager card and summit-meeting calls against a freshly registered, signed-in
 * user. Each test logs out any earlier session, registers a new phone and logs in, asserting code
 * 0, so no two tests share a user. Callback outcomes are routed into a Result that the test then
 * blocks on. The summit test seeds meetings through BizinHandler before reading them back per
 * summit.
 */
package com.elnovio.bzinmeetlib;

import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.selfInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bzinmeetlib.constant.IBzinMeetNotifyCallback;
import com.elnovio.bzinmeetlib.entities.CarteEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitMeetEntity;
import com.elnovio.bzinmeetlib.iservice.BzinMeetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import host.BizinHandler;

/** The old card screens' job: enter my card with its picture, then read it back. */
@RunWith(RobolectricTestRunner.class)
public class BzinMeetJobsTest {

    @Test
    public void enterMyCardAndReadItBack() throws Exception {
        logoutIfLogged();
        String phone = newPhone();
        register(phone, "pw1234", "oldie");
        assertEquals(0, login(phone, "pw1234"));
        // Five bytes written to card.jpg in the cache directory give the entry call an existing
        // file path for the picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4, 5});

        Result<Object> entered = new Result<>();
        BzinMeetManager.getService().reqEnterCarteInfo("Umbrella", "Chemist", phone, "o@umbrella.test", "Olga Old",
                picture.getAbsolutePath(), "labs", "9 Hill Rd", "", entered.common());
        entered.awaitOk();

        Result<CarteEntity> card = new Result<>();
        BzinMeetManager.getService().reqCarteDetail(selfInfo().getUserId(), new IBzinMeetNotifyCallback.MyCarteDetailsCallback() {
            @Override
            public void callbackSucc(CarteEntity c) {
                card.ok(c);
            }

            @Override
            public void callbackErr(int errorCode) {
                card.fail(errorCode);
            }
        });
        // Each field is checked against what was entered; the phone comes back as a number, so it
        // is compared with the parsed string.
        CarteEntity got = card.awaitOk();
        assertEquals("Olga Old", got.getName());
        assertEquals("Umbrella", got.getCompanyName());
        assertEquals("Chemist", got.getUserPost());
        assertEquals(Long.parseLong(phone), got.getUserPhone());
        assertEquals(selfInfo().getUserId(), got.getUserId());
        // A non-empty picUrl1 shows the picture path was accepted and stored.
        assertFalse(got.getPicUrl1().isEmpty());
    }

    @Test
    public void aPhoneWithDashesIsReportedNotSent() {
        logoutIfLogged();
        String phone = newPhone();
        register(phone, "pw1234", "dashy");
        assertEquals(0, login(phone, "pw1234"));
        Result<Object> entered = new Result<>();
        // A dashed number goes in as the phone; await returns the resulting code, which must be
        // non-zero.
        BzinMeetManager.getService().reqEnterCarteInfo("Umbrella", "Chemist", "138-0000-0000", "", "Dan Dash",
                null, "", "", "", "", 1, entered.common());
        assertNotEquals(0, entered.await());
    }

    /**
     * Requests one summit's meeting list; success passes the list to awaitOk, and an error code
     * fails the Result.
     */
    private static List<ISummitMeetEntity> meetings(String summitId) {
        Result<List<ISummitMeetEntity>> r = new Result<>();
        BzinMeetManager.getService().reqSummitMeetingList(summitId, new IBzinMeetNotifyCallback.SummitMeetListCallback() {
            @Override
            public void callbackSucc(List<ISummitMeetEntity> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    @Test
    public void eachSummitListsItsOwnMeetings() {
        logoutIfLogged();
        String phone = newPhone();
        register(phone, "pw1234", "visitor");
        assertEquals(0, login(phone, "pw1234"));
        // One day is 86400000 ms, so both summits run from one to two days after now.
        long day = 86400000L, now = System.currentTimeMillis();
        String north = BizinHandler.addMeeting("North summit", "", "Trade org", "Hall 1", now + day, now + 2 * day);
        BizinHandler.addSubMeeting(north, "North forum", 0, 1);
        String south = BizinHandler.addMeeting("South summit", "", "Trade org", "Hall 2", now + day, now + 2 * day);
        BizinHandler.addSubMeeting(south, "South forum", 0, 1);

        // Each summit's first meeting must be its own forum, showing the lists are kept apart.
        assertEquals("North forum", meetings(north).get(0).getMeetName());
        assertEquals("South forum", meetings(south).get(0).getMeetName());
    }
}
