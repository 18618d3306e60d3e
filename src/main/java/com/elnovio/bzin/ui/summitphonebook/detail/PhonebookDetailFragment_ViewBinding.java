/*
 * Binds and releases the fragment's two annotated views: the constructor finds each by id in the
 * inflated layout, failing if it is missing or of the wrong type, and unbind clears both fields.
 */
package com.elnovio.bzin.ui.summitphonebook.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class PhonebookDetailFragment_ViewBinding implements Unbinder {
    private PhonebookDetailFragment target;

    public PhonebookDetailFragment_ViewBinding(PhonebookDetailFragment target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_phonebook, "field 'recyclerView'", RecyclerView.class);
        target.srlPhonebook = Utils.findRequiredViewAsType(view, R.id.srl_phonebook, "field 'srlPhonebook'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PhonebookDetailFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.srlPhonebook = null;
    }
}
