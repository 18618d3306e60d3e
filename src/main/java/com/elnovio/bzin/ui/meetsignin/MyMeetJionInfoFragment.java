/*
 * Shows the signed-in user's join details for one meeting: a greeting with the user's name, their
 * contact details, and the meeting's title and logo. The meeting id travels in the arguments so
 * that it survives recreation, and onCreateView builds the presenter that loadData then uses. Card
 * details fill the user fields. When the user has no card, the view falls back to the self info,
 * which fills only name and phone.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.FragmentMeetJoinLayoutBinding;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public class MyMeetJionInfoFragment extends LazyFragment implements JoinInfoContract.View {

    private FragmentMeetJoinLayoutBinding binding;
    private JoinInfoContract.Presenter presenter;
    private IBizinMeetEntity entity;
    private String meetId;

    /**
     * For the fragment manager, which restores the fragment with this constructor and its
     * arguments; onCreateView reads the meeting id back from them.
     */
    public MyMeetJionInfoFragment() {
    }

    /**
     * Stores the id both in the field and in the arguments under SUMMIT_ID, the key that
     * onCreateView reads back.
     */
    public MyMeetJionInfoFragment(String meetId) {
        this.meetId = meetId;
        Bundle args = new Bundle();
        args.putString("SUMMIT_ID", meetId);
        setArguments(args);
    }

    @Override
    protected void loadData() {
        // Depends on presenter, which is set only after onCreateView has built a
        // JoinInfoPresenter.
        presenter.reqSummitMeetingList(meetId);
        presenter.reqCarteDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMeetJoinLayoutBinding.inflate(inflater, container, false);
        meetId = getArguments().getString("SUMMIT_ID");
        // the presenter registers itself through setPresenter
        new JoinInfoPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void handleCarteList(List<IBizinUserBasic> list) {
        // With no card, asks for the user's own info instead; handleSelfInfo then fills only name
        // and phone.
        if (ArrayUtils.isEmpty(list)) {
            presenter.reqSelfInfo();
            return;
        }
        // Only the first card in the list is shown.
        binding.name.setText("您好，" + list.get(0).getName() + "！欢迎您参加");
        // Appending an empty string turns the cellphone value into text for setText.
        binding.phone.setText(list.get(0).getCellphone() + "");
        binding.zhiwei.setText(list.get(0).getPosition());
        binding.companyName.setText(list.get(0).getCompany());
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userBasicBean) {
        binding.name.setText("您好，" + userBasicBean.getUserName() + "！欢迎您参加");
        binding.phone.setText(userBasicBean.getCellPhone());
    }

    @Override
    public void handleSummitMeetingList(List<IBizinMeetEntity> list) {

        // Keeps the first meeting whose id equals meetId; if none matches, entity keeps its
        // earlier value, and the UI is left unchanged when that value is null.
        for (IBizinMeetEntity entity : list) {
            if (entity.getMeetId().equals(meetId)) {
                this.entity = entity;
                break;
            }
        }
        if (entity != null) {
            binding.meetTitle.setText(entity.getMeetName());
            // The logo is a path appended to the photo base URL; a placeholder shows while it
            // loads and an error image shows on failure.
            Glide.with(getContext()).load(OkHttpUtils.getPhotoUrls + entity.getMeetLogo())
                    .asBitmap()
                    .placeholder(R.drawable.icon_photo_placeholder)
                    .error(R.drawable.icon_live_photo_error)
                    .into(binding.meetImage);
        }

    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(JoinInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
