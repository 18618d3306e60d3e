/*
 * Checks the summit pages that open from the meeting detail: the guest phonebook with its search,
 * photo live and its detail, speech materials with paging, and the summit's group list. Each test
 * seeds the backend through BizinHandler and the service APIs, logs in as the acting user and
 * reaches the page by clicking the detail's entry via SignInScreensTest.fromMeetDetail, then
 * checks the extras each tap sends on. Most list helpers and user setup come from
 * SignInScreensTest, so those tests and these share the same login state and row lookup. Two tests
 * make the second of two requests fail or arrive late, by logging out or by destroying the screen,
 * and check how the page copes.
 */
package com.elnovio.bzin.ui;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.ui.SignInScreensTest.fromMeetDetail;
import static com.elnovio.bzin.ui.SignInScreensTest.join;
import static com.elnovio.bzin.uiv2.MeetScreensTest.meet;
import static com.elnovio.bzin.ui.SignInScreensTest.newUser;
import static com.elnovio.bzin.ui.SignInScreensTest.open;
import static com.elnovio.bzin.ui.SignInScreensTest.row;
import static com.elnovio.bzin.ui.SignInScreensTest.rows;
import static com.elnovio.bzin.ui.SignInScreensTest.signUp;
import static com.elnovio.bzin.ui.SignInScreensTest.started;
import static com.elnovio.bzin.ui.SignInScreensTest.summit;
import static com.elnovio.bzin.ui.SignInScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.chat.chatcompat.GroupChatActivity;
import com.elnovio.bzin.ui.home.meetingdata.MaterialPhotoDisplayActivity;
import com.elnovio.bzin.ui.home.meetingdata.photolive.PhotoLiveActivity;
import com.elnovio.bzin.ui.home.meetingdata.photolivedetail.PhotoLiveDetailActivity;
import com.elnovio.bzin.ui.home.meetingdata.speechmaterial2.SpeechMaterialDetailActivity;
import com.elnovio.bzin.ui.home.meetingdata.speechmaterial2.SpeechMaterialNewActivity;
import com.elnovio.bzin.ui.summitmeetgroup.SummitGroupListActivity;
import com.elnovio.bzin.ui.summitphonebook.MeetPhonebookActivity2;
import com.elnovio.bzin.ui.summitphonebook.search.PhonebookDetailSearchActivity;
import com.elnovio.bzin.uiv2.pdfviewer.PDFViewActivity;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.ChatJobs;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.BizinHandler;

/**
 * A summit's pages, opened from its meeting detail: the phonebook with search, photo live and its
 * detail, speech materials, the summit's groups.
 */
@RunWith(RobolectricTestRunner.class)
public class SummitScreensTest {

    @Before
    public void setUp() {
        logoutIfLogged();
    }

