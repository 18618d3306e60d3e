/*
 * Detail screen for one association. It reads an id from the launching intent, asks the presenter
 * for the details and shows the returned background image; the submit button opens an
 * AssociationDialog. The view and presenter are linked through setPresenter, and the presenter is
 * released in onDestroy.
 */
package com.elnovio.bzin.ui.carte;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.contract.AssociationDetailsContract;
import com.elnovio.bzin.ui.carte.presenter.AssociationDetailsPresenter;
import com.elnovio.bzin.widgets.AssociationDialog;

public class AssociationDetailsActivity extends BaseActivity implements AssociationDetailsContract.View{

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    public static final String TAG = AssociationDetailsActivity.class.getSimpleName();

    private AssociationDetailsContract.Presenter presenter;
    /**
     * Id read from the "summit" extra; null if the extra is absent.
     */
    private String summitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_association_details_layout);
        ButterKnife.bind(this);
        // The created presenter is not kept here; the field is only filled by setPresenter, so
        // initView depends on the presenter having called it during construction. getIntentData
        // must also run before initView so summitId is set.
        new AssociationDetailsPresenter(this);
        initTitle();
        getIntentData();
        initView();
    }


    private void getIntentData() {

        Intent intent = getIntent();
        summitId = intent.getStringExtra("summit");

    }


    private void initView(){

        presenter.reqAssociationDetails(summitId);

    }


    private void initTitle(){
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("");
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick(R.id.btn_submit)
    public void onSubmit(){

        AssociationDialog associationDialog = new AssociationDialog(getContext());
        associationDialog.show();

    }


    @Override
    public void onDestroy() {
        if(presenter != null){
            // Recycled and nulled before super.onDestroy, so the field is null once the screen is
            // gone.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(AssociationDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFileId(String fileId) {

        // An empty or null id leaves the current image untouched; otherwise the id is appended to
        // the photo base URL and loaded into the background with Glide.
        if(TextUtils.isEmpty(fileId))
            return;

        String url = OkHttpUtils.getPhotoUrls + fileId;
        Glide.with(getContext()).load(url).into(iv_bg);

    }
}
