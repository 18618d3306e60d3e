package com.elnovio.bzin.ui.protocol;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActCommonWebviewBinding;

import java.io.File;

/**
 * Shows a web page, or a downloaded file when {@code isOpenFile} is set; extra {@code url} is the
 * page address or the file's local path.
 */
public class CommonWebViewActivity extends BaseActivity {

    private ActCommonWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActCommonWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra("url");
        boolean isOpenFile = getIntent().getBooleanExtra("isOpenFile", false);
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isOpenFile) {
            File file = new File(url);
            titleModule.setActionTitle(file.getName());
            binding.x5WebView.loadUrl(Uri.fromFile(file).toString());
        } else {
            binding.x5WebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        binding.x5WebView.destroy();
        super.onDestroy();
    }
}
