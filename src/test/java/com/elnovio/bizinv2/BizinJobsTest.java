/*
 * Tests the card, meeting sign-up, meal-coupon, contact-search and speech-material requests of the
 * service under Robolectric. Each test builds its own users and meetings. Every request gets a
 * listener whose success and error methods feed a Result, and the test reads the outcome through
 * awaitOk before it asserts, so the steps run one after another. newUser leaves the new user
 * logged in and loginAs switches to another one, so each request acts for whoever logged in last.
 * Meetings, meals, staff, sub-meetings and materials are seeded straight through BizinHandler
 * rather than through the service.
 */
package com.elnovio.bizinv2;

import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.selfInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.MeetingPhonebookSearchResult;
import com.elnovio.bizinv2.entities.MyCardPkgEntity;
import com.elnovio.bizinv2.entities.MyCardPkgOffBean;
import com.elnovio.bizinv2.entities.PhoneSearchUser;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bizinv2.iservice.IBizinService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.BizinHandler;

/** The card, meeting and meal-coupon jobs as the uiv2 card and meeting screens call them. */
@RunWith(RobolectricTestRunner.class)
public class BizinJobsTest {

    /**
     * Fetched again in setUp before each test; every helper and test sends its requests through
     * it.
     */
    private IBizinService bizin;

    @Before
    public void setUp() {
        bizin = BizinManager.getService();
        // Each test starts with no session, so a login left over from an earlier test cannot act
        // for the new users.
        logoutIfLogged();
    }

    /** Registers and logs in a new user; returns their phone. */
    private static String newUser(String nick) {
        // The number from newPhone becomes the login, and register uses the same password that
        // loginAs later passes.
        String phone = newPhone();
        register(phone, "pw1234", nick);
        // The new user stays logged in, so a self() call straight after newUser returns that
        // user's id; several tests rely on this order.
        loginAs(phone);
        return phone;
    }

    private static void loginAs(String phone) {
        // Logging out first means login always starts without a session; a return code other than
        // 0 fails the test right here.
        logoutIfLogged();
        assertEquals(0, login(phone, "pw1234"));
    }

    private static int self() {
        // Id of the user who is logged in at the moment of the call, not of the last one
        // registered.
        return selfInfo().getUserId();
    }

    /**
     * Routes the card-detail listener into a Result and returns the list that awaitOk yields; an
     * error code reaches the Result through fail.
     */
    private List<IBizinUserBasic> cardsOf(int userId) {
        Result<List<IBizinUserBasic>> r = new Result<>();
        bizin.reqCarteDetail(userId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> list) {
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
    public void createEditAndSendMyCardWhichTheOtherUserReceives() {
        // The receiver is made first and the sender second, so the sender is the one logged in
        // while the card is created, edited and sent.
        String receiverPhone = newUser("receiver");
        int receiver = self();
        String phone = newUser("sender");
        int sender = self();

        Result<Object> created = new Result<>();
        bizin.reqEnterCarteInfo("Acme", "Buyer", phone, "s@acme.test", "Sam Sender", null, "we buy", "1 Main St",
                "", created.common());
        created.awaitOk();
        // The new card is read back as the first entry of the sender's list, and its car id is
        // then used for both the edit and the send.
        IBizinUserBasic card = cardsOf(sender).get(0);
        assertEquals("Acme", card.getCompany());

        Result<Object> edited = new Result<>();
        // The edit names the card by the car id from the first read, and the second read checks
        // the changed company.
        bizin.reqEditCarteInfo("Acme Trading", "Head buyer", phone, "s@acme.test", "Sam Sender", "", "2 Main St",
                0, card.getCarId(), null, edited.common());
        edited.awaitOk();
        assertEquals("Acme Trading", cardsOf(sender).get(0).getCompany());

        Result<Object> sent = new Result<>();
        // The send is addressed by the receiver's user id and carries the sender's card id, not
        // the card's contents.
        bizin.reqCarteSend(receiver, card.getCarId(), "nice to meet you", sent.common());
        sent.awaitOk();

        // Switches to the receiver, whose received list must hold the sender's card.
        loginAs(receiverPhone);
        Result<List<IBizinUserBasic>> received = new Result<>();
        bizin.reqReceivedCarteList(1, 0, "", new IBizinNotifyCallback.ReceivedCarteListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> list) {
                received.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                received.fail(errorCode);
            }
        });
        IBizinUserBasic got = received.awaitOk().get(0);
        // The received entry has the sender's id and the company as changed by the edit, so the
        // card arrives as it stood when it was sent.
        assertEquals(sender, got.getUserId());
        assertEquals("Sam Sender", got.getName());
        assertEquals("Acme Trading", got.getCompany());
    }

