/*
 * Finds the activity's grid and its swipe-refresh container by id under a root view and assigns
 * them to the activity's fields. unbind clears both fields again. The one-argument constructor
 * uses the window's decor view as the root.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class SpeechMaterialNewActivity_ViewBinding implements Unbinder
{
    private SpeechMaterialNewActivity target;

    public SpeechMaterialNewActivity_ViewBinding(SpeechMaterialNewActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public SpeechMaterialNewActivity_ViewBinding(SpeechMaterialNewActivity target, View source)
    {
        this.target = target;

        target.rvSpeechMaterial = Utils.findRequiredViewAsType(source, R.id.rv_speech_material, "field 'rvSpeechMaterial'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl_speech_material, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        SpeechMaterialNewActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSpeechMaterial = null;
        target.srl = null;
    }
}
