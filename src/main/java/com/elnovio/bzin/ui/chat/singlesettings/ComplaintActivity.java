/*
 * Shows a complaint screen whose two option rows each give the same timed feedback: a progress
 * indicator with a submitting message, replaced after 1500 ms by a success tip. The title bar gets
 * a back icon that finishes the activity.
 */
package com.elnovio.bzin.ui.chat.singlesettings;

import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityComplaintLayoutBinding;

public class ComplaintActivity extends BaseActivity {

    private ActivityComplaintLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initTitle, because initTitle
        // looks up title_container among the activity's views.
        binding = ActivityComplaintLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        initView();
    }

    private void initView() {
        binding.lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("正在提交");
                // Posting on the clicked row hides the progress 1500 ms later on the main thread;
                // each tap posts its own runnable, so repeated taps each dismiss and show the tip
                // again.
                binding.lin1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        showTip("提交成功！");
                    }
                },1500);

            }
        });
        binding.lin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("正在提交");
                binding.lin2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        showTip("提交成功！");
                    }
                },1500);

            }
        });
    }

    private void initTitle() {
        TitleModule topTitleModule = new TitleModule(findViewById(R.id.title_container));
        topTitleModule.setActionTitle("投诉");
        topTitleModule.setActionLeftIcon(R.drawable.icon_back_black);
        topTitleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
