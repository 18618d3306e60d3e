/*
 * Shows four guide pages in a ViewPager. When the submit view is tapped, it records that the guide
 * was seen and moves on. With an existing YueyunClient login it opens MainActivity directly.
 * Otherwise it requests a tourist login and opens MainActivity on success or LoginActivity on
 * error. Every path finishes this activity.
 */
package com.elnovio.bzin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.adapter.VpAdapter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "GuideActivity";
    @BindView(R.id.vp)
    ViewPager vp;

    private List<View> lists = new ArrayList<>();
    private VpAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The adapter is built with lists while that list is still empty. The pages are added
        // below, and notifyDataSetChanged tells the pager they changed.
        adapter = new VpAdapter(this, lists);
        vp.setAdapter(adapter);
        View v0 = LayoutInflater.from(this).inflate(R.layout.guide_layout_0, null);
        View v1 = LayoutInflater.from(this).inflate(R.layout.guide_layout_1, null);
        View v2 = LayoutInflater.from(this).inflate(R.layout.guide_layout_2, null);
        View v3 = LayoutInflater.from(this).inflate(R.layout.guide_layout_3, null);
        // This searches the activity's own layout, not the inflated pages, which are not attached.
        // tv_submit1 must therefore exist in activity_guide_layout.
        findViewById(R.id.tv_submit1).setOnClickListener(this);
        lists.add(v0);
        lists.add(v1);
        lists.add(v2);
        lists.add(v3);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The flag is stored before branching, so it is set even when the tourist login fails.
        SPUtils.put("guide", true);
        if (YueyunClient.getInstance().isLoginStatus()) {
            startActivity(new Intent(getBaseContext(), MainActivity.class));
            finish();
        } else {
            YueyunClient.getInstance().getAuthService().reqTouristLogin(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    startActivity(new Intent(getBaseContext(), MainActivity.class));
                    finish();
                }

                @Override
                public void callbackErr(int err) {
                    Log.d(TAG, "reqTouristLogin callbackErr:" + err);
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    finish();
                }
            });
        }
    }
}
