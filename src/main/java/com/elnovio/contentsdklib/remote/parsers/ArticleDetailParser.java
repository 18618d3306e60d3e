/*
 * Turns an article-detail response into attachment objects and stores the raw attachment array in
 * the local article table. Both methods parse the JSON, then write the "d" array wrapped as {"d":
 * [...]} through ArticalTableManager when an article id is given. They then map each array element
 * to an ArticleFile. The second method also fills the article's own fields and attaches the list.
 * Each method returns null on empty input or malformed JSON.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.contentsdklib.local.ArticalTableManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailParser {

    public final static String TAG = "ArticleDetailParser";

    /**
     * Returns an empty list, not null, when "d" is missing or empty. For example,
     * {"d":[{"d":"f1","b":2}]} gives one ArticleFile with id "f1" and type 2, with empty strings
     * and zeros for the rest.
     */
    public static List<ArticleFile> parserArticleDetail(String articalId, String data){

        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserArticleDetail data is null! ");
            return null;
        }

        JSONObject jsonObjectTemp;
        try {

            JSONObject jsonObject=new JSONObject(data);
            JSONArray fileArray = jsonObject.optJSONArray("d");
            // The table write comes before the list is built, and it happens even when the array
            // is empty; with no article id nothing is stored. If "d" is absent, putting a null
            // value removes the key, so the stored wrapper is "{}".
            if(!TextUtils.isEmpty(articalId)){
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("d", fileArray);
                ArticalTableManager.getArticalTable().updateArticleFilesJson(articalId, jsonObject1.toString());
            }

            List<ArticleFile> files = new ArrayList<>();
            if(fileArray!=null && fileArray.length()>0){

                for(int i=0; i<fileArray.length(); i++){
                    // Each element of "d" must be a JSON object, because optJSONObject returns
                    // null for anything else.
                    jsonObjectTemp = fileArray.optJSONObject(i);
                    ArticleFile articleFile = new ArticleFile();
                    articleFile.setFileId(jsonObjectTemp.optString("d"));
                    articleFile.setFileType(jsonObjectTemp.optInt("b"));
                    articleFile.setWordContent(jsonObjectTemp.optString("c"));
                    articleFile.setVideoThumbId(jsonObjectTemp.optString("u"));
                    articleFile.setTimestamp(jsonObjectTemp.optInt("e"));
                    articleFile.setHeight(jsonObjectTemp.optInt("k"));
                    articleFile.setWidth(jsonObjectTemp.optInt("j"));

                    files.add(articleFile);
                }
            }
            return files;

        } catch (JSONException e) {
            YLog.e(TAG, "parserArticleDetail err: " + e.getMessage());
            return null;
        }
    }

    /**
     * Builds the full detail from top-level keys: title, logo, file id, publisher, counts, org id
     * and timestamp. The content id comes from the articalId argument, not from the JSON.
     */
    public static ArticleDetailWithAttach parserArticleDetail2(String articalId, String data){

        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserArticleDetail2 data is null! ");
            return null;
        }

        JSONObject jsonObjectTemp;
        try {
            ArticleDetailWithAttach articleDetailWithAttach = new ArticleDetailWithAttach();
            articleDetailWithAttach.setContentId(articalId);

            JSONObject jsonObject=new JSONObject(data);
            articleDetailWithAttach.setShowType(jsonObject.optInt("t"));
            articleDetailWithAttach.setTitle(jsonObject.optString("c"));
            articleDetailWithAttach.setLogo(jsonObject.optString("a"));
            articleDetailWithAttach.setFileId(jsonObject.optString("b"));
            articleDetailWithAttach.setPubUserName(jsonObject.optString("n"));

            articleDetailWithAttach.setReadedCount(jsonObject.optInt("h"));
            articleDetailWithAttach.setPraisedCount(jsonObject.optInt("g"));

            articleDetailWithAttach.setOrgId(jsonObject.optString("e"));
            articleDetailWithAttach.setPubUserId(jsonObject.optInt("i"));
            articleDetailWithAttach.setTimestamp(jsonObject.optLong("k"));
            JSONArray fileArray = jsonObject.optJSONArray("d");


            // This is the same storage step as in parserArticleDetail, so calling either method
            // refreshes the cached attachment JSON for this article.
            if(!TextUtils.isEmpty(articalId)){
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("d", fileArray);
                ArticalTableManager.getArticalTable().updateArticleFilesJson(articalId, jsonObject1.toString());
            }

            List<ArticleFile> files = new ArrayList<>();
            if(fileArray!=null && fileArray.length()>0) {

                for (int i = 0; i < fileArray.length(); i++) {
                    jsonObjectTemp = fileArray.optJSONObject(i);
                    ArticleFile articleFile = new ArticleFile();
                    articleFile.setFileId(jsonObjectTemp.optString("d"));
                    articleFile.setFileType(jsonObjectTemp.optInt("b"));
                    articleFile.setWordContent(jsonObjectTemp.optString("c"));
                    articleFile.setVideoThumbId(jsonObjectTemp.optString("u"));
                    articleFile.setTimestamp(jsonObjectTemp.optInt("e"));
                    articleFile.setHeight(jsonObjectTemp.optInt("k"));
                    articleFile.setWidth(jsonObjectTemp.optInt("j"));

                    files.add(articleFile);
                }
            }

            // An empty list is passed here when the article has no files.
            articleDetailWithAttach.setmAttachs(files);
            return articleDetailWithAttach;

        } catch (JSONException e) {
            YLog.e(TAG, "parserArticleDetail err: " + e.getMessage());
            return null;
        }
    }

}
