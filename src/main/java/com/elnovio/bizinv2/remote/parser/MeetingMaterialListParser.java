/*
 * Maps the material array under key "d" of a JSON response to MeetingFileEntity objects, returned
 * through the IMeetingFileEntity interface type. An empty body, malformed JSON, or a missing or
 * empty "d" array returns null.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.entities.MeetingFileEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingMaterialListParser {

    public static List<IMeetingFileEntity> parseMeetingMaterialList(String res){
        if (TextUtils.isEmpty(res)){
            return null;
        }
        try {
            JSONObject object = new JSONObject(res);
            JSONArray materialArray = object.optJSONArray("d");
            // Declared with the interface element type so the list can be returned as
            // List<IMeetingFileEntity> without conversion.
            List<IMeetingFileEntity> fileEntities = null;
            if (materialArray != null && materialArray.length() > 0){
                fileEntities = new ArrayList<>();
                for (int i = 0;i < materialArray.length();i ++){
                    JSONObject materialObject = materialArray.optJSONObject(i);
                    MeetingFileEntity fileEntity = new MeetingFileEntity();
                    // Ids mix types here: file, meeting and summit ids are strings, while author
                    // and uploader ids are ints that default to 0.
                    fileEntity.setFileId(materialObject.optString("a"));
                    fileEntity.setFileTypeStr(materialObject.optString("b"));
                    fileEntity.setAuthorId(materialObject.optInt("c"));
                    fileEntity.setMeetingId(materialObject.optString("d"));
                    fileEntity.setFunctionType(materialObject.optInt("e"));
                    // Creation time is a long, 0 when absent.
                    fileEntity.setCreateTime(materialObject.optLong("f"));
                    fileEntity.setUploadUserId(materialObject.optInt("h"));
                    fileEntity.setSummitId(materialObject.optString("j"));
                    fileEntity.setFileName(materialObject.optString("k"));
                    fileEntity.setAuthorName(materialObject.optString("l"));
                    fileEntities.add(fileEntity);
                }
            }
            return fileEntities;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
