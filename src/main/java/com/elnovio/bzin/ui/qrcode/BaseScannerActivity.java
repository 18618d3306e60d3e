/*
 * Turns a finished QR scan into a Bundle and passes it to the subclass. The parsed result's type
 * picks one of four wrappers, which is stored under SCAN_RESULT. A scan with no raw result shows a
 * short message and closes the screen instead.
 */
package com.elnovio.bzin.ui.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.elnovio.baselib.BaseActivity;
import com.google.zxing.Result;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.zxing.OnScannerCompletionListener;
import com.zxing.result.ISBNResult;
import com.zxing.result.ProductResult;
import com.zxing.result.TextResult;
import com.zxing.result.URIResult;

/**
 * Base of the QR scanner screen: a decoded code is sorted by its parsed type, its parts put in a
 * Bundle (under SCAN_RESULT), and handed to onScanResultActivity.
 */
public abstract class BaseScannerActivity extends BaseActivity implements OnScannerCompletionListener {

    /**
     * Bundle key of the wrapped parsed result.
     */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // No raw result means nothing was decoded, so the screen shows a toast and finishes
        // without calling onScanResultActivity.
        if (rawResult == null) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        ParsedResultType type = parsedResult.getType();
        // For any type other than URI, TEXT, ISBN or PRODUCT the bundle stays empty, yet the
        // subclass is still called with the raw result and the type.
        switch (type) {
            case URI:
                bundle.putSerializable(SCAN_RESULT, new URIResult((URIParsedResult) parsedResult));
                break;
            case TEXT:
                bundle.putSerializable(SCAN_RESULT, new TextResult((TextParsedResult) parsedResult));
                break;
            case ISBN:
                bundle.putSerializable(SCAN_RESULT, new ISBNResult((ISBNParsedResult) parsedResult));
                break;
            case PRODUCT:
                bundle.putSerializable(SCAN_RESULT, new ProductResult((ProductParsedResult) parsedResult));
                break;
            default:
                break;
        }
        onScanResultActivity(rawResult, type, bundle);
    }

    /**
     * Weak-light notices from the scanner are ignored here.
     */
    @Override
    public void onCheckWeakLight(boolean weakLight) {
    }

    /**
     * Declared without an access modifier, so only subclasses in this package can implement it.
     */
    abstract void onScanResultActivity(Result result, ParsedResultType parsedResultType, Bundle bundle);
}
