/*
 * Shows a customer-service screen with two rows: one opens an in-app page whose title and address
 * come from string resources, the other asks for confirmation and then opens the phone dialer on
 * the service number. All the string fields are filled when onCreate binds the activity, so the
 * title setup and both click branches depend on that binding having run first.
 */
package com.elnovio.bzin.ui.mine.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;

public class OnlineServiceActivity extends BaseActivity {

    public static final String TAG = OnlineServiceActivity.class.getSimpleName();

    /**
     * Used both as this screen's title and as the title handed to the in-app page.
     */
    @BindString(R.string.services_title)
    String titleServices;

    @BindString(R.string.services_phone)
    String phone;

    @BindString(R.string.services_phone_num)
    String phoneNum;

    @BindString(R.string.confirm)
    String confirm;

    @BindString(R.string.cancel)
    String cancel;

    @BindString(R.string.services_h5)
    String h5Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service);
        // Binding has to come before initTitle, which reads titleServices; before the bind that
        // field is still null.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(titleServices);
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler serves both rows, and the view id picks the branch; any other id matches no case
     * and does nothing.
     */
    @OnClick({R.id.ll_service_us, R.id.ll_phone_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service_us:
                Intent intent = new Intent(OnlineServiceActivity.this, FleetProtocolActivity.class);
                // These extra keys must match the keys FleetProtocolActivity reads, or the title
                // or URL arrives missing.
                intent.putExtra("protocolTitle", titleServices);
                intent.putExtra("protocolUrl", h5Url);
                startActivity(intent);
                break;
            case R.id.ll_phone_us:
                DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams(phone, phoneNum, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        // The "tel:" scheme turns the resource number into a Uri that the dialer
                        // accepts.
                        Uri data = Uri.parse("tel:" + phoneNum);
                        dialIntent.setData(data);
                        startActivity(dialIntent);
                    }
                });
                dialogParams.setCancelText(cancel);
                dialogParams.setConfirmText(confirm);
                DialogUtil.showTwoButtonDialog2(this, dialogParams);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