    private static void signIn(String summitId, String subId, String subName) {
        Result<Object> r = new Result<>();
        // Signs the session user in to the summit, or to a sub-meeting when subId and subName are
        // given; blocks until the reply.
        BizinManager.getService().reqSummitSignIn(summitId, subId, subName, 0, r.common());
        r.awaitOk();
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object o : rows(rv)) {
            // Assumes the adapter's data items implement IBizinUserBasic; a list of another type
            // fails here with ClassCastException.
            names.add(((IBizinUserBasic) o).getName());
        }
        return names;
    }

    /** Olga and then Vic sign up and sign in on site; Vic stays logged in. Returns Olga's user id. */
    private static int olgaAndVicSignedIn(String summitId) {
        String olga = newUser("Olga");
        signUp(summitId, olga, "Oceanic", "CFO", "Olga Orr");
        signIn(summitId, "", "");
        // The id must be read while the first user's session is active; after logoutIfLogged the
        // client belongs to the second user.
        int olgaId = client().getSelfId();
        logoutIfLogged();
        String vic = newUser("Vic");
        signUp(summitId, vic, "Vandelay", "CEO", "Vic Vance");
        // The method returns with the second user still logged in, so the phonebook is viewed by a
        // guest who is not the first one.
        signIn(summitId, "", "");
        return olgaId;
    }

    @Test
    public void phonebookListsTheGuestsAndSearchFindsOne() {
        String summitId = summit("Phonebook summit");
        int olgaId = olgaAndVicSignedIn(summitId);

        Intent intent = fromMeetDetail(summitId, R.id.ll_meet_phonebook);
        assertEquals(MeetPhonebookActivity2.class.getName(), intent.getComponent().getClassName());
        MeetPhonebookActivity2 a = open(MeetPhonebookActivity2.class, intent);
        SlidingTabLayout tabs = a.findViewById(R.id.tab_layout);
        // The first tab's title carries the on-site count; it must read 2 once both sign-ins are
        // counted, and the second tab must read 0.
        waitUntil(() -> "现场嘉宾2".equals(String.valueOf(tabs.getTitleView(0).getText())), "on-site count");
        assertEquals("云端嘉宾0", String.valueOf(tabs.getTitleView(1).getText()));
        RecyclerView onSite = a.findViewById(R.id.rv_phonebook);
        waitUntil(() -> rows(onSite).size() == 2, "on-site guests listed");
        // Row 0 is the first user, so the card tap below targets her row.
        assertEquals(Arrays.asList("Olga Orr", "Vic Vance"), names(onSite));
        // Vic sends Olga a card from her row
        row(onSite, 0).findViewById(R.id.tv_send_carte).performClick();
        Intent send = started(a);
        assertEquals(SendCarteActivity.class.getName(), send.getComponent().getClassName());
        // The send-card screen gets the row's user id; -1 is only the default when the extra is
        // missing.
        assertEquals(olgaId, send.getIntExtra("userId", -1));

        a.findViewById(R.id.rl_search).performClick();
        Intent search = started(a);
        assertEquals(PhonebookDetailSearchActivity.class.getName(), search.getComponent().getClassName());
        PhonebookDetailSearchActivity s = open(PhonebookDetailSearchActivity.class, search);
        ((EditText) s.findViewById(R.id.et_phonebook_search)).setText("olg");
        // Runs main-looper work queued within the next 300 ms so the typed query takes effect
        // before the results are polled.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RecyclerView found = s.findViewById(R.id.rv_phonebook_search);
        // The lower-case fragment must match exactly one guest, showing that the search ignores
        // case.
        waitUntil(() -> rows(found).size() == 1, "one guest found");
        assertEquals("Olga Orr", names(found).get(0));
        // clearing the box clears the results
        s.findViewById(R.id.iv_delete).performClick();
        // Checked straight after the click with no wait, so clearing the results happens
        // synchronously.
        assertEquals(0, rows(found).size());
    }

    @Test
    public void phonebookTabsSurviveRecreationAndLeavingDuringTheFriendCheck() {
        String summitId = summit("Rotated summit");
        int olgaId = olgaAndVicSignedIn(summitId);

        ActivityController<MeetPhonebookActivity2> c = Robolectric.buildActivity(MeetPhonebookActivity2.class,
                fromMeetDetail(summitId, R.id.ll_meet_phonebook)).setup().visible();
        // a rotation: the tabs' fragments come back through the fragment manager
        c.recreate();
        RecyclerView onSite = c.get().findViewById(R.id.rv_phonebook);
        waitUntil(() -> rows(onSite).size() == 2, "on-site guests listed after recreation");
        // Vic taps send card on Olga's row and leaves before the friend check answers
        row(onSite, 0).findViewById(R.id.tv_send_carte).performClick();
        // Destroying the screen right after the tap means any answer to its friend check arrives
        // after it is gone.
        c.pause().stop().destroy();
        boolean[] answered = {false};
        // The test's own friend check, sent after the screen's, is used as the signal that the
        // screen's check has had time to answer.
        client().getFriendService().reqUserIsFriend(olgaId, isFriend -> answered[0] = true);
        waitUntil(() -> answered[0], "the friend checks answered");
        // The destroyed screen must not start the send-card screen when its late answer comes in.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void photoLiveOpensTheMeetingsPhotos() {
        String summitId = summit("Photo summit");
        // One sub-meeting with two photos, so photo live lists one meeting and its detail lists
        // two pictures.
        String opening = BizinHandler.addSubMeeting(summitId, "Opening", 0, 1);
        BizinHandler.addMaterial(summitId, opening, 2, "photo-1", "stage.jpg", "jpg", 0, "Staff");
        BizinHandler.addMaterial(summitId, opening, 2, "photo-2", "hall.jpg", "jpg", 0, "Staff");
        // Logs in a viewer; it does not sign up for the summit.
        newUser("Pia");

        Intent intent = fromMeetDetail(summitId, R.id.lin_live_meeting);
        assertEquals(PhotoLiveActivity.class.getName(), intent.getComponent().getClassName());
        PhotoLiveActivity a = open(PhotoLiveActivity.class, intent);
        RecyclerView meetings = a.findViewById(R.id.rv_photo_live);
        waitUntil(() -> rows(meetings).size() == 1, "the meeting listed");
        assertEquals("Opening", text(row(meetings, 0), R.id.tv_meet_name));
        row(meetings, 0).findViewById(R.id.tv_pic_more).performClick();

        Intent more = started(a);
        assertEquals(PhotoLiveDetailActivity.class.getName(), more.getComponent().getClassName());
        // The detail screen is opened for the sub-meeting id, not the summit id.
        assertEquals(opening, more.getStringExtra("MEET_ID"));
        PhotoLiveDetailActivity d = open(PhotoLiveDetailActivity.class, more);
        RecyclerView photos = d.findViewById(R.id.rv_photo_live_detail);
        waitUntil(() -> rows(photos).size() == 2, "both photos shown");
        // Tapping the second photo must open the viewer at index 1 with all photo file ids in
        // their listed order.
        row(photos, 1).performClick();
        Intent big = started(d);
        assertEquals(MaterialPhotoDisplayActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(1, big.getIntExtra("EXTRA_INDEX", -1));
        assertEquals(Arrays.asList("photo-1", "photo-2"), big.getStringArrayListExtra("EXTRA_FILES"));
    }

    @Test
    public void speechMaterialsOpenAMeetingsPdf() {
        String summitId = summit("Speech summit");
        String keynote = BizinHandler.addSubMeeting(summitId, "Keynote", 0, 1);
        // One material in one sub-meeting, so each list below has a single row.
        BizinHandler.addMaterial(summitId, keynote, 1, "deck-1", "Outlook 2027", "pdf", 0, "Dr. Ames");
        // The viewer signs up for the summit before opening its materials.
        String phone = newUser("Sam");
        signUp(summitId, phone, "Soylent", "CTO", "Sam");

        Intent intent = fromMeetDetail(summitId, R.id.lin_meeting_info);
        assertEquals(SpeechMaterialNewActivity.class.getName(), intent.getComponent().getClassName());
        SpeechMaterialNewActivity a = open(SpeechMaterialNewActivity.class, intent);
        RecyclerView meetings = a.findViewById(R.id.rv_speech_material);
        waitUntil(() -> rows(meetings).size() == 1, "the meeting listed");
        assertEquals("Keynote", text(row(meetings, 0), R.id.tv_title));
        row(meetings, 0).performClick();

        Intent detail = started(a);
        assertEquals(SpeechMaterialDetailActivity.class.getName(), detail.getComponent().getClassName());
        SpeechMaterialDetailActivity d = open(SpeechMaterialDetailActivity.class, detail);
        RecyclerView files = d.findViewById(R.id.rv_speech_material_detail);
        waitUntil(() -> rows(files).size() == 1, "the speech listed");
        assertEquals("Outlook 2027", text(row(files, 0), R.id.tv_title));
        assertEquals("Dr. Ames", text(row(files, 0), R.id.tv_author));
        row(files, 0).performClick();
        Intent pdf = started(d);
        assertEquals(PDFViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF viewer receives the material's file id, not its title.
        assertEquals("deck-1", pdf.getStringExtra("FILE_ID"));
    }

    /** The next page of a meeting's materials fails (the user has logged out): the list's end offers a retry. */
    @Test
    public void aFailedNextPageOfMaterialsOffersARetry() {
        String summitId = summit("Paged summit");
        String keynote = BizinHandler.addSubMeeting(summitId, "Keynote", 0, 1);
        // Eleven materials give a first page of ten plus one more on a second page, so the list
        // has a next page to load.
        for (int i = 1; i <= 11; i++) {
            BizinHandler.addMaterial(summitId, keynote, 1, "deck-" + i, "Part " + i, "pdf", 0, "Dr. Ames");
        }
        signUp(summitId, newUser("Sam"), "Soylent", "CTO", "Sam");
        // Opened directly with the extras the meetings list would pass, skipping the meeting
        // detail.
        SpeechMaterialDetailActivity d = open(SpeechMaterialDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpeechMaterialDetailActivity.class)
                        .putExtra("SUMMIT_ID", summitId).putExtra("MEET_ID", keynote).putExtra("MEET_NAME", "Keynote"));
        RecyclerView files = d.findViewById(R.id.rv_speech_material_detail);
        waitUntil(() -> rows(files).size() == 10, "the first page listed");
        // Logging out only after the first page is shown makes the next-page request, not the
        // first, fail.
        logoutIfLogged();

        // Scrolling to position 10, just past the ten loaded rows, brings the load-more end into
        // view and starts the next-page request.
        files.scrollToPosition(10);
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) files.getAdapter()).getLoadMoreModule();
        // The adapter's load-more module reports Fail, which is the state that shows the retry at
        // the list's end.
        waitUntil(() -> more.getLoadMoreStatus() == LoadMoreStatus.Fail, "the retry offered");
    }

    @Test
    public void summitGroupsOpenMyGroupsChat() {
        // Takes another user's id to add as a member of the group created below, then logs out so
        // the group is created by the new user.
        int fay = ChatJobs.user("Fay").id;
        logoutIfLogged();
        String phone = newUser("Gil");
        Result<IGroupEntity> created = new Result<>();
        GroupManager.getService().reqCreateGroup("Forum group", Collections.singletonList(fay), 0,
                new IGroupNotifyCallback.CreateGroupCallback() {
                    @Override
                    public void callbackSucc(IGroupEntity g) {
                        created.ok(g);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        created.fail(errorCode);
                    }
                });
        // awaitOk yields the created group, whose id links the first sub-meeting to that chat
        // group.
        int gid = created.awaitOk().getGroupId();
        String summitId = summit("Group summit");
        String forum = BizinHandler.addSubMeeting(summitId, "Forum", gid, 0);
        // The second sub-meeting is tied to group id 1, a group the new user is not a member of.
        String staff = BizinHandler.addSubMeeting(summitId, "Staff room", 1, 0);
        signUp(summitId, phone, "Hooli", "Dev", "Gil");
        join(summitId, forum, "Forum", gid);
        join(summitId, staff, "Staff room", 1);

        Intent intent = fromMeetDetail(summitId, R.id.lin_summit_meet_list);
        assertEquals(SummitGroupListActivity.class.getName(), intent.getComponent().getClassName());
        SummitGroupListActivity a = open(SummitGroupListActivity.class, intent);
        RecyclerView groups = a.findViewById(R.id.rv_group_list);
        waitUntil(() -> rows(groups).size() == 2, "both groups listed");
        // the screen, laid out at a phone's size, gives the list its room
        View screen = a.getWindow().getDecorView();
        // Laying out the whole window at 1080 by 1920 gives the RecyclerView its full height, so
        // both rows become child views as the count assert checks.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertEquals(2, groups.getChildCount());
        // Row order is not fixed, so mine is the index of the Forum row, the group the user
        // belongs to.
        int mine = "Forum".equals(text(row(groups, 0), R.id.tv_meet_name)) ? 0 : 1;
        // The join button is hidden on a group the user is already in.
        assertEquals(View.GONE, row(groups, mine).findViewById(R.id.apply_join).getVisibility());

        // not my group: asking to join only tells whom to ask
        row(groups, 1 - mine).findViewById(R.id.apply_join).performClick();
        // The join button on the other group opens a dialog instead of sending a join request; it
        // is dismissed so it does not cover later taps.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // a tap on a group I am not in opens nothing
        row(groups, 1 - mine).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // Only the user's own group opens its chat, and the chat receives the created group's id.
        row(groups, mine).performClick();
        Intent chat = started(a);
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(gid, chat.getIntExtra(GroupChatActivity.PARAM_GROUP_ID, -1));
    }
}
