/*
 * Shows the user's saved friend cards as a list grouped by company, with a letter sidebar for
 * jumping and a title that counts cards and companies. The presenter pushes data through the View
 * callbacks. Each callback changes mData, then calls sortData, which filters, orders and rebuilds
 * the sidebar and title, and then notifies the adapter. The adapter reads the same mData list
 * instance, so every change has to go through this sequence to stay consistent on screen.
 */
package com.elnovio.bzin.ui.friendlist.cartelist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityCarteListBinding;
import com.elnovio.bzin.ui.friendlist.cartelist.search.CarteListSearchActivity;
import com.elnovio.bzin.ui.summitphonebook.TopAlignSuperscriptSpan;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.dravivan.sdklib.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

//名片夹界面
public class CarteListActivity extends BaseActivity implements CarteListContract.View {
    public static final String TAG = CarteListActivity.class.getSimpleName();

    private ActivityCarteListBinding binding;

    private CarteListContract.Presenter presenter;

    /**
     * Passed by reference to the adapter in initViews, so changing this list changes what the
     * adapter shows once it is notified.
     */
    private List<IFriendCarteEntity> mData = new ArrayList<>();
    private CarteListAdapter adapter;

    private CarteListHeader carteListHeader;

    private LinearLayoutManager layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCarteListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // The presenter field is assigned only in setPresenter, so it must be set by the time
        // initData calls reqFriendList.
        new CarteListPresenter(this);
        initTitle();
        // initViews creates the adapter and sidebar listener that the data callbacks use, so it
        // runs before initData starts the request.
        initViews();
        initData();
    }

    private void initTitle(){
        // Placeholder title; sortData replaces it with the card and company counts after each
        // update.
        binding.tvTitle.setText("名片夹");
    }

    private void initData() {
        presenter.reqFriendList();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if(v == binding.ivBack){
            finish();
        }
    }

    private void initViews(){
        setOnClickListener(binding.ivBack);
        layout = new LinearLayoutManager(this);
        binding.rvFriendList.setLayoutManager(layout);
        // The adapter holds mData itself rather than a copy.
        adapter = new CarteListAdapter(mData);
        carteListHeader = new CarteListHeader(this);
        carteListHeader.setCarteListHeaderClickListener(new CarteListHeader.CarteListHeaderClickListener() {
            @Override
            public void onHeaderSearchClick() {
                startActivity(new Intent(getContext(), CarteListSearchActivity.class));
            }
        });

        // The header counts as an adapter row, which is why sidebar scrolling adds
        // getHeaderLayoutCount.
        adapter.addHeaderView(carteListHeader.getView());;
        adapter.addChildClickViewIds(R.id.content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mData.
                IFriendCarteEntity friend = mData.get(position);
                if(null == friend) return;
                if(view.getId() == R.id.content){
                    //个人主页
                    Intent intent = new Intent(CarteListActivity.this, SelfHomePageActivity.class);
                    intent.putExtra("cell_phone", friend.getCellPhone());
                    intent.putExtra("user_id", friend.getUserId());
                    startActivity(intent);
                }

            }
        });
        binding.rvFriendList.setAdapter(adapter);
        // Shown while mData is empty, including when every entry was filtered out for lacking a
        // company name.
        adapter.setEmptyView(R.layout.empty_carte_list);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // "#" is always the first sidebar entry (added in sortData) and scrolls to the
                // very top, above the header.
                if ("#".equals(index)){
                    layout.scrollToPositionWithOffset(0, 0);
                    return;
                }
                int position = getPositionByIndex(index);
                if (-1 == position){
                    return;
                }
                // Layout positions include header rows: with one header, data index 3 sits at
                // layout position 4.
                layout.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
            }
        });
    }

    /**
     * Returns the first mData index whose company pinyin starts with the sidebar letter, ignoring case, or
     * -1 when none does.
     */
    private int getPositionByIndex(String index){
        // mData is sorted by company pinyin, so the first match is the start of that letter's
        // group.
        for (int i = 0; i < mData.size(); i++) {
            if (PinyinUtil.cn2py(mData.get(i).getCompanyName()).substring(0, 1).equalsIgnoreCase(index)){
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // Dismisses the progress indicator. The presenter calls this on both the success and the
        // error path.
        dismissProgress();

    }

    @Override
    public void setPresenter(CarteListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces the whole list. A null argument leaves it empty.
     */
    @Override
    public void handleFriendList(List<IFriendCarteEntity> friends) {
        Log.d(TAG, "handleFriendList: "+friends);
        mData.clear();
        if(friends != null)
            mData.addAll(friends);
        // sortData must run before the notify so the adapter draws the filtered, ordered list.
        sortData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops entries without a company, sorts by company pinyin, then rebuilds the sidebar letters
     * and the counted title from the result.
     */
    private void sortData(){
        Iterator<IFriendCarteEntity> iterator = mData.iterator();
        while (iterator.hasNext()){
            IFriendCarteEntity friendCarteEntity = iterator.next();
            // Removing empty company names here lets the later substring(0, 1) calls and the
            // adapter's equals check assume a non-empty name.
            if (TextUtils.isEmpty(friendCarteEntity.getCompanyName())){
                iterator.remove();
            }
        }
        // Plain String.compareTo on the pinyin, so identical company names end up adjacent. The
        // adapter relies on this to hide repeated company labels.
        Collections.sort(mData, new Comparator<IFriendCarteEntity>() {
            @Override
            public int compare(IFriendCarteEntity o1, IFriendCarteEntity o2) {
                return PinyinUtil.cn2py(o1.getCompanyName()).compareTo(PinyinUtil.cn2py(o2.getCompanyName()));
            }
        });

        // indexItem collects "#" plus each distinct uppercase first letter, in sorted order.
        // mCompanys counts distinct company names by exact string match.
        List<String> indexItem = new ArrayList<>();
        List<String> mCompanys = new ArrayList<>();
        indexItem.add("#");
        for (IFriendCarteEntity friendCarteEntity : mData){
            String companyName = friendCarteEntity.getCompanyName();
            if (!mCompanys.contains(companyName)){
                mCompanys.add(companyName);
            }
            // A name whose pinyin starts with "b" adds the sidebar letter "B" once, no matter how
            // many entries share it.
            String substring = PinyinUtil.cn2py(companyName).substring(0, 1).toUpperCase();
            if (!indexItem.contains(substring)){
                indexItem.add(substring);
            }
        }
        String[] array = new String[indexItem.size()];
        indexItem.toArray(array);
        binding.sideBar.setIndexItems(array);
        // With 12 cards in 5 companies the text is "名片夹12 | 公司5". The superscript span covers
        // everything after the three-character label, and the gray span covers exactly the " | "
        // separator at prefix.length() to prefix.length()+3.
        String prefix = "名片夹"+mData.size();
        String str = prefix+  " | 公司"+mCompanys.size();
        SpannableString spannableString = new SpannableString(str);
        TopAlignSuperscriptSpan superscriptSpan = new TopAlignSuperscriptSpan(0.15f);
        spannableString.setSpan(superscriptSpan,
                3,
                str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.parseColor("#d8d8d8"));
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(spannableString);
        textBuilder.setSpan(grayColor,
                prefix.length(),
                prefix.length()+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTitle.setText(textBuilder);
    }

    /**
     * Full replacement, the same as handleFriendList, used for sync pushes.
     */
    @Override
    public void handleFriendSync(List<IFriendCarteEntity> friends) {
        mData.clear();
        if(friends != null)
            mData.addAll(friends);
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyUserChange(List<IFriendCarteEntity> friends) {
        Log.d(TAG, "notifyUserChange: ");
        // A null or empty change list returns before any re-sort or redraw.
        if(friends == null || friends.isEmpty())
            return;
        for (IFriendCarteEntity friend: friends) {
            // Matching relies on the entity's equals. Changed users not already in mData are
            // skipped, so this path never adds cards.
            int pos = mData.indexOf(friend);
            if(pos != -1)
                mData.set(pos, friend);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendAdded(IFriendCarteEntity friends) {
        Log.d(TAG, "notifyFriendAdded: ");
        // Appended at the end; sortData then moves it into its sorted place.
        if(friends != null)
            mData.add(friends);
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendDeleted(IFriendCarteEntity friendDeleted) {
        Log.d(TAG, "notifyFriendChange: ");
        // Removal relies on the entity's equals. sortData still runs even when nothing was
        // removed.
        if(friendDeleted != null)
            mData.remove(friendDeleted);
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unbinds the header's click binding and recycles the presenter before the activity is
        // torn down.
        if(carteListHeader != null)
            carteListHeader.onDestroy();
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
