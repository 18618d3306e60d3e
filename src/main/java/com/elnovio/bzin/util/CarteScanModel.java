/*
 * Runs a business card OCR scan and maps the result onto a ScanCarteInfo, which goes to a listener
 * along with a saved copy of the card image. Callers use the lazily created shared instance and
 * call setScanListener, which stores the listener and starts the scan. The SDK callbacks later
 * read that one stored field, so a second call replaces the listener that an earlier scan will
 * report to.
 */
package com.elnovio.bzin.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bizinv2.entities.ScanCarteInfo;
import com.elnovio.bzin.ui.ocr.CustomConfigUtil;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

public class CarteScanModel {
    public static final String TAG = CarteScanModel.class.getSimpleName();
    private static CarteScanModel instance;
    private ScanListener scanListener;

    public CarteScanModel() {
    }

    /**
     * synchronized makes concurrent first calls create only one instance through this method.
     */
    public static synchronized CarteScanModel getInstance() {
        if (instance == null) {
            instance = new CarteScanModel();
        }
        return instance;
    }

    public void setScanListener(Activity activity, ScanListener scanListener) {
        // The listener must be stored before the scan starts, because both SDK callbacks
        // dereference this field.
        this.scanListener = scanListener;
        startScanCode(activity);
    }

    //扫码SDK相关回调
    private void startScanCode(Activity activity) {
        OcrSDKKit.getInstance().startProcessOcr(activity, OcrType.BusinessCardOCR,
                CustomConfigUtil.getInstance().getCustomConfigUi(), new ISDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(String response, String srcBase64Image, String requestId) {
                        Log.d(TAG, response);
                        // response is the recognition result as JSON. It is mapped to BusinessInfo, a
                        // list of name/value pairs.
                        BusinessInfo businessInfo = FastJsonUtils.getJsonToBean(response, BusinessInfo.class);
                        // When the result holds no name/value pairs, neither listener method is
                        // called, so the caller gets no callback at all.
                        if (!ArrayUtils.isEmpty(businessInfo.getBusinessCardInfos())) {
                            ScanCarteInfo scanCarteInfo = new ScanCarteInfo();
                            for (BusinessInfo.BusinessCardInfosBean business : businessInfo.getBusinessCardInfos()) {
                                // Labels are matched exactly, in Chinese, for name, job title,
                                // English job title, company, address, email, website, mobile and
                                // fax. Any other label is skipped, and a repeated label overwrites
                                // the earlier value, except for address.
                                if (business.getName().equals("姓名")) {
                                    scanCarteInfo.setName(business.getValue());
                                } else if (business.getName().equals("职位")) {
                                    scanCarteInfo.setRole(business.getValue());
                                } else if (business.getName().equals("英文职位")) {
                                    scanCarteInfo.setEnglishRole(business.getValue());
                                } else if (business.getName().equals("公司")) {
                                    scanCarteInfo.setCompany(business.getValue());
                                } else if (business.getName().equals("地址")) {
                                    // Address pieces are appended to whatever getAddr already
                                    // returns, so a card split into two address entries yields one
                                    // joined string in the order they arrive.
                                    scanCarteInfo.setAddr(scanCarteInfo.getAddr() + business.getValue());
                                } else if (business.getName().equals("邮箱")) {
                                    scanCarteInfo.setEmails(business.getValue());
                                } else if (business.getName().equals("网址")) {
                                    scanCarteInfo.setUrl(business.getValue());
                                } else if (business.getName().equals("手机")) {
                                    scanCarteInfo.setPhone(business.getValue());
                                } else if (business.getName().equals("传真")) {
                                    scanCarteInfo.setFax(business.getValue());
                                }
                            }
                            // imagePath stays empty when the scan returns no image string (srcBase64Image).
                            String imagePath = "";
                            if (!TextUtils.isEmpty(srcBase64Image)) {
                                // ImageConvertUtil turns the Base64 image into a saved file, and
                                // the path it returns is what the listener receives.
                                imagePath = ImageConvertUtil.saveBitmap(srcBase64Image);
                            }
                            Log.d(TAG, imagePath);
                            scanListener.onScanSuccess(scanCarteInfo, imagePath);
                        }
                    }

                    @Override
                    public void onProcessFailed(String errorCode, String message, String requestId) {
                        // Only errorCode and message are passed on; requestId is dropped.
                        scanListener.onScanFailed(errorCode, message);
                    }
                });
    }

    /**
     * Implemented by callers of setScanListener. onScanSuccess gets the parsed card and the image
     * path, which is empty when no image came back.
     */
    public interface ScanListener {
        void onScanFailed(String errorCode, String message);

        void onScanSuccess(ScanCarteInfo info, String imagePath);
    }
}
