package com.elnovio.bzin.ui.chat.emoji;

import android.content.Context;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

import java.util.ArrayList;
import java.util.List;

/**
 * The emotion groups of the chat panel, in chooser order, looked up by name: the static emotions
 * (drawables emotion001 to emotion020 with consecutive ids, their texts in string-array
 * static_emotion_keys, the delete key emotion043 in the last cell) and the GIF expressions named
 * in string-array gif_emotion_keys, shown and sent as {@code <name>_1} (chooser icon gif01_1).
 */
public class EmotionManager {

    /** Static emotions plus the delete cell: three rows of seven. */
    static final int STATIC_COUNT = 21;

    private static List<IEmotion> giflist;

    public static synchronized List<IEmotion> getGiflist() {
        if (giflist == null) {
            int first = YResource.getDrawableId("emotion001");
            List<IEmotion> list = new ArrayList<>();
            list.add(new StaticEmotion(first, first, STATIC_COUNT, arrayId("static_emotion_keys")));
            list.add(new GifEmotion(YResource.getDrawableId("gif01_1"), arrayId("gif_emotion_keys"), 1));
            giflist = list;
        }
        return giflist;
    }

    private static int arrayId(String name) {
        Context context = YueyunClient.getInstance().getAppContext();
        return context.getResources().getIdentifier(name, "array", context.getPackageName());
    }
}
