/*
 * Robolectric tests drive the contacts screens against the backend reached through SdkJobs. Each
 * test registers users with the static helpers and sets up friendships, sent cards or phone
 * contacts through service calls. It then builds an activity and checks the data held by its
 * RecyclerView's adapter. userWithCard leaves its new user logged in, so the order of those calls
 * decides whose session each screen shows, and myCards reads the cards of whoever is logged in at
 * that moment. rows idles the main looper before reading, and row lays the list out so view
 * holders exist to tap.
 */
package com.elnovio.bzin.ui;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.ui.LoginScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.baselib.utils.phonecontacts.MyContacts;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.NewFriendActivity;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.carte.SendCarteListActivity;
import com.elnovio.bzin.ui.carte.SendCarteSearchListActivity;
import com.elnovio.bzin.ui.friendlist.cartelist.search.CarteListSearchActivity;
import com.elnovio.bzin.ui.friendlist.friendtabnew.FriendNewFragment;
import com.elnovio.bzin.ui.friendlist.topcontacts.TopContractsActivity;
import com.elnovio.bzin.ui.friendlist.usersearch.SearchFriendActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.elnovio.bzin.ui.friendlist.topcontacts.search.PhontbookSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import host.PhoneContents;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The contacts tab and its lists: friends' cards, search, cards received and sent, phone contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactListsTest {

    @Before
    public void setUp() {
        // Ends any session an earlier test left, so each test acts only as the users its own
        // helpers log in.
        logoutIfLogged();
    }

    /** Registers and logs in a new user with one card; returns the user's id. */
    static int userWithCard(String name, String company, String position) {
        String phone = newPhone();
        // The fixed password is the one the login below and the later logins in the tests reuse.
        register(phone, "pw1234", name);
        // Logs out before the explicit login, so the session that follows is the new user's
        // whatever state register left behind.
        logoutIfLogged();
        // A zero return counts as a successful login; any other code fails the test here.
        assertEquals(0, login(phone, "pw1234"));
        Result<Object> created = new Result<>();
        // Creates the card for the user just logged in, with the phone doubling as the card's
        // cellphone; common() adapts the Result into the service's callback.
        BizinManager.getService().reqEnterCarteInfo(company, position, phone, "", name, null, "", "", "",
                created.common());
        // Blocks until the service reports success, so the caller gets an id that already owns a
        // card.
        created.awaitOk();
        // The id is read from the client's session, which is the user logged in above.
        return client().getSelfId();
    }

    /**
     * Fetches the current session's cards and blocks for them; callbackErr passes the error code
     * to r.fail instead. getSelfId is read at call time, so after a second userWithCard this
     * returns the second user's cards.
     */
    static List<IBizinUserBasic> myCards() {
        Result<List<IBizinUserBasic>> r = new Result<>();
        BizinManager.getService().reqCarteDetail(client().getSelfId(), new IBizinNotifyCallback.BizinCarteDetailListCallback() {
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

    /**
     * Idles the main looper first so posted adapter updates land, then returns the adapter's data
     * cast to the caller's element type. Before the screen sets an adapter it returns an empty
     * list rather than throwing, which lets waitUntil poll it from the start. A wrong T only fails
     * once an element is used.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView rv) {
        ShadowLooper.idleMainLooper();
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** Lays the list out at a phone's size so its rows exist to be tapped. */
    static View row(RecyclerView rv, int position) {
        // Without this measure and layout Robolectric creates no view holders,
        // findViewHolderForAdapterPosition returns null and the itemView access throws; the
        // position must fall within the rows that fit in 1280 px.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent next(Activity a) {
        // Pops the next intent the activity started, so each call consumes one; it is null when
        // nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void contactsTabListsFriendsCardsAndSearchFindsThem() {
        int ava = userWithCard("Ava", "Acme", "Buyer");
        userWithCard("Ben", "Bolt", "Chef");
        Result<Object> pass = new Result<>();
        // The session now belongs to the second user, so this call runs from that side with the
        // first user's id; the test then expects only the first user's card on the list.
        client().getFriendService().reqAddFriendPass(ava, pass.common());
        pass.awaitOk();

        // setup() runs the activity through resume; the tap then switches to the contacts tab,
        // whose fragment is picked out of the fragment manager, and get() throws if it is not
        // there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.business_card_layout));
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FriendNewFragment).findFirst().get();
        RecyclerView friends = tab.getView().findViewById(R.id.rv_friend_list);
        waitUntil(() -> rows(friends).size() == 1, "Ava's card on the contacts tab");
        // the tab lays her row out under the list's header, as the phone draws it
        waitUntil(() -> friends.findViewHolderForAdapterPosition(1) != null, "Ava's row laid out");
        // The adapter data holds the card at index 0, while its view holder sits at position 1
        // behind the header.
        IFriendCarteEntity listed = ContactListsTest.<IFriendCarteEntity>rows(friends).get(0);
        assertEquals(ava, listed.getUserId());
        assertEquals("Acme", listed.getCompanyName());
        assertEquals("Buyer", listed.getPosition());

        click(tab.getView().findViewById(R.id.iv_search));
        Intent search = next(main);
        assertEquals(CarteListSearchActivity.class.getName(), search.getComponent().getClassName());
        CarteListSearchActivity s = Robolectric.buildActivity(CarteListSearchActivity.class, search).setup().get();
        RecyclerView found = s.findViewById(R.id.rv_friend_search);
        ((EditText) s.findViewById(R.id.et_friend_search)).setText("Bolt");
        click(s.findViewById(R.id.tv_search));
        // Searches for the searching user's own company right after one tap, expecting no result
        // since only friends are listed.
        assertEquals(0, rows(found).size());
        ((EditText) s.findViewById(R.id.et_friend_search)).setText("Acm");
        // The tap is repeated inside the poll because each tap issues a fresh query; "Acm" is a
        // prefix of the friend's company.
        waitUntil(() -> {
            click(s.findViewById(R.id.tv_search));
            return rows(found).size() == 1;
        }, "Ava found by her company");
    }

    @Test
    public void cardsSentAndReceived() {
        int ava = userWithCard("Ava", "Acme", "Buyer");
        // The phone is captured while the first user is still logged in, because the next
        // userWithCard switches the session to the second user.
        String phoneOfAva = String.valueOf(myCards().get(0).getCellphone());
        int ben = userWithCard("Ben", "Bolt", "Chef");
        Result<Object> sent = new Result<>();
        // myCards now returns the second user's cards, so that user's first card goes to the first
        // user with a message.
        BizinManager.getService().reqCarteSend(ava, myCards().get(0).getCarId(), "Hello from Ben", sent.common());
        sent.awaitOk();

        // In the sender's session the sent-cards list shows the recipient's user id.
        SendCarteListActivity out = Robolectric.buildActivity(SendCarteListActivity.class).setup().get();
        RecyclerView outRows = out.findViewById(R.id.rv_search);
        waitUntil(() -> rows(outRows).size() == 1, "the sent card listed");
        assertEquals(ava, ContactListsTest.<IBizinUserBasic>rows(outRows).get(0).getUserId());
        // searching them: her company finds her; "g", a key of the row's data, finds nobody
        SendCarteSearchListActivity search = Robolectric.buildActivity(SendCarteSearchListActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.rv_search);
        ((EditText) search.findViewById(R.id.et_phonebook_search)).setText("acm");
        waitUntil(() -> rows(found).size() == 1, "Ava found by her company");
        ((EditText) search.findViewById(R.id.et_phonebook_search)).setText("g");
        waitUntil(() -> rows(found).isEmpty(), "nobody found");

        // Switches to the recipient, using the phone captured earlier, to see the card from the
        // receiving side.
        logoutIfLogged();
        assertEquals(0, login(phoneOfAva, "pw1234"));
        NewFriendActivity in = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        RecyclerView inRows = in.findViewById(R.id.rv_search);
        waitUntil(() -> rows(inRows).size() == 1, "the received card listed");
        IBizinUserBasic card = ContactListsTest.<IBizinUserBasic>rows(inRows).get(0);
        assertEquals(ben, card.getUserId());
        assertEquals("Bolt", card.getCompany());
        // The received row carries the sender's id, company and message.
        assertEquals("Hello from Ben", card.getLeaveMessage());
    }

    /** A card deleted from the sent-cards search leaves its results. */
    @Test
    public void aCardDeletedInTheSentSearchLeavesTheResults() {
        int ava = userWithCard("Ava", "Acme", "Buyer");
        userWithCard("Ben", "Bolt", "Chef");
        Result<Object> sent = new Result<>();
        BizinManager.getService().reqCarteSend(ava, myCards().get(0).getCarId(), "Hello from Ben", sent.common());
        sent.awaitOk();

        // The controller is kept so the screen's lifecycle can be ended at the end of the test.
        ActivityController<SendCarteSearchListActivity> screen = Robolectric.buildActivity(SendCarteSearchListActivity.class).setup();
        SendCarteSearchListActivity search = screen.get();
        RecyclerView found = search.findViewById(R.id.rv_search);
        ((EditText) search.findViewById(R.id.et_phonebook_search)).setText("acm");
        waitUntil(() -> rows(found).size() == 1, "Ava found by her company");
        // row() lays the list out first, so the result's delete button exists; the click goes
        // straight to the view and the poll below idles the looper.
        row(found, 0).findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> rows(found).isEmpty(), "the deleted card gone from the results");
        // Ends the activity's lifecycle so it does not outlive the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void phoneContactsShowWhoHasAnAccount() {
        String zoe = newPhone();
        register(zoe, "pw1234", "Zoe Z");
        String abe = newPhone();
        // Installs the phone's contact store under a directory in the app's cache, which the
        // contacts screen reads.
        PhoneContents phone = PhoneContents.install(new File(RuntimeEnvironment.getApplication().getCacheDir(), "phone"));
        // This number is stored with a space after its third digit; the test later expects the
        // contact's phone back without that space and matched to the registered account.
        phone.addContact("Zoe", zoe.substring(0, 3) + " " + zoe.substring(3));
        // This number was never registered, so its contact is expected to come back with user id
        // 0.
        phone.addContact("Abe", abe);
        // Granted before the screen is built so it can read the contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Logs the viewing user in last, after the contacts and the other account exist.
        userWithCard("Me", "Mine", "Boss");

        TopContractsActivity a = Robolectric.buildActivity(TopContractsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_contacts);
        // Two rows alone are not enough: the second row's positive user id shows the server lookup
        // has finished. The contact without an account is expected first.
        waitUntil(() -> rows(rv).size() == 2 && ((MyContacts) rows(rv).get(1)).getUserId() > 0, "contacts looked up");
        List<MyContacts> contacts = rows(rv);
        assertEquals("Abe", contacts.get(0).getName());
        assertEquals(0, contacts.get(0).getUserId());
        assertEquals(zoe, contacts.get(1).getPhone());
        assertEquals("Zoe Z", contacts.get(1).getBizinName());
        int zoeId = contacts.get(1).getUserId();

        // A contact with an account opens SendCarteActivity carrying that user's id.
        click(row(rv, 1).findViewById(R.id.phone_contacts_btn));
        Intent send = next(a);
        assertEquals(SendCarteActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(zoeId, send.getIntExtra("userId", -1));
        // A contact without an account gets an SMS intent addressed to its number instead.
        click(row(rv, 0).findViewById(R.id.phone_contacts_btn));
        Intent sms = next(a);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + abe, String.valueOf(sms.getData()));
    }

    @Test
    public void phoneContactSearchLooksTheUserUp() {
        String zoe = newPhone();
        register(zoe, "pw1234", "Zoe Z");
        userWithCard("Me", "Mine", "Boss");
        // Builds the phone book in memory and hands it to the screen through the "mData" extra
        // instead of the phone's contact store.
        ArrayList<MyContacts> book = new ArrayList<>();
        for (String[] p : new String[][]{{"Zoe", zoe}, {"Abe", newPhone()}}) {
            MyContacts c = new MyContacts();
            c.setName(p[0]);
            c.setPhone(p[1]);
            book.add(c);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhontbookSearchActivity.class)
                .putExtra("mData", book);
        PhontbookSearchActivity a = Robolectric.buildActivity(PhontbookSearchActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_phonebook_search)).setText("Zo");
        // Advances the main looper 400 ms of simulated time so tasks the search posted with a
        // delay run before the results are read.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        RecyclerView rv = a.findViewById(R.id.rv_phonebook_search);
        // Only the first contact's name starts with "Zo".
        assertEquals(1, rows(rv).size());
        assertEquals("Zoe", ((TextView) row(rv, 0).findViewById(R.id.phone_contacts_name)).getText().toString());

        click(row(rv, 0).findViewById(R.id.phone_contacts_btn));
        // The tap looks the user up on the server before starting anything, so the test polls with
        // peek, which does not consume the intent that next() then pops.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null, "Zoe looked up");
        Intent send = next(a);
        assertEquals(SendCarteActivity.class.getName(), send.getComponent().getClassName());
        // The looked-up id is not known to the test, so it only checks that one was found.
        assertTrue(send.getIntExtra("userId", -1) > 0);
    }

    @Test
    public void userSearchByPhoneOpensTheirPage() {
        String zoe = newPhone();
        register(zoe, "pw1234", "Zoe Z");
        userWithCard("Me", "Mine", "Boss");
        SearchFriendActivity a = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_search)).setText(zoe);
        // The typed number is echoed into the search button's text.
        assertEquals(zoe, ((TextView) a.findViewById(R.id.tv_search_txt)).getText().toString());
        click(a.findViewById(R.id.ll_search_btn));
        RecyclerView rv = a.findViewById(R.id.rv_search_list);
        waitUntil(() -> rows(rv).size() == 1, "Zoe found");
        IUserBasicBean found = ContactListsTest.<IUserBasicBean>rows(rv).get(0);
        assertEquals("Zoe Z", found.getUserName());

        // A tap on the whole row opens that user's page with the found id in "user_id".
        click(row(rv, 0));
        Intent page = next(a);
        assertEquals(SelfHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(found.getUserId(), page.getIntExtra("user_id", -1));
    }

    /** Editing the searched number drops the old result: its row, still on screen, opens nothing when tapped. */
    @Test
    public void userSearchEditedAfterAResultDropsIt() {
        String zoe = newPhone();
        register(zoe, "pw1234", "Zoe Z");
        userWithCard("Me", "Mine", "Boss");
        ActivityController<SearchFriendActivity> screen = Robolectric.buildActivity(SearchFriendActivity.class).setup();
        SearchFriendActivity a = screen.get();
        EditText search = a.findViewById(R.id.et_search);
        search.setText(zoe);
        click(a.findViewById(R.id.ll_search_btn));
        RecyclerView rv = a.findViewById(R.id.rv_search_list);
        waitUntil(() -> rows(rv).size() == 1, "Zoe found");
        // The row is captured before the query changes.
        View old = row(rv, 0);

        // The digit makes the query differ from the registered number; the checks follow without
        // waiting, with only rows() idling the looper.
        search.append("9");
        click(old);
        assertEquals(null, next(a));
        assertEquals(0, rows(rv).size());
        screen.pause().stop().destroy();
    }
}
