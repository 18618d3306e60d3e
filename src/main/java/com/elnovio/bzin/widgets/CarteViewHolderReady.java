/*
 * Fills a business-card layout with a user's name, phone, email, company, position and company
 * address, hiding private parts on request. updateView copies an IBizinUserBasic into the views,
 * showing null or empty values as blank. Its showFull overload puts fixed asterisks in the email
 * and address fields. updatePhone either shows the number as given or hides its middle four
 * digits. The single-field setters write raw text with no blank substitution.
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

public class CarteViewHolderReady extends HolderView {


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

    public CarteViewHolderReady(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.hodler_carte2_layout, null);
        unbinder = ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    public void updatePhone(String p) {
        phone.setText(p);
    }

    /**
     * When attestationPhone is false, info must be non-null, because hide calls replaceAll on it.
     */
    public void updatePhone(String info, boolean attestationPhone) {

        if (attestationPhone) {
            phone.setText(info);
        } else {
            String phoneStr = hide(info);
            phone.setText(phoneStr);
        }
    }

    public void updateView(IBizinUserBasic basic) {


        // The phone is left as it is; set it with updatePhone or setPhone.
        name.setText((TextUtils.isEmpty(basic.getName()) ? "" : basic.getName()));
        emails.setText(TextUtils.isEmpty(basic.getEmail()) ? "" : basic.getEmail());
        company.setText((TextUtils.isEmpty(basic.getCompany()) ? "" : basic.getCompany()));
        tvPosition.setText((TextUtils.isEmpty(basic.getPosition()) ? "" : basic.getPosition()));
        tvCompAddr.setText((TextUtils.isEmpty(basic.getCompAddr()) ? "" : basic.getCompAddr()));

    }


    public void updateView(IBizinUserBasic basic, boolean showFull) {

        // mask email and address when not showing full info
        if (!showFull) {
            // Fixed lengths of 10 and 16 asterisks are shown whatever the real values are.
            String emailsStr = "**********";
            String compAddrStr = "****************";
            emails.setText(emailsStr);
            tvCompAddr.setText(compAddrStr);

            name.setText(TextUtils.isEmpty(basic.getName()) ? "" : basic.getName());
            company.setText(TextUtils.isEmpty(basic.getCompany()) ? "" : basic.getCompany());
            tvPosition.setText(TextUtils.isEmpty(basic.getPosition()) ? "" : basic.getPosition());
        } else {
            updateView(basic);
        }

    }

    public void setPhone(String phone1) {
        phone.setText(phone1);
    }

    public void updateName(String na) {
        name.setText(na);
    }

    public void updatePosition(String job) {
        tvPosition.setText(job);
    }

    public void updateEmails(String emailsStr) {
        emails.setText(emailsStr);
    }

    public void updateCompany(String compStr) {
        company.setText(compStr);
    }

    public void updateAddr(String addr) {
        tvCompAddr.setText(addr);
    }

    private String hide(String phone) {
        // Each run of 11 digits keeps its first three and last four digits: "13900001111" gives
        // "139****1111". Twelve digits, "123456789012", give "123****89012".
        String regex = "(\\d{3})\\d{4}(\\d{4})";

        return phone.replaceAll(regex, "$1****$2");
    }
}
