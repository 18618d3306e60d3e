/*
 * Shows a screen whose title bar carries a fixed title and a back icon, over the
 * activity_carte_group layout; it loads no data of its own.
 */
package com.elnovio.bzin.ui.friendlist.friendgroupby;

import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class CarteGroupActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carte_group);

        initTitle();
    }

    /**
     * Wraps the title container in a TitleModule; tapping the left icon finishes the activity and
     * returns to the caller.
     */
    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionTitle("名片分组");
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
