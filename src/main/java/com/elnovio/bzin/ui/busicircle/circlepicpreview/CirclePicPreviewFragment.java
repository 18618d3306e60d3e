/*
 * Displays one picture, named by a path passed in its arguments, in a zoomable image view, and
 * closes the whole preview when the picture is tapped. newInstance stores the path in the argument
 * bundle. onCreateView binds the views, reads the path back and loads the image, and onDestroy
 * releases the bindings made there.
 */
package com.elnovio.bzin.ui.busicircle.circlepicpreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.baselib.BaseFragment;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.bzin.R;

public class CirclePicPreviewFragment extends BaseFragment
{
    private Unbinder unbinder;
    public static final String TAG = CirclePicPreviewFragment.class.getSimpleName();
    @BindView(R.id.zoom_view)
    SubsamplingScaleImageView subsamplingScaleImageView;
    private String mFilePath;
    public static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";

    /**
     * The path travels in the arguments bundle, so a fragment recreated by the pager adapter or
     * the system still has it.
     */
    public static CirclePicPreviewFragment newInstance(String filePath)
    {

        Bundle args = new Bundle();
        args.putString(EXTRA_FILE_PATH, filePath);

        CirclePicPreviewFragment fragment = new CirclePicPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy()
    {
        // unbinder stays null if the view was never created, so unbind runs only after a
        // successful bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick(R.id.zoom_view)
    public void onImageViewClick()
    {
        // Only a host of type CirclePicPreviewActivity is asked to close; under any other host the
        // tap does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof CirclePicPreviewActivity) {
            ((CirclePicPreviewActivity) activity).finishActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent; the pager attaches the returned view itself.
        View view = inflater.inflate(R.layout.item_picture_circle_preview, null);
        unbinder = ButterKnife.bind(this, view);
        // The path must be read before updateView, which loads it through ImageSource.uri.
        getIncomingData();
        updateView();
        return view;
    }

    private void updateView()
    {
        subsamplingScaleImageView.setImage(ImageSource.uri(mFilePath));
    }

    private void getIncomingData()
    {
        mFilePath = getArguments().getString(EXTRA_FILE_PATH);
    }
}
