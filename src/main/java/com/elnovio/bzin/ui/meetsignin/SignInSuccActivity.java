/*
 * Confirmation screen after a sign-in: the title depends on the boolean "sign" extra, the body
 * text highlights two menu paths, and four buttons open follow-up screens. The guide, guest and
 * agenda buttons open FleetProtocolActivity with a title and a URL taken from the meet entity in
 * the intent, and do nothing when that entity is missing. The meal button forwards the summit id
 * to MyMeetSignActivity.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignInSuccActivity extends BaseActivity {
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds the value of the SUMMIT_ID extra and is passed on under the same key by onMeal.
     */
    private String meetId;

    private IBizinMeetEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_succ);
        ButterKnife.bind(this);

        meetId = getIntent().getStringExtra("SUMMIT_ID");
        entity = getIntent().getParcelableExtra("entity");

        // A missing "sign" extra defaults to false, which picks the sign-in succeeded title; true
        // picks the already-signed-in title.
        if (getIntent().getBooleanExtra("sign",false)){
            tv_title.setText("您已签到");
        }else {
            tv_title.setText("签到成功");
        }

        // Each keyword occurs once in this fixed text, so two spans are applied.
        SpannableString spannableString = matcherSearchText(Color.parseColor("#FF0D3491"),
                "尊敬的参会嘉宾，\n您的用餐券已经发放到您的“卡包”之中，\n 您可在1、我的参会-用餐券 2、我的-卡券之中\n进行查找"
                , "我的参会-用餐券", "我的-卡券");
        info.setText(spannableString);
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark icons, so the screen's own background shows behind it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @OnClick(R.id.close)
    public void onClose(){
        onBackPressed();
    }

    /**
     * Only delegates, so the close button behaves like the system back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.guide)
    public void onGuide(){
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(getContext(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle", "参会指南");
        intent.putExtra("protocolUrl", entity.getMeetGuideUr());
        startActivity(intent);
    }

    @OnClick(R.id.guest)
    public void onGuest(){
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(getContext(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle", "嘉宾介绍");
        intent.putExtra("protocolUrl", entity.getMeetGuestsUrl());
        startActivity(intent);
    }

    @OnClick(R.id.agenda)
    public void onAgenda(){
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(getContext(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle", "会议议程");
        intent.putExtra("protocolUrl", entity.getMeetAgendaUrl());
        startActivity(intent);
    }

    /**
     * Unlike the other three buttons this one does not need entity; a null meetId is forwarded as
     * is.
     */
    @OnClick(R.id.meal)
    public void onMeal(){
        Intent intent = new Intent(getContext(), MyMeetSignActivity.class);
        intent.putExtra("SUMMIT_ID", meetId);
        startActivity(intent);
    }

    /**
     * Colors every match of each keyword. The keywords are compiled as regular expressions, so any
     * metacharacter in them would change what matches; the two passed here have none, since a
     * hyphen outside brackets is literal.
     */
    private SpannableString matcherSearchText(int color, String text, String keyWord1, String keyWord2) {
        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = Pattern.compile(keyWord1).matcher(spannableString);
        while (matcher.find())
        {
            //搜索出来的关键字的开始位置
            int start = matcher.start();
            //搜索出来的关键字的结束位置
            int end = matcher.end();
            //给搜索出来的关键字设置颜色
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each search runs on its own over the whole text, so spans from the two keywords could
        // overlap without affecting each other.
        Matcher matcher2 = Pattern.compile(keyWord2).matcher(spannableString);
        while (matcher2.find())
        {
            //搜索出来的关键字的开始位置
            int start = matcher2.start();
            //搜索出来的关键字的结束位置
            int end = matcher2.end();
            //给搜索出来的关键字设置颜色
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
