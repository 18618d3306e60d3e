/*
 * The news page of the chat pager, which inflates its layout.
 */
package com.elnovio.bzin.ui.chat.busicirclechat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elnovio.bzin.databinding.BusiCircleChatNewsBinding;
import com.elnovio.bzin.ui.base.LazyFragment;

public class BusiCircleNewsFragment extends LazyFragment {
    public static Fragment newInstance(String chatId) {
        BusiCircleNewsFragment fragment = new BusiCircleNewsFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without the container, so the root gets no layout params from the pager at
        // inflation time.
        BusiCircleChatNewsBinding binding = BusiCircleChatNewsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {

    }
}
