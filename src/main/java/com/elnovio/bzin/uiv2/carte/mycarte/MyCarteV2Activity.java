/*
 * Shows the signed-in user's business cards in a pull-to-refresh list and sends each card action
 * to a presenter. onCreate builds the view, links the presenter, sends the first request for the
 * self id and then wires up the list. Replies come back through handleCarteDetails, which appends
 * to datas, and completeRefresh, which stops the refresh indicator and the progress dialog. Every
 * reload path clears datas before it requests, because handleCarteDetails only appends. A tap on a
 * row can set the default card, open the edit or history screen, delete the card, show a QR popup
 * or enlarge the card image, and the title bar blocks creating a second card.
 */
package com.elnovio.bzin.uiv2.carte.mycarte;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.entities.BizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityMyCarteLayoutBinding;
import com.elnovio.bzin.ui.meetsignin.SelfInfoCompleteActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.adapter.MyCarteAdapter;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.MyCarteV2Contract;
import com.elnovio.bzin.uiv2.carte.mycarte.presenter.MyCarteV2Presenter;
import com.elnovio.bzin.util.Constants;
import com.elnovio.bzin.util.ImageConvertUtil;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.elnovio.bzin.widgets.QrPopHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class MyCarteV2Activity extends BaseActivity implements MyCarteV2Contract.View{
    public static final String TAG = MyCarteV2Activity.class.getSimpleName();
    private ActivityMyCarteLayoutBinding binding;
    private MyCarteAdapter adapter;
    /**
     * Backing list for the adapter; every handler here changes it and then calls
     * notifyDataSetChanged.
     */
    private List<IBizinUserBasic> datas = new ArrayList<>();
    /**
     * Assigned only in setPresenter and cleared in onDestroy; the request calls below assume it is
     * already set.
     */
    private MyCarteV2Contract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCarteLayoutBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        // The new object is not kept here, so presenter must have been set through setPresenter by
        // the time initData runs two lines later.
        new MyCarteV2Presenter(this);
        initTitle();
        // initData runs before initView creates the adapter, so handleCarteDetails, which uses
        // adapter, depends on the reply arriving after onCreate returns.
        initData();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f).init();
    }

    private void initData() {
        // Requests the cards for the current user's id; the progress dialog shown next is
        // dismissed in completeRefresh.
        presenter.reqMyCarte(YueyunClient.getInstance().getSelfId());
        showProgress("正在加载。。。");
    }

    private void initView() {
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Until initView has built the adapter there is no list to reload, so the pull
                // gesture is just cancelled.
                if (adapter == null) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // After a 500 ms delay the list is emptied and reloaded; completeRefresh turns the
                // refresh indicator off when the reply arrives.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        datas.clear();
                        initData();
                    }
                }, 500);
            }
        });
        adapter = new MyCarteAdapter(datas);
        // The adapter shows this view when datas is empty; its button opens
        // SelfInfoCompleteActivity so the user can create a card.
        View view = getLayoutInflater().inflate(R.layout.empty_my_carte_layout, null);
        TextView create_carte = view.findViewById(R.id.create_carte);
        create_carte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SelfInfoCompleteActivity.class);
                startActivity(intent);
            }
        });
        adapter.setEmptyView(view);
        // Only these child ids reach the click listener below.
        adapter.addChildClickViewIds(R.id.tv_delete, R.id.iv_checked, R.id.tv_checked, R.id.tv_more, R.id.qr_code, R.id.iv_carte);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas directly, and the cast runs before the clicked id is
                // checked, so it assumes every entry is a BizinUserBasic.
                IBizinUserBasic userBasic = datas.get(position);
                BizinUserBasic basic = (BizinUserBasic) userBasic;
                if (view.getId() == R.id.iv_checked || view.getId() == R.id.tv_checked) {
                    // Tapping either the check icon or its label asks the presenter to make this
                    // card the default.
                    presenter.reqSetMain(userBasic.getCarId());
                } else if (view.getId() == R.id.tv_more) {
                    // The menu labels are edit, update history and delete; item1 and item2 map to
                    // the first two, and any other id is treated as delete.
                    String[] str = new String[]{"编辑", "更新记录", "删除"};
                    DialogUtil.DialogParams params = new DialogUtil.DialogParams(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.item1) {
                                Intent intent = new Intent(getContext(), MyCarteEditActivity.class);
                                intent.putExtra("CARTE_INFO", (Parcelable) datas.get(position));
                                startActivity(intent);
                            } else if (v.getId() == R.id.item2) {
                                Intent intent = new Intent(getContext(), CarteUpdateActivity.class);
                                intent.putExtra("carte_id", basic.getCardId());
                                startActivity(intent);
                            } else {
                                // A card is deleted only when isDefault is 0; the default card,
                                // which has 1 in MyCarteAdapter, gets a tip instead.
                                if (basic.getIsDefault() == 0) {
                                    presenter.reqDeleteCarte(userBasic.getCarId());
                                } else {
                                    showTip("默认名片不可删除！");
                                }
                            }
                        }
                    }, str);
                    int[] ints = new int[]{R.color.white, R.color.white, R.color.white, R.color.gray};
                    DialogUtil.showFuDialog2(getContext(), params, ints, true);
                } else if (view.getId() == R.id.qr_code) {
                    // The progress dialog covers the asynchronous check and is dismissed first
                    // thing in the callback, whichever way the check goes.
                    showProgress("");
                    Constants.hasCarteList(new Constants.HasCarteCallBack() {
                        @Override
                        public void hasCarte(boolean hasCarte) {
                            dismissProgress();
                            if (hasCarte) {
                                QrPopHelper.getInstance().showPop(MyCarteV2Activity.this, userBasic);
                            } else {
                                showAlertTip("您还没有名片", new DialogListener() {
                                    @Override
                                    public void onDialogClick(View view) {
                                        Intent intent = new Intent(getContext(), SelfInfoCompleteActivity.class);
                                        startActivity(intent);
                                    }
                                }, null);
                            }
                        }
                    });
                } else if (view.getId() == R.id.iv_carte) {
                    // With no card image there is nothing to enlarge, so the tap is ignored.
                    if (!TextUtils.isEmpty(userBasic.getBusiCard1())) {
                        ImageConvertUtil.showBigImg(getContext(), userBasic.getBusiCard1());
                    }
                }
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("我的名片");
        titleModule.setActionRightText("创建名片");
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limits the user to one card: after a load that returns one entry, size is 1 and
                // the tap only shows the limit tip. While a reload has cleared datas, the check
                // passes.
                if (datas.size() >= 1) {
                    showTip("最多只能创建1张名片");
                    return;
                }
                Intent intent = new Intent(getContext(), SelfInfoCompleteActivity.class);
                startActivity(intent);
            }
        });
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void handleCarteDetails(List<IBizinUserBasic> userBasics) {
        // A null or empty result leaves datas as it is and only refreshes the adapter.
        if (ArrayUtils.isEmpty(userBasics)){
            // The adapter is still notified, so a list that was cleared and gets nothing back
            // shows the empty view.
            adapter.notifyDataSetChanged();
            return;
        }
        // Appends rather than replaces; the refresh paths clear datas first, so entries are not
        // duplicated.
        datas.addAll(userBasics);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleRefresh() {
        // Clears before reloading for the same reason as the pull-to-refresh path.
        datas.clear();
        initData();
    }

    @Override
    public void showError(int arg0) {
        showErrorToast(arg0);
    }

    @Override
    public void completeRefresh() {
        // Handles both the pull-to-refresh indicator and the progress dialog shown by initData.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(MyCarteV2Contract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base teardown and drops the reference.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
