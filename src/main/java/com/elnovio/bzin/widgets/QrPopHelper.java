/*
 * Shows a full-screen popup with a user's business card and a QR code for it. Each showPop call
 * creates a fresh PopupWindow, dims the activity window to alpha 0.4 and restores 1.0 when the
 * popup is dismissed. The card area shows either the user's card photo or a text card built by
 * CarteViewHolderReady. The QR code encodes a link carrying the card id, the caller's own user id
 * and a time 30 minutes ahead. The helper is a lazily created singleton, and its dismiss closes
 * whichever popup it currently holds.
 */
package com.elnovio.bzin.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.google.zxing.client.result.ParsedResultType;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.zxing.encode.QREncode;

public class QrPopHelper {

    private static QrPopHelper sInstance;

    private PopupWindow mPopupWindow;
    /**
     * Application context set by init; createQrCode uses it for the encoder and for the logo
     * resource.
     */
    private Context context;

    public static QrPopHelper getInstance() {
        if (sInstance == null) {
            sInstance = new QrPopHelper();
        }
        return sInstance;
    }

    private void init(Activity context) {
        this.context = context.getApplicationContext();
        // Each call replaces the held popup, so a popup from an earlier showPop can no longer be
        // closed through dismiss.
        mPopupWindow = new PopupWindow(context);
    }

    public void showPop(final Activity context, IBizinUserBasic user){
        init(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_qr_code_layout, null);

        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); //要为popWindow设置一个背景才有效

        mPopupWindow.setAnimationStyle(R.style.pop_add);     //设置动画

        //设置popWindow弹出窗体可点击
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // With both sizes set to MATCH_PARENT, anchoring at the bottom of the decor view fills the
        // activity window.
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        final PopupWindow shownPopup = mPopupWindow;
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                modifyActivityAlpha(1.f, context);
                // The field is cleared only if it still holds this popup. If showPop ran again
                // before this popup closed, the newer popup must stay reachable.
                if (mPopupWindow == shownPopup) {
                    mPopupWindow = null;
                }
            }
        });
        modifyActivityAlpha(0.4f,context);

        final LinearLayout holderContainer = (LinearLayout) contentView.findViewById(R.id.lin_add);
        holderContainer.removeAllViews();
        // This id comes from the media library's R class and must exist in pop_qr_code_layout.
        ImageView iv = (ImageView) contentView.findViewById(com.elnovio.medialib.R.id.iv);
        // A non-empty card photo id shows the photo and hides the text card. Otherwise the text
        // card is inflated and filled from the user.
        if (!TextUtils.isEmpty(user.getBusiCard1())){
            holderContainer.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            String url = OkHttpUtils.getPhotoUrls +user.getBusiCard1();
            Glide.with(context).load(url).into(iv);
        }else {
            holderContainer.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            CarteViewHolderReady holderReady = new CarteViewHolderReady(context);
            holderReady.updateView(user);
            holderContainer.addView(holderReady.getView());
        }



        ImageView ivQr = (ImageView) contentView.findViewById(R.id.iv_qrcode);
        createQrCode(user.getCarId(), ivQr);

    }

    private void modifyActivityAlpha(float v,Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = v;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Does nothing when no popup is held: before showPop, or after the popup was dismissed.
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void backgroundAlpha(float v,Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = v;
        context.getWindow().setAttributes(lp);

        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void createQrCode(int id,final ImageView qrcode) {


        int userId = YueyunClient.getInstance().getSelfId();

        long currentTime = DateUtil.currentTime();

        // QR code expires 30 minutes from now
        currentTime+=30*60*1000L;
        // Encodes plain text at size 500 with zero margin and the app logo. The time parameter is
        // the current time plus 1,800,000 (30*60*1000).
        QREncode qrCodeEncode = new QREncode.Builder(context)
                .setMargin(0)
                .setParsedResultType(ParsedResultType.TEXT)
                .setContents("https://appdown.example/?type=2&cardId=" + id + "&userId=" + userId+"&time="+currentTime)
                .setSize(500)
                .setLogoBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.s_logo_new),87)
                .build();
        qrcode.setImageBitmap(qrCodeEncode.encodeAsBitmap());

    }


}
