/*
 * Shows an about screen: onCreate binds views with ButterKnife, sets up the title bar with a back
 * action that finishes the activity, and writes the app's version name into a text view. Two click
 * handlers each open FleetProtocolActivity with a title and a page address in the extras
 * "protocolTitle" and "protocolUrl", one for the privacy agreement and one for the user agreement.
 * getVersionName is static, so other screens can call it with any Context.
 */
package com.elnovio.bzin.ui.mine.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;

public class AboutUsActivity extends BaseActivity {
    public static final String TAG=AboutUsActivity.class.getSimpleName();

    @BindString(R.string.title_about_us)
    String title;
    @BindView(R.id.tv_version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come before initTitle and the version text, since both use the injected
        // title string and TextView.
        ButterKnife.bind(this);
        initTitle();
        version.setText("Velora Version "+getVersionName(this));
    }

    @OnClick(R.id.tv_agreement_yinsi)
    public void onYinsiClick(){
        Intent intent=new Intent(this,FleetProtocolActivity.class);
        intent.putExtra("protocolTitle","隐私协议");
        intent.putExtra("protocolUrl","https://www.velora.example/privacy.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_agreement_user)
    public void onUserClick(){
        Intent intent=new Intent(this,FleetProtocolActivity.class);
        intent.putExtra("protocolTitle","用户协议");
        intent.putExtra("protocolUrl","https://www.velora.example/pact.html");
        startActivity(intent);
    }


    private void initTitle(){
        TitleModule titleModule=new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(title);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new  View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads versionName for this package from the PackageManager. Any exception is printed and
     * null is returned, which the caller's string concatenation turns into the text null.
     */
    public static synchronized String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
