/*
 * Turns JSON responses about a wallet, payments, bought gifts and transaction history into entity
 * objects, and packs a payment result back into JSON. Every parser returns null for a null or
 * empty string and for JSON that fails to parse. Fields are read with opt calls, so a missing key
 * gives 0 or an empty string instead of an error. The list parsers read an array under key a. The
 * parsers are static synchronized, so on one class lock only one runs at a time.
 */
package com.dravivan.sdklib.module.friend.remote;

import android.text.TextUtils;

import com.dravivan.sdklib.module.friend.remote.entities.PayEntity;
import com.dravivan.sdklib.module.friend.remote.entities.PresentsEntity;
import com.dravivan.sdklib.module.friend.remote.entities.PurseEntity;
import com.dravivan.sdklib.module.friend.remote.entities.TransactionHistoryEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurseParser {

    private static final String TAG = PurseParser.class.getSimpleName();

    /**
     * 解析钱包信息
     *
     * @param resp 钱包信息json {a:int,//余额 b:string//支付宝账户}
     * @return 钱包信息实体
     */
    public synchronized static PurseEntity parserPurseInfo(String resp) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the JSON parser.
        if (TextUtils.isEmpty(resp)) {
            YLog.d(TAG, "parserPurseInfo resp is null");
            return null;
        }

        try {
            PurseEntity purseEntity = new PurseEntity();
            JSONObject jsonObject = new JSONObject(resp);

            // optInt yields 0 when a is missing, so an absent balance and a zero balance look the
            // same to the caller.
            purseEntity.setBalance(jsonObject.optInt("a"));
            // optString yields an empty string for a missing b, never null.
            purseEntity.setZhifubaoAccount(jsonObject.optString("b"));

            return purseEntity;
        } catch (JSONException e) {
            YLog.d(TAG, "parserPurseInfo exp:" + e.toString());
            return null;
        }
    }


    /**
     * 解析充值信息
     *
     * @param resp 充值信息json
     *             {
     *             a:string,//订单id
     *             b:string,//url支付地址
     *             c:string,//支付id
     *             d:"",//支付帐号
     *             e:string//key
     *             }
     * @return 充值信息实体
     */
    public synchronized static PayEntity parserRechargeInfo(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.d(TAG, "parserRechargeInfo resp is null");
            return null;
        }

        try {
            PayEntity payEntity = new PayEntity();
            JSONObject jsonObject = new JSONObject(resp);

            // The recharge response uses letters a to e for order id, url, pay id, account and
            // key; amount and type are not read and keep the entity's defaults.
            payEntity.setOrderId(jsonObject.optString("a"));
            payEntity.setPayUrl(jsonObject.optString("b"));
            payEntity.setPayId(jsonObject.optString("c"));
            payEntity.setPayAccount(jsonObject.optString("d"));
            payEntity.setKey(jsonObject.optString("e"));

            return payEntity;
        } catch (JSONException e) {
            YLog.d(TAG, "parserRechargeInfo exp:" + e.toString());
            return null;
        }

    }

    /**
     * 解析购买礼物的信息
     *
     * @param resp 购买礼物的信息json
     *             {
     *             a:string,//订单id
     *             b:int,//支付金额
     *             c:int,//支付类型
     *             d:string,//url支付地址
     *             e:string,//支付id
     *             f:"",//支付帐号
     *             g:string//key
     *             }
     * @return 充值信息实体
     */
    public synchronized static PayEntity parserShopBuyGift(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.d(TAG, "parserRechargeInfo resp is null");
            return null;
        }

        try {
            PayEntity payEntity = new PayEntity();
            JSONObject jsonObject = new JSONObject(resp);

            payEntity.setOrderId(jsonObject.optString("a"));
            // In this response the same letters mean other fields than in the recharge response: b
            // is the amount and c the pay type, which moves the url to d, the pay id to e, the
            // account to f and the key to g.
            payEntity.setPayAmount(jsonObject.optInt("b"));
            payEntity.setPayType(jsonObject.optInt("c"));
            payEntity.setPayUrl(jsonObject.optString("d"));
            payEntity.setPayId(jsonObject.optString("e"));
            payEntity.setPayAccount(jsonObject.optString("f"));
            payEntity.setKey(jsonObject.optString("g"));

            return payEntity;
        } catch (JSONException e) {
            YLog.d(TAG, "parserRechargeInfo exp:" + e.toString());
            return null;
        }

    }


    /**
     * 解析购买礼物成功推送的信息
     *
     * @param resp 购买礼物成功推送的信息json
     *             {
     *             a:string,//订单id
     *             b:int,//支付金额
     *             c:int,//支付类型
     *             d:int,// 商品id
     *             g:string,//商品名字
     *             u:int//用户的id
     *             }
     * @return 充值信息实体
     */
    public synchronized static PayEntity parserShopBuyGiftOkPush(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.d(TAG, "parserShopBuyGiftOkPush resp is null");
            return null;
        }

        try {
            PayEntity payEntity = new PayEntity();
            JSONObject jsonObject = new JSONObject(resp);

            // The push payload reuses a, b and c as order id, amount and pay type, but d is the
            // product id, g the product name and u the user id; keys e and f are not read.
            payEntity.setOrderId(jsonObject.optString("a"));
            payEntity.setPayAmount(jsonObject.optInt("b"));
            payEntity.setPayType(jsonObject.optInt("c"));
            payEntity.setPid(jsonObject.optInt("d"));
            payEntity.setPname(jsonObject.optString("g"));
            payEntity.setUid(jsonObject.optInt("u"));

            return payEntity;
        } catch (JSONException e) {
            YLog.d(TAG, "parserShopBuyGiftOkPush exp:" + e.toString());
            return null;
        }

    }

    /**
     * 解析我的礼物历史列表
     *
     * @param resp 我的礼物历史列表json[
     *             {
     *             b:long,//购买的时间戳
     *             c:string,//礼物名字
     *             d:int,//礼物价格
     *             e:int,//礼物数量
     *             f:string,//礼物图片id
     *             i:int,//用户iid
     *             }
     *             ]
     * @return 我的礼物列表实体
     */
    public synchronized static ArrayList<PresentsEntity> parserMyGiftHistoryList(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.d(TAG, "parserMyGiftHistoryList resp is null");
            return null;
        }

        try {
            ArrayList<PresentsEntity> presentsEntityList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(resp);
            // opt returns null for a missing key rather than throwing, so a response without a
            // parses to an empty list.
            Object occObject = jsonObject.opt("a");

            // Returning an empty list here, not null, lets callers tell a response with no entries
            // (empty list) from a failed parse (null).
            if (occObject == null || !(occObject instanceof JSONArray)) {
                return presentsEntityList;
            }

            JSONArray jsonArray = (JSONArray) occObject;

            for (int i = 0; i < jsonArray.length(); i++) {
                PresentsEntity presentsEntity = new PresentsEntity();
                // The entity is added before its fields are set. This is harmless because any
                // exception below makes the whole method return null, so a partly filled list is
                // never returned.
                presentsEntityList.add(presentsEntity);

                // getJSONObject throws if an element is not an object. For example
                // {"a":[{"c":"rose"},5]} throws at index 1, and the method returns null rather
                // than a one-item list.
                JSONObject occObject2 = jsonArray.getJSONObject(i);

                // Example: {"a":[{"b":1,"c":"rose","d":10,"e":2}]} gives one entity with timestamp
                // 1, name rose, price 10 and amount 2, and with user id 0 because i is absent.
                presentsEntity.setPresentsTimestamp(occObject2.optLong("b"));
                presentsEntity.setPresentsName(occObject2.optString("c"));
                presentsEntity.setPresentsPrice(occObject2.optInt("d"));
                presentsEntity.setUserId(occObject2.optInt("i"));
                presentsEntity.setPresentsAmount(occObject2.optInt("e"));
                presentsEntity.setPresentsImageId(occObject2.optString("f"));
            }
            return presentsEntityList;
        } catch (JSONException e) {
            YLog.d(TAG, "parserMyGiftHistoryList exp:" + e.toString());
            return null;
        }

    }


    /**
     * 解析我的礼物列表
     *
     * @param resp 我的礼物列表json[
     *             {
     *             b:int,//礼物id
     *             c:string,//礼物名字
     *             d:int,//礼物价格
     *             e:int,//礼物数量
     *             f:string,//礼物图片id
     *             }
     * @return 我的礼物列表实体
     */
    public synchronized static ArrayList<PresentsEntity> parserMyGiftList(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.d(TAG, "parserMyGiftList resp is null");
            return null;
        }

        try {
            ArrayList<PresentsEntity> presentsEntityList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(resp);
            Object occObject = jsonObject.opt("a");

            if (occObject == null || !(occObject instanceof JSONArray)) {
                return presentsEntityList;
            }

            JSONArray jsonArray = (JSONArray) occObject;

            for (int i = 0; i < jsonArray.length(); i++) {
                PresentsEntity presentsEntity = new PresentsEntity();
                presentsEntityList.add(presentsEntity);

                JSONObject occObject2 = jsonArray.getJSONObject(i);

                // In this list b is the gift id, not a timestamp as in the history list, and no
                // user id is read.
                presentsEntity.setPresentsId(occObject2.optInt("b"));
                presentsEntity.setPresentsName(occObject2.optString("c"));
                presentsEntity.setPresentsPrice(occObject2.optInt("d"));
                presentsEntity.setPresentsAmount(occObject2.optInt("e"));
                presentsEntity.setPresentsImageId(occObject2.optString("f"));
            }
            return presentsEntityList;
        } catch (JSONException e) {
            YLog.d(TAG, "parserMyGiftList exp:" + e.toString());
            return null;
        }

    }

    /**
     * 解析我的账单历史列表
     *
     * @param resp 我的账单历史列表json[
     *             {
     *             b:long,//时间
     *             c:int,//类型
     *             d:int,//金额
     *             e:string,//详细信息
     *             f:int//支付类型
     *             }
     * @return 我的账单历史列表实体
     */
    public synchronized static ArrayList<TransactionHistoryEntity> parserMyHistoryList(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.d(TAG, "parserMyHistoryList resp is null");
            return null;
        }

        try {
            ArrayList<TransactionHistoryEntity> entities = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(resp);
            Object occObject = jsonObject.opt("a");

            // Same contract as the gift lists: no array under a gives an empty list, while bad
            // JSON gives null.
            if (occObject == null || !(occObject instanceof JSONArray)) {
                return entities;
            }

            JSONArray jsonArray = (JSONArray) occObject;

            for (int i = 0; i < jsonArray.length(); i++) {
                TransactionHistoryEntity entity = new TransactionHistoryEntity();
                entities.add(entity);

                JSONObject occObject2 = jsonArray.getJSONObject(i);

                // The time is read with optLong, so values beyond the int range are kept whole.
                entity.setTime(occObject2.optLong("b"));
                entity.setType(occObject2.optInt("c"));
                entity.setAmount(occObject2.optInt("d"));
                entity.setContent(occObject2.optString("e"));
                entity.setPayType(occObject2.optInt("f"));
            }
            return entities;
        } catch (JSONException e) {
            YLog.d(TAG, "parserMyHistoryList exp:" + e.toString());
            return null;
        }

    }

    /**
     * 购买Vip的信息
     *
     * @param resp 购买Vip的信息json
     * @return null
     */
    public synchronized static PayEntity parserBuyVIPInfo(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.d(TAG, "parserBuyVIPInfo resp is null");
            return null;
        }

        return null;
    }


    /**
     * 打包充值信息反馈
     */
    public static String packagePayOutInfo(String orderId, int payMoney, String payId, String payKey, int payType) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The keys are a order id, b amount, c pay id, d key and e pay type, which differs
            // from the letter order of the purchase responses parsed above.
            jsonObject.put("a", orderId);
            jsonObject.put("b", payMoney);
            jsonObject.put("c", payId);
            jsonObject.put("d", payKey);
            jsonObject.put("e", payType);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "getWorkPublishBody exp:" + e.toString());
            // On failure this returns an empty string, unlike the parsers and FriendDataPackage,
            // which return null, so callers must check for "" here.
            return "";
        }
    }
}
