/*
 * Inflates the empty card placeholder and reports taps on its root to a single callback set with
 * setCreateClick.
 */
package com.elnovio.bzin.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.bzin.R;

public class CarteNoViewHolder extends HolderView {


    private View view ;
    private Context context;
    private CreateOnclick onclick ;

    public void setCreateClick(CreateOnclick click){
        this.onclick = click;
    }
    public CarteNoViewHolder(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.hodler_carte_no_layout,null);
        unbinder = ButterKnife.bind(this,view);
    }

    /**
     * setCreateClick must run before the first tap, because the callback is called without a null
     * check.
     */
    @OnClick(R.id.include_root)
    public void onPicClick(){
        onclick.onClick();
    }
    public View getView(){
        return  view;
    }

    public interface CreateOnclick{
        void onClick();
    }
}
