/*
 * Shows the on-site attendees of one summit, with the on-site count in a header and the cloud
 * count in a footer. onCreate reads SUMMIT_ID and SUMMIT_NAME from the intent, builds the title
 * and list, then asks the presenter for the summit situation. The answer comes back through
 * handleSummitSituation, which refills the members list the adapter displays. Row taps open a
 * user's home page, the send-card button opens the card screen for anyone but the current user,
 * and footer taps open the detail list with type 1 for on-site or 2 for cloud.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.SelfHomePageActivity;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.summitphonebook.detail.PhonebookDetailActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.bzinmeetlib.entities.MeetUserBasic;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitMeetSituation;
import com.gyf.barlibrary.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class MeetPhonebookActivity extends BaseActivity implements MeetPhonebookContract.View {

    public static final String TAG = "MeetPhonebookActivity";

    private String summitId;
    private String summitName;

    @BindView(R.id.rv_phonebook)
    RecyclerView recyclerView;

    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<MeetUserBasic> members = new ArrayList<>();
    private MeetPhonebookAdapter adapter;

    private MeetPhonebookContract.Presenter presenter;

    private MeetPhoneHeader header;
    private MeetPhoneFooter footer;

    /**
     * Null until the first response arrives; both footer handlers ignore taps until then.
     */
    private ISummitMeetSituation summitMeetSituation;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_phonebook);
        ButterKnife.bind(this);
        // Nothing is assigned here; presenter is set only through setPresenter, which must have
        // happened before initData below uses it.
        new MeetPhonebookPresenter(this);
        // Intent extras must be read first, because initTitle uses summitName and initData uses
        // summitId.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void initData() {
        presenter.reqSummitSituation(summitId);
    }

    private void initViews() {
        header = new MeetPhoneHeader(this);
        footer = new MeetPhoneFooter(this);
        footer.setOnFooterClickListener(onFooterClickListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeetPhonebookAdapter(members);
        adapter.addHeaderView(header.getView());
        adapter.addFooterView(footer.getView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int userId = members.get(position).getUserId();
                Intent intent = new Intent(MeetPhonebookActivity.this, SelfHomePageActivity.class);
                intent.putExtra("user_id", userId);
                startActivity(intent);
            }
        });
        // Only tv_send_carte is registered, so child clicks on other views in a row never reach
        // the listener below.
        adapter.addChildClickViewIds(R.id.tv_send_carte);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_send_carte){
                    int userId = members.get(position).getUserId();
                    // Comparing with the signed-in user's id stops sending a card to oneself; a
                    // tip is shown instead and nothing is opened.
                    if(userId == YueyunClient.getInstance().getSelfId()){
                        showTip("无法给自己发送名片");
                        return;
                    }
                    Intent intent = new Intent(MeetPhonebookActivity.this, SendCarteActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("name", members.get(position).getName());
                    intent.putExtra("comp", members.get(position).getCompany());
                    intent.putExtra("role", members.get(position).getRole());
                    startActivity(intent);
                }
            }
        });
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(summitName);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getIncomingData() {
        summitId = getIntent().getStringExtra("SUMMIT_ID");
        summitName = getIntent().getStringExtra("SUMMIT_NAME");
    }

    @Override
    public void showError(int err) {
        showErrorToast(err);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(MeetPhonebookContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter is recycled and nulled before super.onDestroy; the null check makes a repeated
     * call harmless.
     */
    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleSummitSituation(ISummitMeetSituation summitMeetSituation) {
        YLog.d(TAG, "handleSummitSituation: " + summitMeetSituation);
        this.summitMeetSituation = summitMeetSituation;
        header.updateOnsitNumber(summitMeetSituation.getOnSitNumber());
        footer.updateCloudNumber(summitMeetSituation.getCloudNumber());
        List<MeetUserBasic> users = summitMeetSituation.getOnSitUsers();
        members.clear();
        if(null != users)
            members.addAll(users);
        // Needed because members was changed in place behind the adapter's back.
        adapter.notifyDataSetChanged();
    }

    /**
     * As a field initializer this runs before onCreate, so initViews hands a non-null listener to
     * the footer.
     */
    private MeetPhoneFooter.OnFooterClickListener onFooterClickListener = new MeetPhoneFooter.OnFooterClickListener() {
        @Override
        public void onOnsitMoreClick() {
            YLog.d(TAG, "setOnFooterClickListener onOnsitMoreClick: ");
            if (null == summitMeetSituation) {
                return;
            }
            Intent intent = new Intent(MeetPhonebookActivity.this, PhonebookDetailActivity.class);
            intent.putExtra("SUMMIT_ID", summitId);
            intent.putExtra("NUMBER", summitMeetSituation.getOnSitNumber());
            // SUMMIT_TYPE 1 marks on-site guests and 2 cloud guests; the detail screen titles the
            // list as cloud guests only for 2.
            intent.putExtra("SUMMIT_TYPE", 1);
            startActivity(intent);

        }

        @Override
        public void onCloudMoreClick() {
            YLog.d(TAG, "setOnFooterClickListener onCloudMoreClick: ");
            if (null == summitMeetSituation) {
                return;
            }
            Intent intent = new Intent(MeetPhonebookActivity.this, PhonebookDetailActivity.class);
            intent.putExtra("SUMMIT_ID", summitId);
            intent.putExtra("NUMBER", summitMeetSituation.getCloudNumber());
            intent.putExtra("SUMMIT_TYPE", 2);
            startActivity(intent);
        }
    };
}
