/*
 * Inflates the chat variant of the text business card and fills six bound text views with a user's
 * phone, name, email, company, position and company address. The constructor stores the
 * ButterKnife Unbinder in the inherited field, so HolderView.onDestroy can release the views
 * later. Values arrive either one string at a time or from an IBizinUserBasic. The variants that
 * take isFriend mask the phone digits, the email and the address for non-friends. Callers attach
 * the root returned by getView.
 */
package com.elnovio.bzin.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;

public class CarteViewHolderReadyChat extends HolderView {

    private View view;

    @BindView(R.id.et_phone)
    TextView phone;
    @BindView(R.id.et_name)
    TextView name;
    @BindView(R.id.tv_emails)
    TextView emails;
    @BindView(R.id.et_company)
    TextView company;
    @BindView(R.id.et_job)
    TextView tvPosition;
    @BindView(R.id.tv_comp_addr)
    TextView tvCompAddr;

    public CarteViewHolderReadyChat(Context context) {
        // With a null parent, the layout root's own layout_ attributes are not applied, and the
        // caller receives a view that is not yet attached.
        view = LayoutInflater.from(context).inflate(R.layout.hodler_carte2_layout_chat, null);
        // The bound fields stay null until this runs, so every update method depends on the
        // constructor having finished.
        unbinder = ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    public void updatePhone(String phone) {
        this.phone.setText(phone);
    }

    public void updatePhone(String phone, boolean isFriend) {
        if (isFriend) {
            this.phone.setText(phone);
        }else {
            this.phone.setText(hide(phone));
        }

    }

    // Masks the middle four digits of an 11-digit phone number
    private String hide(String phone){
        // Each run of eleven digits is rewritten, so 13812345678 becomes 138****5678. Text with no
        // such run comes back unchanged, and a null phone throws a NullPointerException.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
    }

    public void updateView(IBizinUserBasic iBizinUserBasic){
        // TextUtils.isEmpty is true for null as well as for empty text, so a missing value ends up
        // as an empty string in the view.
        name.setText(TextUtils.isEmpty(iBizinUserBasic.getName())?"":iBizinUserBasic.getName());
        emails.setText(TextUtils.isEmpty(iBizinUserBasic.getEmail())?"":iBizinUserBasic.getEmail());
        company.setText(TextUtils.isEmpty(iBizinUserBasic.getCompany())?"":iBizinUserBasic.getCompany());
        tvPosition.setText(TextUtils.isEmpty(iBizinUserBasic.getPosition())?"":iBizinUserBasic.getPosition());
        tvCompAddr.setText(TextUtils.isEmpty(iBizinUserBasic.getCompAddr())?"":iBizinUserBasic.getCompAddr());
    }

    public void updateView(IBizinUserBasic iBizinUserBasic, boolean isFriend){
        // Non-friends get fixed asterisk strings for email and address, while friends get all five
        // fields from updateView. The three lines after the branch then set name, company and
        // position again in both cases.
        if (!isFriend){
                emails.setText("**********");
                tvCompAddr.setText("****************");
        }else{
            updateView(iBizinUserBasic);
        }
        name.setText(TextUtils.isEmpty(iBizinUserBasic.getName())?"":iBizinUserBasic.getName());
        company.setText(TextUtils.isEmpty(iBizinUserBasic.getCompany())?"":iBizinUserBasic.getCompany());
        tvPosition.setText(TextUtils.isEmpty(iBizinUserBasic.getPosition())?"":iBizinUserBasic.getPosition());
    }

    public void setPhone(String phone){
        this.phone.setText(phone);
    }
    public void updateName(String name) {
        this.name.setText(name);
    }

    public void updatePosition(String position){
        this.tvPosition.setText(position);
    }

    public void updateEmails(String emails) {
        this.emails.setText(emails);
    }

    public void updateCompany(String company) {
        this.company.setText(company);
    }

    public void updateAddr(String addr){
        this.tvCompAddr.setText(addr);
    }



}
