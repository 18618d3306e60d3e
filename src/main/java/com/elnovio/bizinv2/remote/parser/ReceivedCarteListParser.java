/*
 * Parses lists of exchanged cards from JSON into IBizinUserBasic lists. parseReceivedCarteList
 * reads a fuller card record, and parseSendCarteList reads a short one. Both read array "a" and
 * keep array order. Both return null for an empty body, malformed JSON, or a missing or empty
 * array.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.BizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceivedCarteListParser {

    /**
     * Fills one BizinUserBasic per element, including message, cellphone and exchange id.
     */
    public static List<IBizinUserBasic> parseReceivedCarteList(String res) {
        if (TextUtils.isEmpty(res)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(res);
            JSONArray array = object.optJSONArray("a");
            List<IBizinUserBasic> userBasics = null;
            if (array != null && array.length() > 0) {
                userBasics = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject cardObject = array.optJSONObject(i);
                    BizinUserBasic userBasic = new BizinUserBasic();
                    userBasic.setUserId(cardObject.optInt("b"));
                    userBasic.setName(cardObject.optString("c"));
                    userBasic.setCompany(cardObject.optString("e"));
                    userBasic.setPosition(cardObject.optString("f"));
                    // A missing or non-numeric cellphone becomes 0.
                    userBasic.setCellphone(cardObject.optLong("i"));
                    // Address and message are set without a guard, so an absent key gives "".
                    userBasic.setCompAddr(cardObject.optString("l"));
                    userBasic.setLeaveMessage(cardObject.optString("u"));
                    // Email is set only when "k" is present, not JSON null and non-empty.
                    if (!cardObject.isNull("k") && !TextUtils.isEmpty(cardObject.optString("k"))) {
                        userBasic.setEmail(cardObject.optString("k"));
                    }
                    userBasic.setCardId(cardObject.optInt("q"));
                    // A non-empty "s" both sets busiCard1 and sets the type to 3; without it, the
                    // type is left untouched.
                    if (!cardObject.isNull("s") && !TextUtils.isEmpty(cardObject.optString("s"))) {
                        userBasic.setType(3);
                        userBasic.setBusiCard1(cardObject.optString("s"));
                    }
                    // The exchange id from "t" is 0 when absent.
                    userBasic.setExchangeCarteId(cardObject.optInt("t"));
                    userBasics.add(userBasic);
                }
            }
            return userBasics;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sent cards carry only card id, user id, company, position and name. The keys differ from the
     * received layout: card id is "a" here and "q" there.
     */
    public static List<IBizinUserBasic> parseSendCarteList(String res) {
        if (TextUtils.isEmpty(res)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(res);
            JSONArray array = object.optJSONArray("a");
            List<IBizinUserBasic> userBasics = null;
            if (array != null && array.length() > 0) {
                userBasics = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject cardObject = array.optJSONObject(i);
                    BizinUserBasic userBasic = new BizinUserBasic();
                    userBasic.setCardId(cardObject.optInt("a"));
                    userBasic.setUserId(cardObject.optInt("g"));
                    userBasic.setCompany(cardObject.optString("c"));
                    userBasic.setPosition(cardObject.optString("d"));
                    userBasic.setName(cardObject.optString("e"));
                    userBasics.add(userBasic);
                }
            }
            return userBasics;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
