/*
 * Looks up other users by phone number. Text typed in the box is echoed onto a search button, the
 * search runs only when that button is tapped, and the presenter's reply fills the list. Each edit
 * clears earlier results and hides the empty view, so the no-results layout appears only after a
 * real search answers with nothing. Tapping a result opens that user's home page when the user has
 * a positive id.
 */
package com.elnovio.bzin.ui.friendlist.usersearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchFriendActivity extends BaseActivity implements SearchFriendContract.View {

    public static final String TAG = SearchFriendActivity.class.getSimpleName();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.ll_search_btn)
    LinearLayout llSearchBtn;
    @BindView(R.id.tv_search_txt)
    TextView tvSearchTxt;

    private SearchFriendAdapter adapter;

    /**
     * Backing list for the adapter, which is built over this same list; it is cleared and refilled
     * in place so the adapter sees every change.
     */
    private List<IUserBasicBean> mData = new ArrayList<>();

    private SearchFriendContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search_phone);
        ButterKnife.bind(this);
        new SearchFriendPresenter(this);
        initViews();
    }

    private void initViews() {
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });
        rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFriendAdapter(mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                IUserBasicBean user= mData.get(position);
                // A row with a missing user or a user id of zero or less does nothing beyond a log
                // line.
                if(user != null && user.getUserId() > 0) {
                    Intent intent = new Intent(SearchFriendActivity.this, SelfHomePageActivity.class);
                    intent.putExtra("cell_phone", user.getCellPhone());
                    intent.putExtra("user_id", user.getUserId());
                    startActivity(intent);
                } else {
                    Log.e(TAG, "onItemClick: user is null or userId is null");
                }
            }
        });
        rvSearchList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_search_friend);
        // The empty view stays off until handleSearchList turns it on.
        adapter.setUseEmpty(false);

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // One-shot timer that cancels itself and asks for the soft keyboard 333 ms after the field
        // took focus.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSearch, 0);
            }
        }, 333);
    }

    @OnClick(R.id.tv_cancel_search)
    public void onSearchCancel() {
        finish();
    }

    private void onEditTextChanged(String editStr) {
        // Any edit discards earlier results, so the list never shows matches for a number that is
        // no longer in the box.
        mData.clear();
        // The typed text is mirrored into the search button's label, and the button is visible
        // only while the box is non-empty.
        tvSearchTxt.setText(editStr);
        adapter.setUseEmpty(false);
        if (!TextUtils.isEmpty(editStr)) {
            llSearchBtn.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            llSearchBtn.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    public void onDeleteSearchClick() {
        etSearch.setText("");
        onEditTextChanged("");
    }

    @OnClick(R.id.ll_search_btn)
    public void onSearchClick() {
        // The text is trimmed before the checks, so input made only of spaces is ignored; input
        // that fails PatternUtil's phone format check shows a toast and sends nothing.
        String phoneNum = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(phoneNum)) {
            ToastUtils.showMessage("请输入正确的手机号!");
            return;
        }
        presenter.reqSearchFriend(phoneNum);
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
    public void setPresenter(SearchFriendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSearchList(List<IUserBasicBean> list) {
        mData.clear();
        // The button is hidden once results arrive and comes back on the next edit; the empty view
        // is enabled so a null or empty reply shows the no-results layout.
        llSearchBtn.setVisibility(View.GONE);
        adapter.setUseEmpty(true);
        if (list != null) {
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
