/*
 * Builds the JSON body for publishing a share: it first derives a share type from whether text and
 * files are present, then adds the text, the detail text, the file content id and one entry for
 * each attached file. A JSONException is logged and yields null.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import android.text.TextUtils;

import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleSendPkg {
    public final static String TAG = CircleSendPkg.class.getSimpleName();

    public static String getShareReqBody( String content, String detailContent,
            String fileContentId, List<CircleFile> files) {
        YLog.d(TAG, "getShareReqBody: ");
        //1:仅文字类型(无图片),2:仅图片类类型(无文字),3:文字+图片混合类型
        int shareType = 3;
        if (TextUtils.isEmpty(content))
            shareType = 2;
        // The file check runs last and overrides the text check: empty content with files gives 2,
        // text with no files gives 1, and empty content with no files also gives 1.
        if (files == null || files.size() == 0)
            shareType = 1;

        String str = null;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("t", shareType);
            if (!TextUtils.isEmpty(content)) {
                jsObj.put("c", content);
            }
            if (!TextUtils.isEmpty(detailContent)) {
                jsObj.put("p", detailContent);
            }
            // Always put. A null fileContentId drops "f" because org.json removes null values.
            jsObj.put("f", fileContentId);
            if (files != null && !files.isEmpty()) {
                JSONArray jsArr = new JSONArray();
                for (int i = 0; i < files.size(); i++) {

                    CircleFile source = files.get(i);
                    JSONObject jObj = new JSONObject();

                    // Each file entry holds its type under "t", its duration under "l" and its
                    // real file id under "a"; entries keep list order.
                    jObj.put("t",  source.getFileType());
                    jObj.put("l", source.getDuration());
                    jObj.put("a", source.getRealFileId());
                    jsArr.put(jObj);

                }
                jsObj.put("s", jsArr);
            }
            str = jsObj.toString();

        } catch (JSONException e) {
            YLog.e(TAG, "getShareReqBody exp:" + e.toString());
        }

        return str;
    }
}
