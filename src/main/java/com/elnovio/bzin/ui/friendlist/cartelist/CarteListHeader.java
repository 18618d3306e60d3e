/*
 * Builds the search header placed above the card list and forwards clicks on its search row to a
 * listener. ButterKnife connects the click in the constructor, and onDestroy releases that
 * binding.
 */
package com.elnovio.bzin.ui.friendlist.cartelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.bzin.R;

public class CarteListHeader {
    /**
     * When null, search clicks are ignored.
     */
    CarteListHeaderClickListener carteListHeaderClickListener;

    private Unbinder unbinder;

    private View view;

    public CarteListHeaderClickListener getCarteListHeaderClickListener() {
        return carteListHeaderClickListener;
    }

    public void setCarteListHeaderClickListener(CarteListHeaderClickListener carteListHeaderClickListener) {
        this.carteListHeaderClickListener = carteListHeaderClickListener;
    }

    @OnClick(R.id.rl_search)
    public void onSearchClick(){
        if(carteListHeaderClickListener != null)
            carteListHeaderClickListener.onHeaderSearchClick();
    }

    public View getView(){
        return view;
    }

    /**
     * The binding throws IllegalStateException on a second unbind, so this should run once per
     * header.
     */
    public void onDestroy(){
        if(unbinder != null)
            unbinder.unbind();
    }

    public CarteListHeader(Context context) {
        // Inflated with no parent; the activity attaches it as an adapter header view.
        this.view = LayoutInflater.from(context).inflate(R.layout.friend_list_header, null);
        // Connects the @OnClick method on rl_search and keeps the Unbinder for onDestroy.
        unbinder = ButterKnife.bind(this, view);
    }

    interface CarteListHeaderClickListener{
        void onHeaderSearchClick();
    }
}
