package com.elnovio.businesscirclelib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole posts: {q: [{d: circleId, i: publisher, t: pubTime, c: title, e: 1 has detail text,
 * p?: detail text, f?: id of the text file with the rest, s?: [{t: fileType, l: duration,
 * a: fileId}], h?: forwarded article's title, l?: its url, n?: its logo, k?: its id,
 * z: praise count, m: comment count}]}.
 */
public class CircleListParser {

    private static final String TAG = CircleListParser.class.getSimpleName();

    /** The posts; null when unreadable. */
    public static List<CircleEntity> parseCircleList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            List<CircleEntity> list = new ArrayList<>();
            JSONArray jsArr = new JSONObject(json).optJSONArray("q");
            if (jsArr != null) {
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject item = jsArr.optJSONObject(i);
                    CircleEntity entity = new CircleEntity();
                    entity.setCircleId(item.optString("d"));
                    entity.setPubUserId(item.optInt("i"));
                    entity.setPubTime(item.optLong("t"));
                    entity.setCircleTitle(item.optString("c"));
                    entity.setHasContent(item.optInt("e") == 1);
                    entity.setDetailContent(item.optString("p"));
                    entity.setFileContentId(item.optString("f"));
                    entity.setContentTitle(item.optString("h"));
                    entity.setLinkUrl(item.optString("l"));
                    entity.setPicLogo(item.optString("n"));
                    entity.setContentId(item.optString("k"));
                    entity.setPariseCount(item.optInt("z"));
                    entity.setCommentCount(item.optInt("m"));
                    List<CircleFile> files = new ArrayList<>();
                    JSONArray fileArr = item.optJSONArray("s");
                    if (fileArr != null) {
                        for (int j = 0; j < fileArr.length(); j++) {
                            JSONObject fileObj = fileArr.optJSONObject(j);
                            CircleFile file = new CircleFile();
                            file.setFileType(fileObj.optInt("t"));
                            file.setDuration(fileObj.optInt("l"));
                            file.setRealFileId(fileObj.optString("a"));
                            files.add(file);
                        }
                    }
                    entity.setAttaths(files);
                    entity.setHasAttachs(!files.isEmpty());
                    list.add(entity);
                }
            }
            return list;
        } catch (JSONException e) {
            YLog.e(TAG, "parseCircleList exp:" + e);
        }
        return null;
    }
}
