/*
 * Shows a name and phone number passed in through the launching Intent, and offers three actions
 * on that number. onCreate reads the extras before building the views, because initViews copies
 * phoneNum and userName into text views. Tapping the cellphone row opens a confirmation sheet that
 * dials only after its button is pressed. The SMS row and the invite label both open the system
 * SMS composer; the invite label also fills in a fixed invitation text.
 */
package com.elnovio.bzin.uiv2.carte.self;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityOuterUserDetailBinding;
import com.elnovio.bzin.widgets.BottomDialog;

public class OuterUserDetailActivity extends BaseActivity {

    private ActivityOuterUserDetailBinding binding;

    private String phoneNum;

    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOuterUserDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIncomingData();
        initTitle();
        initViews();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Views are matched by identity against the binding's fields. Only the three views
        // registered in initViews can arrive here, and any other view falls through with no
        // action.
        if (v == binding.llCellphone) {
            BottomDialog.getInstance().showPop(getContext(), phoneNum, new BottomDialog.onTakeClickListener() {
                @Override
                public void onClick() {
                    // The sheet is dismissed through the same shared instance that showed it, and
                    // then the dialer is opened.
                    BottomDialog.getInstance().dismiss();
                    callPhone(phoneNum);
                }
            });
        } else if (v == binding.llSendSms) {
            sendSMS(phoneNum, "");
        } else if (v == binding.tvInviteUser) {
            sendSMS(phoneNum, "我在Bizin找资讯，找人脉，找商机，也在找你一起做生意！点击下载！https://appdown.example");
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in. It does not place the call; the user
     * still confirms there.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * ACTION_SENDTO with an smsto: URI is handled by SMS apps. The sms_body extra fills in the
     * message text, so both the plain SMS action and the invite action use this one helper.
     */
    private void sendSMS(String smsNumber, String smsMessage){
        //调用系统发送短信的界面
            Uri uri = Uri.parse("smsto:" + smsNumber);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", smsMessage);
            startActivity(intent);
    }

    private void initViews() {
        // The listeners set here route taps to onClick above. The labels below need phoneNum and
        // userName, so getIncomingData must run first.
        setOnClickListener(binding.llCellphone, binding.llSendSms, binding.tvInviteUser);

        binding.tvCellphone.setText(phoneNum);

        binding.tvName.setText(userName);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A missing extra leaves its field null, and the null then reaches both the text views and the
     * tel:/smsto: URIs.
     */
    private void getIncomingData() {
        phoneNum = getIntent().getStringExtra("phoneNum");
        userName = getIntent().getStringExtra("userName");
    }
}
