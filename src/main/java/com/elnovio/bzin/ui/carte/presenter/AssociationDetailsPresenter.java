/*
 * Presenter for the association details view, built on BaseAbsPresenter with its view handed to
 * the superclass; TAG holds the class's simple name.
 */
package com.elnovio.bzin.ui.carte.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bzin.ui.carte.contract.AssociationDetailsContract;

public class AssociationDetailsPresenter extends BaseAbsPresenter<AssociationDetailsContract.View> implements AssociationDetailsContract.Presenter {
    public static final String TAG = AssociationDetailsPresenter.class.getSimpleName();

    public AssociationDetailsPresenter(AssociationDetailsContract.View view) {
        super(view);
    }

    @Override
    public void reqAssociationDetails(String id) {
    }
}
