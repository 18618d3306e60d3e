/*
 * Hosts the article edit fragment declared in its layout, and hands the back key and activity
 * results to that fragment.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bzin.R;

public class OrgArticalEditActivity extends BaseActivity {





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_artical_edit);
        disableSystemBarTint();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the fragment's onKeyDown decides whether the
        // screen closes; the default back handling never runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            OrgArticalEditFragment fragment = (OrgArticalEditFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_org_artical_edit);
            fragment.onKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, the fragment found by its layout id is given the same result
        // directly.
        OrgArticalEditFragment fragment = (OrgArticalEditFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_org_artical_edit);
        fragment.onActivityResult(requestCode, resultCode, data);
    }


}