    @Test
    public void signUpSignInAndSeeThePhonebook() {
        // The meeting runs from now for one hour: 3600000 ms = 60 × 60 × 1000.
        long now = System.currentTimeMillis();
        String meetId = BizinHandler.addMeeting("Spring trade summit", "", "Trade org", "Hall 3", now, now + 3600000L);
        String phone = newUser("guest");

        // the meeting is listed (on the page its start puts it)
        com.elnovio.bzin.uiv2.MeetScreensTest.meet(meetId);

        Result<Object> signedUp = new Result<>();
        // The phone string is parsed into a long for the sign-up, so it must be all digits, or
        // parseLong throws NumberFormatException.
        bizin.reqBizinMeetSignUp(meetId, "Globex", "CTO", Long.parseLong(phone), "Gina Guest", signedUp.common());
        signedUp.awaitOk();

        Result<Object> signedIn = new Result<>();
        // The meeting id is passed in both of the first two positions.
        bizin.reqSummitSignIn(meetId, meetId, "", 0, signedIn.common());
        signedIn.awaitOk();
        Result<Boolean> status = new Result<>();
        bizin.reqSummitSignInStatus(meetId, new IBizinNotifyCallback.SignInStatusCallback() {
            @Override
            public void callbackSucc(Boolean in) {
                status.ok(in);
            }

            @Override
            public void callbackErr(int errorCode) {
                status.fail(errorCode);
            }
        });
        // The status request must return true once the sign-in above has gone through.
        assertTrue(status.awaitOk());

        Result<MeetingPhonebookSearchResult> book = new Result<>();
        // The guest is the only one signed up, so the first entry of the phonebook is theirs; the
        // name and company are the ones given at sign-up, not the nick from register.
        bizin.reqMeetingPhonebook(meetId, 1, 1, new IBizinNotifyCallback.MeetingPhonebookSearchCallback() {
            @Override
            public void callbackSucc(MeetingPhonebookSearchResult result) {
                book.ok(result);
            }

            @Override
            public void callbackErr(int errorCode) {
                book.fail(errorCode);
            }
        });
        IBizinUserBasic guest = book.awaitOk().getUserBasics().get(0);
        assertEquals("Gina Guest", guest.getName());
        assertEquals("Globex", guest.getCompany());
    }

    private List<MyCardPkgEntity> coupons() {
        // Passes an empty meeting id; in mealListOfOneMeeting this returns the coupons of both
        // meetings.
        return coupons("");
    }

