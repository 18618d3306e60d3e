/*
 * Inflates a card layout and keeps the ButterKnife binding for it, releasing that binding in
 * onDestroy. getView returns the inflated view.
 */
package com.elnovio.bzin.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnovio.bzin.R;

public class CarteViewHolderCopy {

    private View view;
    private Context context;

    public CarteViewHolderCopy(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.hodler_carte2_layout, null);
        // The unbinder field is declared below but assigned here. onDestroy skips unbind only if
        // it is null.
        unbinder = ButterKnife.bind(this, view);
    }

    private Unbinder unbinder;

    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void updateView() {


    }


    public View getView() {
        return view;
    }

}
