// Stand-in for the Tencent Cloud OCR SDK's com.tencent.ocr.sdk.activity.BaseActivity: a
// FragmentActivity with the SDK's title bar (back button txy_back_relativelayout, title text)
// above the content.
package com.tencent.ocr.sdk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ocr.sdk.R;

public class BaseActivity extends FragmentActivity {
    public TextView titleTextView;
    public RelativeLayout titleBarLayout;
    public LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The SDK's own theme: the scan screen has an action bar, shown or hidden as the host's
        // CustomConfigUi asks.
        setTheme(android.R.style.Theme_DeviceDefault_Light);
        super.onCreate(savedInstanceState);
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        titleBarLayout = new RelativeLayout(this);
        titleBarLayout.setBackgroundColor(getResources().getColor(R.color.txy_blue));
        RelativeLayout back = new RelativeLayout(this);
        back.setId(R.id.txy_back_relativelayout);
        titleBarLayout.addView(back, new RelativeLayout.LayoutParams(120, ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(this);
        titleTextView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBarLayout.addView(titleTextView, lp);
        rootLayout.addView(titleBarLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        setContentView(rootLayout);
    }
}
