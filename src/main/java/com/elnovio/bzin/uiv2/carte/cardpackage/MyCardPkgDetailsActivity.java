/*
 * Shows one meal card passed in the launching intent: a title chosen by meal type, a date and time
 * range, the meeting name and address, and a QR code built from selfId and the card's zhuId. While
 * the screen is open it listens for meal-off notifications, and when one matches this card's zhuId
 * the card is marked used and redrawn. A used or expired card is greyed out, its QR code hidden
 * and a status label shown instead. The listener is registered in onCreate and removed in
 * onDestroy.
 */
package com.elnovio.bzin.uiv2.carte.cardpackage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.MyCardPkgEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityMyCardPkgDetailsLayoutBinding;
import com.google.zxing.client.result.ParsedResultType;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.zxing.encode.QREncode;

public class MyCardPkgDetailsActivity extends BaseActivity {

    private ActivityMyCardPkgDetailsLayoutBinding binding;
    /**
     * Read from the intent extra "data" in onCreate; initView and the notify callback both read
     * it.
     */
    private MyCardPkgEntity entity;
    private Bitmap bitmap;
    private IBizinNotifyCallback.MealOffNotify notify;

    public static void actionLaunch(Activity activity, MyCardPkgEntity entity) {
        Intent intent = new Intent(activity.getBaseContext(), MyCardPkgDetailsActivity.class);
        intent.putExtra("data", entity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCardPkgDetailsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        entity = getIntent().getParcelableExtra("data");
        initTitle();
        initView();
        initData();
        // The listener is built after the first draw. On a matching zhuId it sets isUsed to 1 and
        // reruns initView, which regenerates the QR bitmap and then applies the used styling.
        notify = new IBizinNotifyCallback.MealOffNotify() {
            @Override
            public void notifyMealOff(int zhuId) {
                if (entity.getZhuId() == zhuId) {
                    entity.setIsUsed(1);
                    initView();
                }
            }
        };
        BizinManager.getService().registMealOffNotify(notify);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BizinManager.getService().unRegistMealOffNotify(notify);
    }

    private void initView() {
        if (entity != null) {
            createQrCode();
        }
        // Meal type 0 gives the breakfast title, 1 gives lunch, and any other value gives dinner.
        if (entity.getMealType() == 0) {
            binding.title.setText("- 早餐券 -");
        } else if (entity.getMealType() == 1) {
            binding.title.setText("- 午餐券 -");
        } else {
            binding.title.setText("- 晚餐券 -");
        }

        StringBuilder builder = new StringBuilder();

        // The time line joins the start date, two spaces, the start time, a dash and the end time,
        // all formatted from the card's timestamps through DateUtil.
        String dataString = DateUtil.formatYMD("yyyy年MM月dd日", entity.getStartTime());
        builder.append(dataString);
        builder.append("  ");
        String time = DateUtil.formatYMD("HH:mm", entity.getStartTime());
        builder.append(time);
        builder.append("-");
        builder.append(DateUtil.formatYMD("HH:mm", entity.getEndTime()));

        binding.name.setText(entity.getMeetName());
        binding.time.setText(builder);
        binding.addr.setText(entity.getMeetAddr());

        // A card counts as finished if isUsed is 1 or its end time is before now. Expiry wins for
        // the label, so a used card past its end time shows expired.
        if (entity.getIsUsed() == 1 || entity.getEndTime() < DateUtil.currentTime()) {
            binding.title.setTextColor(Color.parseColor("#999999"));
            binding.name.setTextColor(Color.parseColor("#999999"));
            binding.addr.setTextColor(Color.parseColor("#999999"));
            binding.time.setTextColor(Color.parseColor("#999999"));
            binding.qrCode.setVisibility(View.GONE);
            binding.qrExplain.setVisibility(View.GONE);
            binding.tvSub.setVisibility(View.GONE);
            binding.linType.setVisibility(View.VISIBLE);
            if (entity.getEndTime() < DateUtil.currentTime()) {
                binding.tvType.setText("已过期");
            } else {
                binding.tvType.setText("已使用");
            }
        }
    }

    private void initData() {

    }

    private void createQrCode() {
        // The QR payload is a URL whose query carries selfId as userId and the card's zhuId as
        // primaryKeyId. It is encoded as text at size 500 with no margin and the app logo
        // overlaid.
        int selfId = YueyunClient.getInstance().getSelfId();
        int zhuId = entity.getZhuId();
        bitmap = new QREncode.Builder(this)
                .setMargin(0)
                .setParsedResultType(ParsedResultType.TEXT)
                .setContents("https://appdown.example/?type=4&userId=" + selfId + "&primaryKeyId=" + zhuId)
                .setSize(500)
                .setLogoBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.s_logo_new), 87)
                .build()
                .encodeAsBitmap();
        binding.qrCode.setImageBitmap(bitmap);
    }


    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        // The title and right-side text are set empty and a tap on the right does nothing; only
        // the back icon acts, and it finishes the screen.
        module.setActionTitle("");
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        module.setActionRightText("");
        module.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
