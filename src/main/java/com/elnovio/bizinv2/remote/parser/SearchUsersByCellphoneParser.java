package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.PhoneSearchUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUsersByCellphoneParser {

    /**
     * The registered users among the numbers asked for, {a:[{a:cellphone, b:name, c:userId}]}.
     * Always a list (empty when none), since the caller adds each batch's result to its total.
     */
    public static List<PhoneSearchUser> parserSearchUsersByCellphone(String res) {
        List<PhoneSearchUser> users = new ArrayList<>();
        if (TextUtils.isEmpty(res)) {
            return users;
        }
        try {
            JSONArray array = new JSONObject(res).optJSONArray("a");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    PhoneSearchUser user = new PhoneSearchUser();
                    user.setCellphone(object.optString("a"));
                    user.setName(object.optString("b"));
                    user.setUserId(object.optInt("c"));
                    users.add(user);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return users;
    }
}
