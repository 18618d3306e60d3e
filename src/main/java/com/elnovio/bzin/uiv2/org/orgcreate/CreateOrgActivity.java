/*
 * Hosts the organisation-creation screen. It builds a title bar with a cancel action on the left
 * and a complete action on the right. Both actions, and the back key, go to the CreateOrgFragment
 * declared in the layout, which checks the input and decides when the screen closes.
 */
package com.elnovio.bzin.uiv2.org.orgcreate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class CreateOrgActivity extends BaseActivity {

    private TitleModule titlemodule;
    CreateOrgFragment createOrgFragment;

    /**
     * Opens this screen from the given activity. The intent carries no extras, so the fragment
     * starts with an empty form.
     */
    public static void actionLuanch(Activity activity) {
        Intent intent = new Intent(activity.getBaseContext(), CreateOrgActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_create_layout);
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle(getString(R.string.create_propaganda));
        titlemodule.setActionLeftText(getString(R.string.cancel));
        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleRightClick(v);
            }
        });
        titlemodule.setActionRightText(getString(R.string.app_comple));
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleLeftClick(v);
            }
        });
        // The fragment is declared in the layout, so it can only be found after setContentView has
        // inflated it. Looking it up earlier would give null and break the cancel and back
        // handlers.
        createOrgFragment = (CreateOrgFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_create_org);
    }

    public void onTitleLeftClick(View view) {
        createOrgFragment.onTitleLeftClick(view);
    }

    public void onTitleRightClick(View view) {
        // Looks the fragment up again instead of using the cached field; in both cases the
        // complete action runs the fragment's validation and send.
        CreateOrgFragment fragment = (CreateOrgFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_create_org);
        fragment.doSend();
    }

    /**
     * super.onBackPressed is not called, so the back key never closes the screen by itself; the
     * fragment finishes the activity, perhaps after asking for confirmation.
     */
    @Override
    public void onBackPressed() {
        createOrgFragment.onBackPressed();
    }

}
