/*
 * Full-screen notice about new friends; once acknowledged, it records a per-account flag and
 * closes. The layout is drawn under a transparent status bar with dark icons, so the root is
 * padded by the status bar height to keep content below it.
 */
package com.elnovio.bzin.ui.friendlist;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityNewFriendDialogLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class FriendNewDialogActivity extends BaseActivity {

    private ActivityNewFriendDialogLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewFriendDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Padding applies only on KitKat and newer, where the status bar can be made translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.rootLayout.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }

        binding.tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key joins the current user's id with "friend_dialog", so each account on the
                // device keeps its own acknowledged flag.
                SPUtils.put(YueyunClient.getInstance().getSelfId() + "friend_dialog", true);
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true,0.3f)
                .init();
    }
}
