package com.zxing;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * 条码扫描完毕事件处理接口
 */
public interface OnScannerCompletionListener {
    /**
     * 返回扫描结果
     * @param result 二维码原始数据
     * @param parsedResult 解析结果，可强转成具体子对象
     * @param barcode 条码图片
     */
    void onScannerCompletion(Result result, ParsedResult parsedResult, Bitmap barcode);

    /**
     * 检查环境亮度，以决定是否打开闪光灯
     * @param weakLight 是否需要打开闪光灯
     */
    void onCheckWeakLight(boolean weakLight);
}
