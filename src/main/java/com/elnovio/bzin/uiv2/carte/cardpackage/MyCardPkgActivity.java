/*
 * Hosts the card package list. It inflates a layout with a title bar and a content container, sets
 * a back-arrow title, and places a MyCardPkgFragment in the container.
 */
package com.elnovio.bzin.uiv2.carte.cardpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityMyCardPkgLayoutBinding;

public class MyCardPkgActivity extends BaseActivity {

    private ActivityMyCardPkgLayoutBinding binding;

    public static void actionLaunch(Activity activity) {
        // Starts the screen from the given activity through its base context, passing no extras.
        activity.startActivity(new Intent(activity.getBaseContext(), MyCardPkgActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitle looks up title_container in this content, so setContentView must run before
        // it.
        binding = ActivityMyCardPkgLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initTitle();
        initViews();
    }

    private void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // An empty summitId is passed, so the fragment's adapter starts with meet mode off.
        transaction.replace(R.id.content, MyCardPkgFragment.getInstance(""));
        transaction.commit();
    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setActionTitle("我的卡券");
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon finishes this activity.
                finish();
            }
        });
    }
}
