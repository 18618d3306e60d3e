/*
 * Screen with a fixed layout whose only wired behaviour is its title bar. initTitle builds a
 * TitleModule over the title container, sets its text and back icon, and closes the activity when
 * the left action is tapped.
 */
package com.elnovio.bzin.uiv2.mine.bizinauthentication;

import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class BizinAuthenticationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bizin_authentication);

        initTitle();


    }

    /**
     * Must run after setContentView so that title_container can be found in the inflated layout.
     */
    private void initTitle() {
        View view = findViewById(R.id.title_container);
        TitleModule titleModule = new TitleModule(view);
        titleModule.setActionTitle("Bizin认证");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
