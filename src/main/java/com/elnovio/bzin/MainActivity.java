/*
 * Builds the five main pages into a non-swiping pager whose tabs are picked by click or by the
 * POSITION intent extra, and colours the chosen tab's label. It registers four SDK notifies in
 * onCreate and drops them in onDestroy; these keep the chat unread badge and the new-friend dot
 * current and send a kicked account back to login. updateOne swaps the first page between the home
 * page and a meeting detail. It bumps homePageId so that the adapter's item id and position
 * answers force the pager to build the new fragment.
 */
package com.elnovio.bzin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bzin.databinding.ActivityMainBinding;
import com.elnovio.bzin.ui.busicircle.BusiCircleFragment;
import com.elnovio.bzin.ui.chatlist.ChatFragment;
import com.elnovio.bzin.ui.friendlist.friendtabnew.FriendNewFragment;
import com.elnovio.bzin.util.LoginHelper;
import com.elnovio.bzin.uiv2.home.HomeV2Fragment;
import com.elnovio.bzin.uiv2.home.meetdetail.MeetDetailFragment;
import com.elnovio.bzin.uiv2.mine.MyselfV2Fragment;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: five tabs (home, chat, circle, cards, mine) paged without swiping, the chat
 * unread badge and the new-friend dot, and the way back to login when the account is kicked.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This extra carries a tab index; a value outside 0..4 falls back to the home tab in
     * selectTab.
     */
    public static final String POSITION = "POSITION";

    private ActivityMainBinding binding;
    private final List<Fragment> pages = new ArrayList<>();
    private HomeV2Fragment homeFragment;
    private MainPagerAdapter adapter;
    private View[] tabs;
    private TextView[] labels;
    /**
     * Counts swaps of the first page. getItemId reports 100 plus this count for position 0, which
     * never collides with ids 1 to 4 of the other tabs.
     */
    private long homePageId;

    private IImNotifyCallback.MsgUnreadCountChangeNotify unreadCountNotify;
    private IAuthCallback.KickedNotify kickedNotify;
    private IBizinNotifyCallback.ReceiveNewFriendNotify newFriendNotify;
    private IFriendCallback.InviteUnreadCountChangedNotify inviteUnreadNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        homeFragment = new HomeV2Fragment();
        pages.add(homeFragment);
        pages.add(new ChatFragment());
        pages.add(new BusiCircleFragment());
        pages.add(new FriendNewFragment());
        pages.add(new MyselfV2Fragment());
        adapter = new MainPagerAdapter(getSupportFragmentManager());
        // A limit of 5 is more than the four other pages, so every page is kept alive once
        // created.
        binding.mainPage.setOffscreenPageLimit(pages.size());
        binding.mainPage.setAdapter(adapter);
        tabs = new View[]{binding.homeLayout, binding.chatLayout, binding.circleLayout,
                binding.businessCardLayout, binding.mineLayout};
        labels = new TextView[]{binding.tvWaybill, binding.tvDriverWaybill, binding.tvSource,
                binding.tvReport, binding.tvMine};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        binding.testLayout.setVisibility(View.GONE);
        // The tab index is read from the launching intent, defaulting to home.
        selectTab(getIntent().getIntExtra(POSITION, 0));
        registMainNotifies();
        // Fills the badge and the dot with their current state at start; the notifies registered
        // just above update them afterwards.
        showUnreadCount(ImManager.getService().queryUnreadMessageCount());
        showNewFriendDot();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);
        // Without a POSITION extra, the default is the current item, so the visible tab stays
        // where it is.
        selectTab(intent.getIntExtra(POSITION, binding.mainPage.getCurrentItem()));
    }

    @Override
    public void onClick(View v) {
        // The clicked view is matched by identity, and its index in tabs is the page index.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int position) {
        if (position < 0 || position >= pages.size()) {
            position = 0;
        }
        // Passing false jumps to the page without a scroll animation.
        binding.mainPage.setCurrentItem(position, false);
        for (int i = 0; i < labels.length; i++) {
            // Exactly one label, the one at the chosen index, is marked selected and blue; all
            // others turn gray.
            labels[i].setSelected(i == position);
            labels[i].setTextColor(getResources().getColor(i == position ? R.color.txy_blue : R.color.gray));
        }
    }

    /**
     * The contacts tab hides the dot when it shows its own.
     */
    public void setTvUnReadNewFriendsVis(int visibility) {
        binding.tvUnreadNewFriends.setVisibility(visibility);
    }

    /**
     * Shows a meeting's detail in place of the home page, or the home page again when entity is
     * null.
     */
    public void updateOne(List<IBizinMeetEntity> data, IBizinMeetEntity entity) {
        // Asking for the home page while the current home fragment is already first does nothing.
        if (entity == null && pages.get(0) == homeFragment) {
            return;
        }
        // a page once shown stays in the fragment manager under its old id: each swap makes a new one
        if (entity == null) {
            // A fresh HomeV2Fragment is made for the return trip instead of reusing the one
            // swapped out earlier.
            homeFragment = new HomeV2Fragment();
        }
        pages.set(0, entity == null ? homeFragment : new MeetDetailFragment(entity, data));
        // A new id makes FragmentPagerAdapter look up a different fragment tag, so it adds the new
        // page instead of reattaching the old one. For example, the first swap moves the id from
        // 100 to 101.
        homePageId++;
        adapter.notifyDataSetChanged();
        selectTab(0);
    }

    private void showUnreadCount(int count) {
        // A count of 150 shows "99+", 5 shows "5", and 0 hides the badge.
        binding.tvUnread1.setText(count > 99 ? "99+" : String.valueOf(count));
        binding.tvUnread1.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The SDK keeps a per-user flag for new friend invites and received cards. */
    private void showNewFriendDot() {
        // The flag's key is the signed-in user's id followed by "-hasNewFriend", and a missing
        // flag reads as false.
        boolean hasNewFriend = (boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                YueyunClient.getInstance().getSelfId() + "-hasNewFriend", false);
        binding.tvUnreadNewFriends.setVisibility(hasNewFriend ? View.VISIBLE : View.GONE);
    }

    private void registMainNotifies() {
        unreadCountNotify = new IImNotifyCallback.MsgUnreadCountChangeNotify() {
            @Override
            public void msgUnreadCountChange(int unreadCount) {
                showUnreadCount(unreadCount);
            }
        };
        kickedNotify = new IAuthCallback.KickedNotify() {
            @Override
            public void notifyKicked() {
                LoginHelper.switchAccount(MainActivity.this, true);
            }
        };
        newFriendNotify = new IBizinNotifyCallback.ReceiveNewFriendNotify() {
            @Override
            public void notifyReceive(int i) {
                // Both friend notifies ignore their argument and re-read the stored flag.
                showNewFriendDot();
            }
        };
        inviteUnreadNotify = new IFriendCallback.InviteUnreadCountChangedNotify() {
            @Override
            public void notifyInviteUnreadCountChanged(int i) {
                showNewFriendDot();
            }
        };
        ImManager.getService().registerMsgUnreadCountChangeNotify(unreadCountNotify);
        YueyunClient.getInstance().getAuthService().registKickedNotify(kickedNotify);
        BizinManager.getService().registReceiveNotify(newFriendNotify);
        YueyunClient.getInstance().getFriendService().registerInviteUnreadCountChangeNotify(inviteUnreadNotify);
    }

    @Override
    protected void onDestroy() {
        // The same instances stored by registMainNotifies are unregistered before super.onDestroy,
        // so no callback keeps this activity after it is destroyed.
        ImManager.getService().unregisterMsgUnreadCountChangeNotify(unreadCountNotify);
        YueyunClient.getInstance().getAuthService().unregistKickedNotify(kickedNotify);
        BizinManager.getService().unRegistReceiveNotify(newFriendNotify);
        YueyunClient.getInstance().getFriendService().unregisterInviteUnreadCountChangeNotify(inviteUnreadNotify);
        super.onDestroy();
    }

    /**
     * The legacy adapter, so that the pages get setUserVisibleHint and load lazily; the home page
     * gets a new id when it is swapped.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public long getItemId(int position) {
            // Pages 1 to 4 keep their position as id, while page 0 gets an id that changes with
            // each swap.
            return position == 0 ? 100 + homePageId : position;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Both -1 (a swapped-out page) and 0 map to POSITION_NONE. On notifyDataSetChanged,
            // the first page is therefore always rebuilt, and pages 1 to 4 stay where they are.
            int index = pages.indexOf(object);
            // the swapped-out first page is no longer in pages (-1)
            return index <= 0 ? POSITION_NONE : index;
        }
    }
}
