/*
 * Builds the floating action menu footer from include_fab_menu. Each of the five action buttons
 * calls one method of a listener and then collapses the menu. The main button toggles the menu
 * open or closed based on its current state. With no listener set, an action only collapses the
 * menu. The owner calls onDestroy to release the ButterKnife binding.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn.FloatingActionButton;
import com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn.FloatingActionsMenu;

public class OrgArticleEditFooter {


    public View getRootView() {
        return rootView;
    }

    /**
     * Inflated with no parent, so the caller must add this view to its own container.
     */
    private final View rootView;
    private final Unbinder unbinder;

    @BindView(R.id.action1)
    FloatingActionButton action1;
    @BindView(R.id.action2)
    FloatingActionButton action2;
    @BindView(R.id.action3)
    FloatingActionButton action3;
    @BindView(R.id.action4)
    FloatingActionButton action4;
    @BindView(R.id.action5)
    FloatingActionButton action5;
    @BindView(R.id.multiple_actions)
    FloatingActionsMenu footerFaMenu;

    /**
     * Replaces any earlier listener; passing null turns the actions into plain collapse buttons.
     */
    public void setOnArticleEditFooterClickListener(OnArticleEditFooterClickListener onArticleEditFooterClickListener) {
        this.onArticleEditFooterClickListener = onArticleEditFooterClickListener;
    }

    OnArticleEditFooterClickListener onArticleEditFooterClickListener;


    /**
     * Buttons action1 to action5 map to take picture, record audio, record video, choose picture
     * and edit text, in that order. The listener is called before the menu collapses.
     */
    @OnClick(R.id.action1)
    public void onAction1Click() {
        if (onArticleEditFooterClickListener != null) {
            onArticleEditFooterClickListener.onTakePicClick();
        }
        footerFaMenu.collapse();
    }

    @OnClick(R.id.action2)
    public void onAction2Click() {
        if (onArticleEditFooterClickListener != null) {
            onArticleEditFooterClickListener.onAudioRecordClick();
        }
        footerFaMenu.collapse();
    }

    @OnClick(R.id.action3)
    public void onAction3Click() {
        if (onArticleEditFooterClickListener != null) {
            onArticleEditFooterClickListener.onVideoRecordClick();
        }
        footerFaMenu.collapse();
    }

    @OnClick(R.id.action4)
    public void onAction4Click() {
        if (onArticleEditFooterClickListener != null) {
            onArticleEditFooterClickListener.onPicChoseClick();
        }
        footerFaMenu.collapse();
    }

    @OnClick(R.id.action5)
    public void onAction5Click() {
        if (onArticleEditFooterClickListener != null) {
            onArticleEditFooterClickListener.onTextEditClick();
        }
        footerFaMenu.collapse();
    }

    public OrgArticleEditFooter(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.include_fab_menu, null);
        // The menu is bound before its add button is used, because the bound fields are null until
        // this call.
        unbinder = ButterKnife.bind(this, rootView);
        footerFaMenu.getAddButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footerFaMenu.isExpanded()) {
                    footerFaMenu.collapse();
                } else {
                    footerFaMenu.expand();
                }
            }
        });

    }

    public interface OnArticleEditFooterClickListener {
        void onTakePicClick();

        void onAudioRecordClick();

        void onVideoRecordClick();

        void onPicChoseClick();

        void onTextEditClick();
    }

    /**
     * After unbinding, the bound fields are null, so the action methods must not run again.
     */
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
