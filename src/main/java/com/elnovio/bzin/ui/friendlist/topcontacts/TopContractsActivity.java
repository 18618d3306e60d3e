/*
 * Phone contacts screen. onCreate builds the list and side bar, creates the presenter and asks for
 * READ_CONTACTS. On grant, an inner background task reads, filters and sorts the contacts, then
 * the presenter matches them to accounts and friends and returns them to handleSearchUsersByPhone.
 * That method refills mData, the same list object the adapter displays, and rebuilds the side-bar
 * letters. Row taps open a detail screen, and the button sends an SMS invite or a card depending
 * on whether the contact has an account. A progress dialog covers the read-and-match chain and is
 * dismissed in completeRefresh.
 */
package com.elnovio.bzin.ui.friendlist.topcontacts;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.phonecontacts.ContactUtils;
import com.elnovio.baselib.utils.phonecontacts.MyContacts;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityPhoneContactsBinding;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.friendlist.topcontacts.search.PhontbookSearchActivity;
import com.elnovio.bzin.uiv2.carte.self.OuterUserDetailActivity;
import com.elnovio.bzin.uiv2.carte.self.PhoneContactUserDetailActivity;
import com.dravivan.sdklib.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TopContractsActivity extends BaseActivity implements TopContractsContract.View {
    /**
     * Matches the contacts grant in permissionListener; other request codes are ignored there.
     */
    private static final int REQ_CODE_PERMISSION_CONTACTS = 1022;
    /**
     * Request code passed to the settings dialog shown after a permanent denial.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    public static final String TAG = "TopContractsActivity";
    private ActivityPhoneContactsBinding binding;
    /**
     * Handed to the adapter once in initViews, so updates must clear and refill this object rather
     * than replace it; it is also passed whole to the search screen.
     */
    private ArrayList<MyContacts> mData = new ArrayList<>();
    private PhoneContactAdapter adapter;
    /**
     * Kept so a read in progress can be cancelled on a second grant or on destroy.
     */
    private ReadContactsTask readContactsTask;
    /**
     * Assigned only through setPresenter and cleared in onDestroy.
     */
    private TopContractsContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; the presenter field is filled through setPresenter.
        // initViews runs before initData so the adapter exists before any result arrives.
        new TopContactsPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initData() {
        reqContactsPermission();
    }

    /**
     * The result comes back through onRequestPermissionsResult to permissionListener; the
     * rationale dialog is shown when the library asks for it.
     */
    private void reqContactsPermission() {
        AndPermission.with(this).
                requestCode(REQ_CODE_PERMISSION_CONTACTS).
                permission(Manifest.permission.READ_CONTACTS).
                rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(TopContractsActivity.this.getContext(), rationale).show();
                    }
                }).send();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == REQ_CODE_PERMISSION_CONTACTS) {
                handleReadContactsGranted();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A permanent denial opens the settings dialog and leaves the screen open; an ordinary
            // denial of the contacts request closes it.
            if (AndPermission.hasAlwaysDeniedPermission(TopContractsActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(TopContractsActivity.this, REQUEST_CODE_SETTING).show();
            } else {
                if (requestCode == REQ_CODE_PERMISSION_CONTACTS) {
                    handleReadContactsDenied();
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private void handleReadContactsGranted() {
        Log.d(TAG, "handleReadContactsGranted: ");
        // The progress stays up across the read and both presenter calls until completeRefresh.
        showProgress("查询联系人...");
        // Cancelling the earlier task means only the newest read posts a result, since a cancelled
        // AsyncTask skips onPostExecute.
        if (readContactsTask != null) {
            readContactsTask.cancel(true);
        }
        readContactsTask = new ReadContactsTask();
        readContactsTask.execute();
    }

    @Override
    public void showError(int errorType) {
        showErrorToast(errorType);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(TopContractsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Receives null for an empty contact list, otherwise the list the task produced with account
     * data filled in.
     */
    @Override
    public void handleSearchUsersByPhone(List<MyContacts> allContacts) {
        handleContactsData(allContacts);
    }

    private void searchUsersByPhone(List<MyContacts> allContacts) {
        presenter.reqSearchUsersByPhone(allContacts);
    }


    /**
     * Inner task used by this screen: it reads contacts with the activity as context, filters and
     * sorts them off the main thread, then passes the result to the presenter on the main thread.
     */
    public class ReadContactsTask extends AsyncTask<Void, Integer, List<MyContacts>> {
        @Override
        protected List<MyContacts> doInBackground(Void... params) {
            Log.d(TAG, "doInBackground: " + Thread.currentThread());
            ArrayList<MyContacts> allContacts = ContactUtils.getAllContacts(TopContractsActivity.this);
            // Filtering first removes contacts with empty or null names, so the comparator's
            // getName().toUpperCase() only sees real names.
            removeIfValidate(allContacts);
            /**
             * 将获取到的联系人列表依据首字母排序
             */
            Collections.sort(allContacts, new Comparator<MyContacts>() {
                public int compare(MyContacts o1, MyContacts o2) {
                    String p1 = PinyinUtil.cn2py(o1.getName().toUpperCase());
                    String p2 = PinyinUtil.cn2py(o2.getName().toUpperCase());
                    return p1.compareTo(p2);
                }
            });

            return allContacts;
        }

        /**
         * Drops contacts with an empty name, an empty phone, or a phone that, once spaces are
         * removed, is not 11 characters starting with 1. For example, 138 0013 8000 becomes
         * 13800138000 and is kept, while 138-0013-8000 keeps its dashes, is 13 characters long and
         * is removed.
         */
        private void removeIfValidate(ArrayList<MyContacts> allContacts) {
            for (Iterator<MyContacts> it = allContacts.iterator(); it.hasNext(); ) {
                MyContacts contacts = it.next();
                String phone = contacts.getPhone();

                if (TextUtils.isEmpty(contacts.getName())) {
                    Log.d(TAG, "removeIfValidate: " + contacts);
                    it.remove();
                    continue;
                }
                if (TextUtils.isEmpty(phone)) {
                    Log.d(TAG, "removeIfValidate: " + contacts);
                    it.remove();
                    continue;
                }
                phone = phone.replaceAll(" ", "");

                // The stripped number is written back, so the presenter sends and matches this
                // form.
                contacts.setPhone(phone);
                if (phone.startsWith("1") && phone.length() == 11) {
                    continue;
                } else {
                    Log.d(TAG, "removeIfValidate2: " + contacts);
                    it.remove();
                }
            }

        }

        @Override
        protected void onPostExecute(List<MyContacts> allContacts) {
            super.onPostExecute(allContacts);
            Log.d(TAG, "handleReadContactsGranted: " + allContacts);
            // Runs on the main thread; an empty result still goes to the presenter, which returns
            // null at once.
            searchUsersByPhone(allContacts);

        }
    }

    public void sendCarte(int userId) {
        Intent intent = new Intent(this, SendCarteActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Opens a messaging app addressed to the number with the text prefilled in sms_body; nothing
     * is sent until the user does so.
     */
    private void sendSMS(String phoneNumber, String message) {
        Uri smsToUri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }

    private void startOuterUserDetail(String phone, String name) {
        Intent intent = new Intent(this, OuterUserDetailActivity.class);
        intent.putExtra("phoneNum", phone);
        intent.putExtra("userName", name);
        startActivity(intent);
    }

    private void startInnerUserDetail(int userId, String cellphone) {
        Intent intent = new Intent(this, PhoneContactUserDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("cellphone", cellphone);
        startActivity(intent);
    }


    /**
     * Null from the presenter clears the list, leaving the empty view. The index always starts
     * with #, then adds each new initial in list order, so sorted initials A, A, B give #, A, B.
     */
    private void handleContactsData(List<MyContacts> allContacts) {
        mData.clear();
        if (allContacts != null) {
            mData.addAll(allContacts);
        }
        List<String> dataSource = new ArrayList<>();

        /**
         * 循环遍历总数据
         */
        dataSource.add("#");
        for (MyContacts bean : mData) {

            String firstChar = PinyinUtil.cn2py(bean.getName()).toUpperCase().substring(0, 1).toUpperCase();
            if (!dataSource.contains(firstChar)) {
                dataSource.add(firstChar);
            }
        }

        String[] dataArr = new String[dataSource.size()];

        dataSource.toArray(dataArr);

        binding.sideBar.setIndexItems(dataArr);

        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the data index of the first contact whose initial matches, ignoring case, or -1; the
     * caller adds the header count to get a layout position.
     */
    private int getPositionByIndex(String word) {
        int indexPosition = -1;

        for (int i = 0; i < mData.size(); i++) {
            String firstChar = PinyinUtil.cn2py(mData.get(i).getName()).toUpperCase().substring(0, 1);
            if (firstChar.equalsIgnoreCase(word)) {
                indexPosition = i;
                break;
            }
        }

        return indexPosition;
    }

    /**
     * A denial that is not permanent closes the screen.
     */
    private void handleReadContactsDenied() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onPostExecute from calling the presenter after it is recycled and
        // set to null below.
        if (readContactsTask != null) {
            readContactsTask.cancel(true);
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.rlSearchContent) {
            Intent intent = new Intent(this, PhontbookSearchActivity.class);
            // Sends the whole current list, including the account ids and friend flags set by the
            // presenter.
            intent.putExtra("mData", mData);
            startActivity(intent);
        }
    }

    private void initViews() {
        setOnClickListener(binding.rlSearchContent);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvContacts.setLayoutManager(layoutManager);
        adapter = new PhoneContactAdapter(mData);
        binding.rvContacts.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_phone_contacts);
        // Only the row content and the action button report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.content, R.id.phone_contacts_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyContacts contacts = mData.get(position);
                if (view.getId() == R.id.content) {
                    // A contact without an account opens the outside-user detail with number and
                    // name; one with an account opens the account detail by id.
                    if (contacts.getUserId() <= 0) {
                        startOuterUserDetail(contacts.getPhone(), contacts.getName());
                    } else {
                        startInnerUserDetail(contacts.getUserId(), contacts.getPhone());
                    }
                } else if (view.getId() == R.id.phone_contacts_btn) {
                    // Friends get no action; others get an SMS invite if they have no account, or
                    // a card-sending screen for their account id.
                    if (contacts.isFriend()) {
                        return;
                    }
                    if (contacts.getUserId() <= 0) {
                        sendSMS(contacts.getPhone(), "我在Bizin找资讯，找人脉，找商机，也在找你一起做生意！点击下载！https://download.example");
                    } else {
                        sendCarte(contacts.getUserId());
                    }
                }
            }
        });


        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // # scrolls to the top; a letter scrolls to its first row, shifted by the header
                // count, and a letter with no row does nothing.
                if ("#".equals(index)) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    int position = getPositionByIndex(index);
                    if (position != -1) {
                        layoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    private void handleContactClick(MyContacts bean) {

    }

    /**
     * Sets the title and a back icon whose click closes the screen.
     */
    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("手机联系人");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
