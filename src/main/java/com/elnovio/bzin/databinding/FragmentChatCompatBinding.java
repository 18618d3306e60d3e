/*
 * Binds a tree whose root is a KPSwitchRootLinearLayout, exposing five views plus three nested
 * binding objects for included sub-layouts. inflate builds the tree and calls bind, which walks
 * eight ids in order. For the three include ids, bind finds the included view and hands it to that
 * binding class's own bind, storing the returned binding rather than the raw view. Any absent id
 * stops the walk and throws a NullPointerException naming that field, so a constructed instance
 * has every field set.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.databinding.IncludeAudioRecordPanelBinding;
import com.elnovio.bzin.R;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for the fragment_chat_compat layout file.
 */
public final class FragmentChatCompatBinding implements ViewBinding {
    /**
     * Filled by casting the view passed to bind, so that view must be a KPSwitchRootLinearLayout;
     * getRoot returns it with the same type.
     */
    @NonNull
    private final KPSwitchRootLinearLayout rootView;

    @NonNull
    public final TextView chatListTopDate;

    /**
     * Holds a binding object, not a view. Its own fields give access to the views inside the
     * included layout found by the id container.
     */
    @NonNull
    public final IncludeAudioRecordPanelBinding container;

    @NonNull
    public final IncludePanelExpressionBinding panelExpression;

    @NonNull
    public final IncludePanelMore2Binding panelMore;

    @NonNull
    public final KPSwitchFSPanelLinearLayout panelRoot;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Same type as rootView but found separately by the id root_layout. findViewById also matches
     * the root itself, so the two may refer to one object.
     */
    @NonNull
    public final KPSwitchRootLinearLayout rootLayout;

    @NonNull
    public final RecyclerView rvChatList;

    private FragmentChatCompatBinding(@NonNull KPSwitchRootLinearLayout rootView,
            @NonNull TextView chatListTopDate, @NonNull IncludeAudioRecordPanelBinding container,
            @NonNull IncludePanelExpressionBinding panelExpression,
            @NonNull IncludePanelMore2Binding panelMore,
            @NonNull KPSwitchFSPanelLinearLayout panelRoot,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull KPSwitchRootLinearLayout rootLayout,
            @NonNull RecyclerView rvChatList) {
        this.rootView = rootView;
        this.chatListTopDate = chatListTopDate;
        this.container = container;
        this.panelExpression = panelExpression;
        this.panelMore = panelMore;
        this.panelRoot = panelRoot;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.rvChatList = rvChatList;
    }

    @Override
    @NonNull
    public KPSwitchRootLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatCompatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatCompatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot false and attaches through addView below when asked; parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_chat_compat, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatCompatBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up next; reported if it is missing.
        String missingId;
        missingId: {
            missingId = "chatListTopDate";
            TextView chatListTopDate = (TextView) rootView.findViewById(R.id.chat_list_top_date);
            if (chatListTopDate == null) {
                break missingId;
            }

            // Each included layout is checked for presence before its binding is created, so a
            // missing include is reported here as "container" and never reaches the nested bind.
            missingId = "container";
            View container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }
            // Runs the nested bind at once, before the later ids are checked. Anything it throws
            // leaves this method before panel_expression is looked up.
            IncludeAudioRecordPanelBinding containerBinding = IncludeAudioRecordPanelBinding.bind(container);

            missingId = "panelExpression";
            View panelExpression = rootView.findViewById(R.id.panel_expression);
            if (panelExpression == null) {
                break missingId;
            }
            IncludePanelExpressionBinding panelExpressionBinding = IncludePanelExpressionBinding.bind(panelExpression);

            missingId = "panelMore";
            View panelMore = rootView.findViewById(R.id.panel_more);
            if (panelMore == null) {
                break missingId;
            }
            // Third nested binding; as with the other two, only the binding built from the view is
            // kept, not the raw view.
            IncludePanelMore2Binding panelMoreBinding = IncludePanelMore2Binding.bind(panelMore);

            missingId = "panelRoot";
            KPSwitchFSPanelLinearLayout panelRoot = (KPSwitchFSPanelLinearLayout) rootView.findViewById(R.id.panel_root);
            if (panelRoot == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "rootLayout";
            KPSwitchRootLinearLayout rootLayout = (KPSwitchRootLinearLayout) rootView.findViewById(R.id.root_layout);
            if (rootLayout == null) {
                break missingId;
            }

            missingId = "rvChatList";
            RecyclerView rvChatList = (RecyclerView) rootView.findViewById(R.id.rv_chat_list);
            if (rvChatList == null) {
                break missingId;
            }

            // All three nested bindings and five views are passed in. The root cast fails with
            // ClassCastException if the top view is not a KPSwitchRootLinearLayout.
            return new FragmentChatCompatBinding((KPSwitchRootLinearLayout) rootView, chatListTopDate,
                    containerBinding, panelExpressionBinding, panelMoreBinding, panelRoot,
                    refreshLayout, rootLayout, rvChatList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
