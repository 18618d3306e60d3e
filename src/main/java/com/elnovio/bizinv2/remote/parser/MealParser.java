/*
 * Parses meal-package responses. parserMealList maps each element of array "a" to a
 * MyCardPkgEntity, and parserMealOff reads a single int under "a" into a MyCardPkgOffBean. Neither
 * method checks for an empty body, and any exception yields null.
 */
package com.elnovio.bizinv2.remote.parser;

import com.elnovio.bizinv2.entities.MyCardPkgEntity;
import com.elnovio.bizinv2.entities.MyCardPkgOffBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MealParser {

    /**
     * An empty "a" array gives an empty list. A missing "a" makes array.length() throw, and the
     * method returns null.
     */
    public static List<MyCardPkgEntity> parserMealList(String res){
        try {
            List<MyCardPkgEntity> list = new ArrayList<>();
            JSONObject object = new JSONObject(res);
            JSONArray array = new JSONArray();
            array = object.optJSONArray("a");
            for(int i = 0;i < array.length();i++){
                JSONObject mealObject = array.optJSONObject(i);
                MyCardPkgEntity mealEntity = new MyCardPkgEntity();
                mealEntity.setZhuId(mealObject.optInt("a"));
                mealEntity.setMealId(mealObject.optInt("b"));
                // Start and end times are longs, each 0 when absent.
                mealEntity.setStartTime(mealObject.optLong("d"));
                mealEntity.setEndTime(mealObject.optLong("e"));
                mealEntity.setIsUsed(mealObject.optInt("f"));
                mealEntity.setMeetName(mealObject.optString("i"));
                mealEntity.setMeetAddr(mealObject.optString("j"));
                mealEntity.setMealType(mealObject.optInt("l"));
                list.add(mealEntity);
            }

            return list;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static MyCardPkgOffBean parserMealOff(String res){
        try {
            MyCardPkgOffBean offBean = new MyCardPkgOffBean();
            JSONObject object = new JSONObject(res);
            // The off type is the raw int, 0 if "a" is absent.
            int offType = object.optInt("a");
            offBean.setOffType(offType);
            return offBean;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