    private List<MyCardPkgEntity> coupons(String meetId) {
        Result<List<MyCardPkgEntity>> r = new Result<>();
        bizin.reqMealList(meetId, new IBizinNotifyCallback.BizinMealListCallBack() {
            @Override
            public void callbackSucc(List<MyCardPkgEntity> list) {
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
    public void useAMealCoupon() {
        long now = System.currentTimeMillis();
        String meetId = BizinHandler.addMeeting("Buyers' lunch", "", "Trade org", "Hall 1", now, now + 3600000L);
        BizinHandler.addMeal(meetId, 1, now, now + 3600000L, "Hall 1 canteen");
        String staffPhone = newUser("staff");
        // self() here is the staff user's id, since newUser just logged them in; the diner is
        // created after that.
        BizinHandler.addStaff(meetId, self());
        String phone = newUser("diner");
        int diner = self();
        Result<Object> signedUp = new Result<>();
        bizin.reqBizinMeetSignUp(meetId, "Initech", "PM", Long.parseLong(phone), "Dee Diner", signedUp.common());
        signedUp.awaitOk();
        // The coupon comes from signing up for a meeting with one meal; a new coupon has isUsed 0.
        MyCardPkgEntity coupon = coupons().get(0);
        assertEquals(0, coupon.getIsUsed());

        // The staff user redeems it, naming the diner by id and the coupon by its ZhuId.
        loginAs(staffPhone);
        Result<MyCardPkgOffBean> off = new Result<>();
        bizin.reqMealOff(diner, coupon.getZhuId(), new IBizinNotifyCallback.BizinMealOffCallBack() {
            @Override
            public void callbackSucc(MyCardPkgOffBean bean) {
                off.ok(bean);
            }

            @Override
            public void callbackErr(int errorCode) {
                off.fail(errorCode);
            }
        });
        // The redeem result must have off type 1.
        assertEquals(1, off.awaitOk().getOffType());

        // Back as the diner, the same coupon now reads isUsed 1.
        loginAs(phone);
        assertNotNull(coupons());
        assertEquals(1, coupons().get(0).getIsUsed());
    }

    /** A meeting's card package lists that meeting's coupons only. */
    @Test
    public void mealListOfOneMeeting() {
        long now = System.currentTimeMillis();
        String first = BizinHandler.addMeeting("Morning forum", "", "Trade org", "Hall 2", now, now + 3600000L);
        BizinHandler.addMeal(first, 0, now, now + 3600000L, "Hall 2 cafe");
        String second = BizinHandler.addMeeting("Evening gala", "", "Trade org", "Hall 5", now, now + 3600000L);
        BizinHandler.addMeal(second, 2, now, now + 3600000L, "Hall 5 bar");
        String phone = newUser("visitor");
        // The same user signs up for both meetings, and each has one meal.
        for (String meetId : new String[]{first, second}) {
            Result<Object> r = new Result<>();
            bizin.reqBizinMeetSignUp(meetId, "Hooli", "Dev", Long.parseLong(phone), "Vic Visitor", r.common());
            r.awaitOk();
        }
        // Without a meeting id both coupons come back: 1 + 1 = 2.
        assertEquals(2, coupons().size());
        // Filtered by the second meeting's id, only its one coupon remains, named after that
        // meeting.
        List<MyCardPkgEntity> gala = coupons(second);
        assertEquals(1, gala.size());
        assertEquals("Evening gala", gala.get(0).getMeetName());
    }

    /** Contacts are looked up 20 numbers a request; the registered ones come back with their ids. */
    @Test
    public void phoneContactsFoundAcrossBatches() {
        // Both contacts are registered; the second one stays logged in and runs the search.
        String first = newUser("first contact");
        int firstId = self();
        String second = newUser("second contact");
        List<String> phones = new ArrayList<>();
        phones.add(first);
        // 1 + 23 + 1 = 25 numbers. At 20 a request the first contact sits at index 0 in the first
        // batch and the second at index 24 in the second batch (indices 20 to 24), so both batches
        // must be merged.
        for (int i = 0; i < 23; i++) {
            phones.add(newPhone());
        }
        phones.add(second);
        Result<List<PhoneSearchUser>> found = new Result<>();
        bizin.reqSearchUsersByCellphone(phones, new IBizinNotifyCallback.SearchUserByCellphoneCallback() {
            @Override
            public void callbackSucc(List<PhoneSearchUser> users) {
                found.ok(users);
            }

            @Override
            public void callbackErr(int errorCode) {
                found.fail(errorCode);
            }
        });
        List<PhoneSearchUser> users = found.awaitOk();
        // Only the two registered numbers come back, in the order they held in the request list.
        assertEquals(2, users.size());
        assertEquals(first, users.get(0).getCellphone());
        assertEquals(firstId, users.get(0).getUserId());
        assertEquals("second contact", users.get(1).getName());
    }

    /** Speech materials come two meetings a page, each meeting with its files. */
    @Test
    public void materialsPagedTwoMeetingsAPage() {
        long now = System.currentTimeMillis();
        String summit = BizinHandler.addMeeting("Tech summit", "", "Trade org", "Hall 7", now, now + 3600000L);
        // Three tracks, each with one material named slides1.pdf to slides3.pdf.
        for (int i = 1; i <= 3; i++) {
            String sub = BizinHandler.addSubMeeting(summit, "Track " + i, 0, 0);
            // The file id is built from the sub-meeting id, so each material's id differs.
            BizinHandler.addMaterial(summit, sub, 2, "file" + sub, "slides" + i + ".pdf", "pdf", 1, "Speaker " + i);
        }
        // An attendee is logged in so the material requests are sent for a signed-in user.
        newUser("attendee");
        // Three tracks at two a page: page 1 holds tracks 1 and 2, page 2 holds track 3 alone.
        List<ISummitMeetEntity> page1 = materialPage(summit, 1);
        assertEquals(2, page1.size());
        assertEquals("Track 1", page1.get(0).getMeetName());
        assertEquals("slides2.pdf", page1.get(1).getMeetMaterials().get(0).getFileName());
        List<ISummitMeetEntity> page2 = materialPage(summit, 2);
        assertEquals(1, page2.size());
        assertEquals("slides3.pdf", page2.get(0).getMeetMaterials().get(0).getFileName());
    }

    /**
     * Fetches one page of a summit's sub-meetings with their materials; page numbers start at 1 in
     * these tests.
     */
    private List<ISummitMeetEntity> materialPage(String summit, int page) {
        Result<List<ISummitMeetEntity>> r = new Result<>();
        bizin.reqSummitMaterialMeetingList(summit, page, new IBizinNotifyCallback.SummitMeetListCallback() {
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
}
