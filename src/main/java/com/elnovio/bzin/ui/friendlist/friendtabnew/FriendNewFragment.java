/*
 * Shows the contacts tab, which has three stacked lists (ongoing meets, business circles and saved
 * cards), each with a header row, plus shortcut rows that open other screens. loadData, which also
 * runs on pull-to-refresh, asks the presenter for each list, and the presenter answers through the
 * View callbacks. Each callback refills a backing list in place and notifies its adapter. The card
 * list is also kept current by add, delete and change callbacks, and all of them pass through
 * sortData before the adapter is told. The presenter is recycled and dropped in onDestroyView.
 */
package com.elnovio.bzin.ui.friendlist.friendtabnew;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.entities.BusinessCircleListData;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.FragmentNewFriendBinding;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.carte.NewFriendActivity;
import com.elnovio.bzin.ui.chat.busicirclechat.BusiCircleChatActivity;
import com.elnovio.bzin.ui.chat.customview.NoVerticalScrollLinearLayoutManager;
import com.elnovio.bzin.ui.friendlist.BusinessCircleAdapter;
import com.elnovio.bzin.ui.friendlist.FriendAdapter;
import com.elnovio.bzin.ui.friendlist.MeetPhonebookAdapter;
import com.elnovio.bzin.ui.friendlist.addressbook.AddressBookActivity;
import com.elnovio.bzin.ui.friendlist.businesscircle.BusinessCircleListActivity;
import com.elnovio.bzin.ui.friendlist.cartelist.CarteListActivity;
import com.elnovio.bzin.ui.friendlist.cartelist.search.CarteListSearchActivity;
import com.elnovio.bzin.ui.friendlist.friendgroupby.CarteGroupActivity;
import com.elnovio.bzin.ui.friendlist.topcontacts.TopContractsActivity;
import com.elnovio.bzin.ui.meetsignin.SelfInfoCompleteActivity;
import com.elnovio.bzin.ui.summitphonebook.MeetPhonebookActivity2;
import com.elnovio.bzin.ui.summitphonebook.TopAlignSuperscriptSpan;
import com.elnovio.bzin.uiv2.carte.mycarte.AddCarteActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.MyCarteEditActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class FriendNewFragment extends LazyFragment implements FriendNewContract.View {

    public static final String TAG = FriendNewFragment.class.getSimpleName();
    private FragmentNewFriendBinding binding;
    /**
     * Assigned only through setPresenter and cleared in onDestroyView after recycle.
     */
    private FriendNewContract.Presenter presenter;

    private MeetPhonebookAdapter meetPhonebookAdapter;
    /**
     * The adapter is built on this list object, so the callbacks clear and refill it rather than
     * replacing the reference.
     */
    private List<IBizinMeetEntity> meetData = new ArrayList<>();

    private BusinessCircleAdapter businessCircleAdapter;
    private List<BusinessCircleBean> businessCircleData = new ArrayList<>();
    /**
     * Holds the cards shown by friendAdapter, and sortData filters and reorders it in place.
     */
    private List<IFriendCarteEntity> mFriendListData = new ArrayList<>();

    private FriendAdapter friendAdapter;
    /**
     * The header views are kept as fields because later callbacks update their title text, arrow
     * visibility and clickability.
     */
    private View businessCircleHeader;
    private TextView tvBusinessCircleHeaderTitle;
    private ImageView ivBusinessCircleHeaderAll;
    private View friendListHeader;
    private TextView tvCarteListHeaderTitle;
    private ImageView ivCarteListHeaderAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewFriendBinding.inflate(inflater);
        // The constructed presenter is not stored here; the field is only filled when setPresenter
        // is called.
        new FriendNewPresenter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the root gets top padding equal to the status bar height.
            binding.llRoot.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        // Builds the adapters and header views that every data callback later touches, so it must
        // run before any data arrives.
        initViews();
        return binding.getRoot();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // One handler serves all seven views registered in initViews and tells them apart by
        // reference identity.
        if (v == binding.ivScan) {
            startActivity(new Intent(getActivity(), AddCarteActivity.class));
        } else if (v == binding.llTopContracts) {
            Log.d(TAG, "onTopContactsClick: ");
            startActivity(new Intent(getActivity(), TopContractsActivity.class));
        } else if (v == binding.llPhoneBook) {
            startActivity(new Intent(getContext(), AddressBookActivity.class));
        } else if (v == binding.llCarteGroup) {
            Log.d(TAG, "onCarteGroupClick: ");
            startActivity(new Intent(getActivity(), CarteGroupActivity.class));
        } else if (v == binding.llNewFriends) {
            Log.d(TAG, "onNewFriendClick: ");
            startActivity(new Intent(getActivity(), NewFriendActivity.class));
            // Clears the per-user new-friend flag, whose key is the self id followed by
            // "-hasNewFriend" (self id 42 gives 42-hasNewFriend). It then hides the local badge
            // and, when hosted by MainActivity, that activity's unread marker as well.
            JSPUtil.put(YueyunClient.getInstance().getAppContext(), YueyunClient.getInstance().getSelfId()
                            + "-hasNewFriend", false);
            binding.newMsg.setVisibility(View.GONE);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setTvUnReadNewFriendsVis(View.GONE);
            }
        } else if (v == binding.ivCreateCarte) {
            // The reply arrives in handleCarteDetails, and completeRefresh dismisses this progress
            // dialog.
            showProgress("正在加载。。。");
            presenter.reqMyCarte(YueyunClient.getInstance().getSelfId());
        } else if (v == binding.ivSearch) {
            startActivity(new Intent(getContext(), CarteListSearchActivity.class));
        }
    }

    private void initViews() {
        setOnClickListener(binding.ivScan, binding.llTopContracts,
                binding.llPhoneBook, binding.llCarteGroup, binding.llNewFriends
        , binding.ivCreateCarte, binding.ivSearch);
        // Pull-to-refresh reruns all four requests, and completeRefresh stops the spinner.
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        initMeetPhonebookViews();
        initBusinessCircleViews();
        initCarteListViews();
    }

    private void initCarteListViews() {
        binding.rvFriendList.setLayoutManager(new NoVerticalScrollLinearLayoutManager(getContext()));
        friendAdapter = new FriendAdapter(mFriendListData);
        binding.rvFriendList.setAdapter(friendAdapter);

        // Inflated with no parent, so the header is attached only through the adapter's
        // addHeaderView.
        friendListHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_carte_list_header, null);
        tvCarteListHeaderTitle = friendListHeader.findViewById(R.id.tv_tab_name);
        ivCarteListHeaderAll = friendListHeader.findViewById(R.id.iv_carte_list_all);
        // setOnClickListener makes the header clickable; sortData later turns that off unless more
        // than three cards remain.
        friendListHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CarteListActivity.class));
            }
        });
        friendAdapter.addHeaderView(friendListHeader);
        // Only taps on the R.id.content child reach the listener below.
        friendAdapter.addChildClickViewIds(R.id.content);
        friendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.content) {
                    Intent intent = new Intent(getActivity(), SelfHomePageActivity.class);
                    // Reads the card by position from mFriendListData, the same list the adapter
                    // displays, and passes its phone and user id to the profile screen.
                    intent.putExtra("cell_phone", mFriendListData.get(position).getCellPhone());
                    intent.putExtra("user_id", mFriendListData.get(position).getUserId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initMeetPhonebookViews() {
        binding.rvMeetPhonebook.setLayoutManager(new NoVerticalScrollLinearLayoutManager(getContext()));
        meetPhonebookAdapter = new MeetPhonebookAdapter(meetData);
        binding.rvMeetPhonebook.setAdapter(meetPhonebookAdapter);

        // This header shows no count and is never updated later.
        View meetPhonebookHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_meet_phonebook_header, null);
        meetPhonebookAdapter.addHeaderView(meetPhonebookHeader);
        meetPhonebookAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the meet phone book, passing the meet id and name as SUMMIT_ID and
                // SUMMIT_NAME.
                IBizinMeetEntity entity = meetData.get(position);
                Log.d(TAG, "onBusienessCircleClick: " + entity);
                Intent intent = new Intent(getContext(), MeetPhonebookActivity2.class);
                intent.putExtra("SUMMIT_ID", entity.getMeetId());
                intent.putExtra("SUMMIT_NAME", entity.getMeetName());
                startActivity(intent);
            }
        });
    }

    private void initBusinessCircleViews() {
        binding.rvBusinessCircle.setLayoutManager(new NoVerticalScrollLinearLayoutManager(getContext()));
        businessCircleAdapter = new BusinessCircleAdapter(businessCircleData);

        businessCircleHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_business_circle_header, null);
        tvBusinessCircleHeaderTitle = businessCircleHeader.findViewById(R.id.tv_tab_name);
        ivBusinessCircleHeaderAll = businessCircleHeader.findViewById(R.id.iv_business_circle_all);
        // The same clickability rule applies here, with the business circle threshold of more than
        // two, set in handleBusinessCircleData.
        businessCircleHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BusinessCircleListActivity.class));
            }
        });
        businessCircleAdapter.addHeaderView(businessCircleHeader);
        businessCircleAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BusinessCircleBean bean = businessCircleData.get(position);
                // Opens the circle chat using the group, org and circle ids of the tapped entry.
                BusiCircleChatActivity.jump(getContext(), bean.getGroupId(), bean.getOrgId(), bean.getCircleId());
            }
        });
        binding.rvBusinessCircle.setAdapter(businessCircleAdapter);
    }


    @Override
    protected void loadData() {
        // Sends four separate requests, and each result comes back through its own View callback.
        presenter.reqOngoingMeetList();
        presenter.reqBusinessCircleData();
        presenter.reqFriendList();
        presenter.reqReceiveNum();
    }

    @Override
    public void handleMeetPhonebookData(List<IBizinMeetEntity> list) {
        // A null list counts as empty, which hides the list.
        meetData.clear();
        if (list != null) {
            meetData.addAll(list);
        }
        if (meetData.isEmpty()) {
            binding.rvMeetPhonebook.setVisibility(View.GONE);
        } else {
            binding.rvMeetPhonebook.setVisibility(View.VISIBLE);
            // The adapter is notified only when entries remain; an emptied list is just hidden.
            meetPhonebookAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void handleBusinessCircleData(BusinessCircleListData businessCircles) {
        businessCircleData.clear();
        // Null page data counts as empty, but the header count below still comes from getAllCount.
        List<BusinessCircleBean> inters = businessCircles.getPageData();
        if (inters != null) {
            businessCircleData.addAll(inters);
        }
        if (businessCircleData.isEmpty()) {
            binding.rvBusinessCircle.setVisibility(View.GONE);
        } else {
            binding.rvBusinessCircle.setVisibility(View.VISIBLE);
            businessCircleAdapter.notifyDataSetChanged();
        }
        String text = "商务圈" + businessCircles.getAllCount();
        SpannableString spannableString = new SpannableString(text);
        // The count follows a three-character label, so the superscript runs from index 3 to the
        // end. For a count of 12 the text is five characters long, and indices 3 and 4 are raised.
        spannableString.setSpan(new TopAlignSuperscriptSpan(0.15F), 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBusinessCircleHeaderTitle.setText(spannableString);

        // The arrow shows and the header opens the full circle list only when more than two
        // circles are loaded.
        if (businessCircleData.size() > 2) {
            ivBusinessCircleHeaderAll.setVisibility(View.VISIBLE);
            businessCircleHeader.setClickable(true);
        } else {
            ivBusinessCircleHeaderAll.setVisibility(View.GONE);
            businessCircleHeader.setClickable(false);
        }
    }

    @Override
    public void handleCarteDetails(List<IBizinUserBasic> list) {
        // A null or empty result leads to the profile completion screen. Otherwise only the first
        // card is passed as CARTE_INFO to the edit screen.
        if (ArrayUtils.isEmpty(list)) {
            startActivity(new Intent(getContext(), SelfInfoCompleteActivity.class));
        } else {
            Intent intent = new Intent(getContext(), MyCarteEditActivity.class);
            intent.putExtra("CARTE_INFO", list.get(0));
            startActivity(intent);
        }
    }

    @Override
    public void notifyFriendAdded(IFriendCarteEntity entity) {
        Log.d(TAG, "notifyFriendAdded: " + entity);
        // A null entity adds nothing, but the list is still re-sorted and the header recounted.
        if (entity != null) {
            // An added card with an empty company name or position is dropped again at once by
            // sortData.
            mFriendListData.add(entity);
        }
        sortData();
        friendAdapter.notifyDataSetChanged();
        if (mFriendListData.isEmpty()) {
            binding.rvFriendList.setVisibility(View.GONE);
        } else {
            binding.rvFriendList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyFriendDeleted(IFriendCarteEntity entity) {
        Log.d(TAG, "notifyFriendDeleted: " + entity);
        if (entity != null) {
            // Removal matches by the entity's equals, and only the first match is removed.
            mFriendListData.remove(entity);
        }
        sortData();
        friendAdapter.notifyDataSetChanged();
        if (mFriendListData.isEmpty()) {
            binding.rvFriendList.setVisibility(View.GONE);
        } else {
            binding.rvFriendList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyUserChange(List<IFriendCarteEntity> users) {
        Log.d(TAG, "notifyUserChange: " + users);
        // Entries are matched by equals, and only those already in the list are replaced; unknown
        // users are ignored. A replaced card whose company or position became empty is removed by
        // sortData. List visibility is not updated on this path.
        if (users != null && !users.isEmpty()) {
            for (IFriendCarteEntity contact: users) {
                int index = mFriendListData.indexOf(contact);
                if (index != -1) {
                    mFriendListData.set(index, contact);
                }
            }
            sortData();
            friendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Filters, orders and summarises mFriendListData in place, and then rewrites the card header.
     * Every callback that changes the list calls it before notifying the adapter.
     */
    private void sortData() {
        Iterator<IFriendCarteEntity> it = mFriendListData.iterator();
        while (it.hasNext()) {
            IFriendCarteEntity f = it.next();
            if (TextUtils.isEmpty(f.getCompanyName())) {
                // A card without a company name or a position is dropped. The continue prevents a
                // second remove on the same step, which would throw IllegalStateException.
                it.remove();
                continue;
            }
            if (TextUtils.isEmpty(f.getPosition())) {
                it.remove();
            }
        }

        // Orders cards by the pinyin of the company name, so cards from the same company sit
        // together. Collections.sort is stable, so those cards keep their earlier relative order.
        Collections.sort(mFriendListData, new Comparator<IFriendCarteEntity>() {
            @Override
            public int compare(IFriendCarteEntity o1, IFriendCarteEntity o2) {
                String l1 = PinyinUtil.cn2py(o1.getCompanyName());
                String l2 = PinyinUtil.cn2py(o2.getCompanyName());
                return l1.compareTo(l2);
            }
        });

        // Counts distinct company names with a linear contains check, which costs quadratic time
        // in the list size.
        List<String> companies = new ArrayList<>();
        for (IFriendCarteEntity f : mFriendListData) {
            String companyName = f.getCompanyName();
            if (!companies.contains(companyName)) {
                companies.add(companyName);
            }
        }

        // With 12 cards from 5 companies the text is "名片夹12 | 公司5". The superscript covers
        // everything from index 3, starting with the count 12.
        String carteFolder = "名片夹" + mFriendListData.size();
        String text2 = carteFolder + " | " + "公司" + companies.size();
        SpannableString spannableString2 = new SpannableString(text2);
        spannableString2.setSpan(new TopAlignSuperscriptSpan(0.15F), 3, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#d8d8d8"));
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableString2);
        // carteFolder is 5 characters long in that example, so the gray span covers indices 5 to
        // 7, which is the " | " separator.
        builder.setSpan(foregroundColorSpan, carteFolder.length(), carteFolder.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCarteListHeaderTitle.setText(builder);

        // The arrow shows and the header opens the full card list only when more than three cards
        // remain after filtering.
        if (mFriendListData.size() > 3) {
            ivCarteListHeaderAll.setVisibility(View.VISIBLE);
            friendListHeader.setClickable(true);
        } else {
            friendListHeader.setClickable(false);
            ivCarteListHeaderAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleFriendList(List<IFriendCarteEntity> contacts) {
        Log.d(TAG, "handleFriendList: " + contacts);
        // Replaces the whole list; a null result empties it and hides the view.
        mFriendListData.clear();
        if (contacts != null) {
            mFriendListData.addAll(contacts);
        }
        sortData();
        friendAdapter.notifyDataSetChanged();
        if (mFriendListData.isEmpty()) {
            binding.rvFriendList.setVisibility(View.GONE);
        } else {
            binding.rvFriendList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleFriendSync(List<IFriendCarteEntity> contacts) {
        Log.d(TAG, "handleFriendSync: " + contacts);
        // Behaves exactly as handleFriendList, replacing the whole list with the synced result.
        mFriendListData.clear();
        if (contacts != null) {
            mFriendListData.addAll(contacts);
        }
        sortData();
        friendAdapter.notifyDataSetChanged();
        if (mFriendListData.isEmpty()) {
            binding.rvFriendList.setVisibility(View.GONE);
        } else {
            binding.rvFriendList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hasMsg() {
        // Shows the new-friend badge, which stays until the new-friends row is tapped.
        binding.newMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void reciveCarte() {
        Log.d(TAG, "reciveCarte: ");
        // Refreshes the received count by sending the same request that loadData sends.
        presenter.reqReceiveNum();
    }

    @Override
    public void showError(int resId) {
        showErrorToast(resId);
    }

    @Override
    public void completeRefresh() {
        // Ends both the progress dialog started by the card button and any running pull-to-refresh
        // spinner.
        dismissProgress();
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(FriendNewContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Recycles the presenter once and nulls it, so a later call finds null and skips the
        // recycle.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
