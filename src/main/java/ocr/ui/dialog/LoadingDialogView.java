/*
 * Loading body used by the progress dialog in OcrBaseFragment: it inflates the loading layout,
 * which holds a progress bar, into itself and keeps the text view so setLoadingText can change the
 * message.
 */
package ocr.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ocr.sdk.R;

public class LoadingDialogView extends RelativeLayout {

    public TextView loadingText;
    public LayoutInflater inflater;

    public LoadingDialogView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public final void initView() {
        View loadingLayout = inflater.inflate(R.layout.txy_ocr_view_loading_dialog, this);
        ProgressBar loadingView = (ProgressBar) findViewById(R.id.loading_view);
        loadingText = (TextView) findViewById(R.id.loading_txt);


    }

    public void setLoadingText(String contextText) {
        // Null text or a missing text view leaves the current text unchanged.
        if (loadingText != null && contextText != null) {
            loadingText.setText(contextText);
        }
    }


}
