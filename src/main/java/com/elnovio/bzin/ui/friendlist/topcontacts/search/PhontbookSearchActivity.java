/*
 * Searches a contact list passed in through the launching intent, filtering it locally as the user
 * types, then asks the presenter whether a tapped contact has an account. Keystrokes go through
 * onEditTextChanged, which debounces through the handler, so reqNewData filters only after 300 ms
 * without typing. Results land in searchData, the list the adapter was built over. A row tap
 * records clickContact and clickView and starts a lookup by phone. handleSearchUser later reads
 * both fields to choose between opening a profile, sending a card or composing an SMS invitation.
 */
package com.elnovio.bzin.ui.friendlist.topcontacts.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.phonecontacts.MyContacts;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityPhoneContactsSearchBinding;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.friendlist.topcontacts.PhoneContactAdapter;
import com.elnovio.bzin.uiv2.carte.self.OuterUserDetailActivity;
import com.elnovio.bzin.uiv2.carte.self.PhoneContactUserDetailActivity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PhontbookSearchActivity extends BaseActivity implements PhontbookSearchContract.View {

    public static final String TAG = "PhontbookSearchActivity";

    /**
     * Message code for delayed searches, so pending searches can be cancelled by removeMessages
     * without touching other messages.
     */
    private static final int HANDLER_SEARCH_WHAT = 21;

    private PhoneContactAdapter adapter;

    /**
     * Full contact list, replaced in getIncomingData by the intent extra; searchData holds the
     * current matches and is the adapter's backing list, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private ArrayList<MyContacts> mData = new ArrayList<>();
    private ArrayList<MyContacts> searchData = new ArrayList<>();

    private ActivityPhoneContactsSearchBinding binding;
    private PhontbookSearchContract.Presenter presenter;
    /**
     * The contact and child view from the last row tap, kept so handleSearchUser can act on them
     * when the asynchronous lookup answers; a later tap overwrites both.
     */
    private MyContacts clickContact;
    private View clickView;


    /**
     * Receives the debounced search message on the thread it was created on; msg.obj carries the
     * keyword captured when the message was posted.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String keyword = (String) msg.obj;
            reqNewData(keyword);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneContactsSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new PhontbookSearchPresenter(this);
        getIncomingData();
        initViews();

    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == binding.tvCancelSearch) {
            finish();
        } else if (view == binding.ivDelete) {
            // onEditTextChanged is also called directly with the empty string, which hides the
            // delete icon, clears the matches and cancels any pending search.
            binding.etPhonebookSearch.setText("");
            onEditTextChanged("");
        }
    }

    private void reqNewData(String keyword) {
        Log.d(TAG, "reqNewData: " + keyword);
        // Case-sensitive substring match on phone or name: keyword "138" keeps a contact with
        // phone "13812345678", while "ann" does not match "Ann". Matches keep their order from
        // mData.
        searchData.clear();
        for (MyContacts compareItem : mData) {
            if (compareItem.getPhone().contains(keyword) || compareItem.getName().contains(keyword)) {
                searchData.add(compareItem);
            }
        }
        // The keyword is handed to the adapter before the refresh so every rebound row sees it.
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
    }

    private void onEditTextChanged(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            binding.ivDelete.setVisibility(View.VISIBLE);
            adapter.setUseEmpty(true);
            // Debounce: any unsent search is dropped before the new one is posted, so typing "1",
            // "13", "138" within 300 ms runs a single search for "138".
            handler.removeMessages(HANDLER_SEARCH_WHAT);
            Message message = Message.obtain();
            message.what = HANDLER_SEARCH_WHAT;
            message.obj = keyword;
            handler.sendMessageDelayed(message, 300);

        } else {
            binding.ivDelete.setVisibility(View.GONE);
            // With the box empty, the empty view is turned off so a blank list shows nothing
            // instead of the no-results layout, and the pending search is cancelled so an old
            // keyword cannot refill the list.
            adapter.setUseEmpty(false);
            searchData.clear();
            adapter.notifyDataSetChanged();
            handler.removeMessages(HANDLER_SEARCH_WHAT);
        }
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch, binding.ivDelete);
        binding.rvPhonebookSearch.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps searchData itself, so the changes made in reqNewData need only
        // notifyDataSetChanged.
        adapter = new PhoneContactAdapter(searchData);
        binding.rvPhonebookSearch.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_phone_contacts_search);
        // The empty view stays hidden until the user types something.
        adapter.setUseEmpty(false);
        binding.etPhonebookSearch.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }

        });
        // Only these two child views raise onItemChildClick; handleSearchUser tells them apart by
        // id.
        adapter.addChildClickViewIds(R.id.content, R.id.phone_contacts_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes searchData, the list the adapter displays.
                MyContacts clickContactItem = searchData.get(position);
                clickView = view;
                clickContact = clickContactItem;
                showProgress("...");
                presenter.reqSearchFriend(clickContactItem.getPhone());

            }
        });

        binding.etPhonebookSearch.setFocusable(true);
        binding.etPhonebookSearch.setFocusableInTouchMode(true);
        binding.etPhonebookSearch.requestFocus();

        // One-shot timer: it cancels itself, then asks the input method to show the keyboard for
        // the search field 300 ms after focus was requested.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.etPhonebookSearch, 0);
            }
        }, 300);
    }



    private void getIncomingData() {
        // Replaces the initial empty list with the contacts supplied under the "mData" extra.
        mData = getIntent().getParcelableArrayListExtra("mData");

    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);


    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }


    @Override
    public void setPresenter(PhontbookSearchContract.Presenter presenter) {
        // The presenter field is set only here; onCreate does not keep the presenter it
        // constructs.
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Drops any pending debounced search so reqNewData does not run after the activity is
        // destroyed.
        if(handler != null) {
            handler.removeMessages(HANDLER_SEARCH_WHAT);
        }
        if(presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleSearchUser(List<IUserBasicBean> list) {
        // Progress was shown when the row was tapped, and it is dismissed on any reply that
        // reaches here.
        dismissProgress();
        if (clickContact == null || clickView == null){
            return;
        }
        // A non-empty result means the phone belongs to an account; only the first entry's user id
        // is used, and it is written back into the contact.
        if (list != null && !list.isEmpty()){
            clickContact.setUserId(list.get(0).getUserId());
            if (clickView.getId() == R.id.content) {
                startInnerUserDetail(clickContact.getUserId(), clickContact.getPhone());
            } else if (clickView.getId() == R.id.phone_contacts_btn) {
                sendCarte(clickContact.getUserId());
            }
        }else{
            // No match: the content row opens a profile built from phone and name, and the button
            // composes an SMS with a fixed invitation text.
            if (clickView.getId() == R.id.content) {
                startOuterUserDetail(clickContact.getPhone(), clickContact.getName());
            } else if (clickView.getId() == R.id.phone_contacts_btn) {
                sendSMS(clickContact.getPhone(), "我在Bizin找资讯，找人脉，找商机，也在找你一起做生意！点击下载！https://download.example");
            }
        }
    }


    public void sendCarte(int userId) {
        Intent intent = new Intent(this, SendCarteActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    private void sendSMS(String phoneNum, String content) {
        // An smsto: URI with ACTION_SENDTO opens a messaging app addressed to the number, and the
        // sms_body extra pre-fills the text.
        Uri smsToUri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", content);

        startActivity(intent);
    }

    private void startOuterUserDetail(String phoneNum, String userName) {
        Intent intent = new Intent(this, OuterUserDetailActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("userName", userName);
        startActivity(intent);
    }

    private void startInnerUserDetail(int userId, String phoneNum) {
        Intent intent = new Intent(this, PhoneContactUserDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("cellphone", phoneNum);
        startActivity(intent);
    }

}
