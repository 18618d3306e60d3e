/*
 * Filters the meet list from the launching intent's "data" extra in memory as the user types. Each
 * text change goes through onEditTextChanged, which debounces non-empty input by posting a delayed
 * message to the handler. Only the last message within 300 ms reaches handleSearchMeets, which
 * refills searchDatas, the same list object the adapter displays. Clearing the text cancels any
 * pending search and empties the results at once. Tapping a result opens the meet detail screen
 * with that meet's id and name.
 */
package com.elnovio.bzin.ui.friendlist.meetphonebook.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityMeetPhonebookListSearchBinding;
import com.elnovio.bzin.ui.summitphonebook.MeetPhonebookActivity2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MeetPhonebookListSearchActivity extends BaseActivity {

    public static final String TAG = "MeetPhonebookListSearchActivity";
    private ActivityMeetPhonebookListSearchBinding binding;
    /**
     * Source list for filtering; onCreate reassigns it to the intent's "data" extra before any
     * search can run.
     */
    private ArrayList<IBizinMeetEntity> datas = new ArrayList<>();
    private MeetPhonebookListSearchAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned, keeping the adapter on the current results.
     */
    private List<IBizinMeetEntity> searchDatas = new ArrayList<>();
    /**
     * What code of the debounced search message, used both to post a search and to remove pending
     * ones.
     */
    private static final int HANDLER_SEARCH_WHAT = 19;
    private Timer keyboardTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeetPhonebookListSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        datas = getIntent().getParcelableArrayListExtra("data");
        initView();
        initData();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Empties the input and runs the empty-text path: hides the delete icon, clears the
        // results and cancels any pending search.
        if (v == binding.ivDelete) {
            //点击删除图标
            //删除输入内容
            binding.etFriendSearch.setText("");
            onEditTextChanged("");
        } else if (v == binding.tvCancelSearch) {
            //点击取消搜索
            finish();
        }
    }

    private void initView() {
        setOnClickListener(binding.ivDelete, binding.tvCancelSearch);
        binding.rvMeetPhonebook.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MeetPhonebookListSearchAdapter(searchDatas);
        binding.rvMeetPhonebook.setAdapter(adapter);
        // The empty view stays off until there is a keyword, so the no-results layout does not
        // appear before the user types.
        adapter.setEmptyView(R.layout.phonebook_search_empty);
        adapter.setUseEmpty(false);

        binding.etFriendSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                Log.d(TAG, "onTextChanged: " + text);
                onEditTextChanged(text.toString());
            }
        });
        adapter.addChildClickViewIds(R.id.ll_busi_circle);
        // The position indexes searchDatas, the list the adapter renders, so the tapped row maps
        // to the same entity.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_busi_circle) {
                IBizinMeetEntity bizinMeetEntity = searchDatas.get(position);
                Intent intent = new Intent(getContext(), MeetPhonebookActivity2.class);
                intent.putExtra("SUMMIT_ID", bizinMeetEntity.getMeetId());
                intent.putExtra("SUMMIT_NAME", bizinMeetEntity.getMeetName());
                startActivity(intent);
            }
        });

        //让输入框获得焦点
        binding.etFriendSearch.setFocusable(true);
        binding.etFriendSearch.setFocusableInTouchMode(true);
        binding.etFriendSearch.requestFocus();
        // The soft keyboard is requested on a Timer thread after 300 ms; onDestroy cancels this
        // timer.
        keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //弹出键盘
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.etFriendSearch, 0);

            }
        }, 300);
    }

    private void initData() {

    }

    /**
     * Declared as a field initializer on the activity, so messages are handled on the main thread
     * and may touch the adapter; msg.obj carries the keyword posted by onEditTextChanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String keyword = (String) msg.obj;
            handleSearchMeets(keyword);
        }
    };

    /**
     * Typing "ab" quickly first posts a search for "a", then removes it and posts "ab"; only "ab"
     * runs, once 300 ms pass with no further change. Non-empty input also enables the empty view,
     * so a search with no matches shows it.
     */
    private void onEditTextChanged(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.ivDelete.setVisibility(View.VISIBLE);
            adapter.setUseEmpty(true);

            handler.removeMessages(HANDLER_SEARCH_WHAT);
            Message obtain = Message.obtain();
            obtain.what = HANDLER_SEARCH_WHAT;
            obtain.obj = text;
            handler.sendMessageDelayed(obtain, 300);
        } else {
            binding.ivDelete.setVisibility(View.GONE);
            adapter.setUseEmpty(false);
            searchDatas.clear();
            adapter.notifyDataSetChanged();
            handler.removeMessages(HANDLER_SEARCH_WHAT);
        }
    }

    /**
     * Case-sensitive substring match on the meet name; entries with a null or empty name never
     * match. For example, the keyword "Tech" matches "Tech Summit" but not "tech summit".
     */
    private void handleSearchMeets(String keyword) {
        searchDatas.clear();

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        for (IBizinMeetEntity data : datas) {
            String meetName = data.getMeetName();
            boolean isContain = !TextUtils.isEmpty(meetName) && meetName.contains(keyword);
            if (isContain) {
                searchDatas.add(data);
            }
        }

        // The keyword is stored before notifying, so every rebound row highlights the current
        // term.
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops a delayed search from running after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeMessages(HANDLER_SEARCH_WHAT);
        }
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
        }
        super.onDestroy();
    }
}
