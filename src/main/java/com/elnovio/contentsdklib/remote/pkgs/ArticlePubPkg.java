/*
 * Builds JSON request bodies for publishing an article. The list-based createReqArticalPub and
 * createContents encode each content segment the same way: file type "b", word "c", file id "d",
 * duration "e", picture width "j", height "k", plus the video thumbnail's file id under "u" when
 * there is one. The list variant nests those segments under "d" beside the article fields, while
 * createContents returns only {"d":[...]}. The other createReqArticalPub overload sends one file
 * id instead of a segment list.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticlePubPkg {

    /**
     * Top-level keys are content type "t", title "c", logo id "a", segments "d", article type "k",
     * org id "e", org name "f" and publisher nick "n". Only JSONException is caught, so a null
     * list throws NullPointerException straight to the caller.
     */
    public static String createReqArticalPub(int contentType, String title, String logoId,
                                             List<? extends FileParam> fileParamList, int articleType,
                                             String orgId, String orgName, String publisherNick) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("t", contentType);
            jObj.put("c", title);
            jObj.put("a", logoId);
            JSONArray jArray = new JSONArray();
            for (FileParam fileParam : fileParamList) {
                JSONObject obj = new JSONObject();
                // The parameter type only promises FileParam, so every element must really be an
                // OrgPublishFileParam. Any other element raises a ClassCastException that the
                // JSONException handler does not catch.
                OrgPublishFileParam publishFileParam = (OrgPublishFileParam) fileParam;
                obj.put("b", publishFileParam.getFileType());
                obj.put("c", publishFileParam.getWord());
                obj.put("d", publishFileParam.getFileId());
                obj.put("e", publishFileParam.getDuration());
                obj.put("j", publishFileParam.getPicW());
                obj.put("k", publishFileParam.getPicH());
                // Without a thumbnail the "u" key is absent rather than set to null.
                if(publishFileParam.getVideoThumbFileParam() != null){
                    obj.put("u", publishFileParam.getVideoThumbFileParam().getFileId());
                }
                jArray.put(obj);
            }
            jObj.put("d", jArray);
            jObj.put("k", articleType);
            jObj.put("e", orgId);
            jObj.put("f", orgName);
            jObj.put("n", publisherNick);
            return jObj.toString();
        } catch (JSONException ae) {
            ae.printStackTrace();
        }
        return null;
    }

    public static String createContents(List<OrgPublishFileParam> contents) {

        // A null or empty list returns null before any JSON is built, the same result as a JSON
        // failure.
        if (contents != null && contents.size() > 0) {
            JSONObject contsObj = new JSONObject();

            try {
                JSONArray contArray = new JSONArray();

                for (int i = 0; i < contents.size(); ++i) {
                    OrgPublishFileParam contSeg = contents.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("b", contSeg.getFileType());
                    obj.put("c", contSeg.getWord());
                    obj.put("d", contSeg.getFileId());
                    obj.put("e", contSeg.getDuration());
                    obj.put("j", contSeg.getPicW());
                    obj.put("k", contSeg.getPicH());
                    if(contSeg.getVideoThumbFileParam() != null){
                        obj.put("u", contSeg.getVideoThumbFileParam().getFileId());
                    }
                    contArray.put(obj);
                }

                if (contents != null && !contents.isEmpty()) {
                    contsObj.put("d", contArray);
                }

                return contsObj.toString();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    /**
     * This variant has no file list and carries the uploaded content file's id under "b". A null
     * string argument leaves its key out of the JSON.
     */
    public static String createReqArticalPub(int contentType, String title, String logoId, String fileId, int articleType, String orgId, String orgName, String publisherNick) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("t", contentType);
            jObj.put("c", title);
            jObj.put("a", logoId);
            jObj.put("b",fileId);
            jObj.put("k", articleType);
            jObj.put("e", orgId);
            jObj.put("f", orgName);
            jObj.put("n", publisherNick);
            return jObj.toString();
        } catch (JSONException ae) {
            ae.printStackTrace();
        }
        return null;
    }
}
