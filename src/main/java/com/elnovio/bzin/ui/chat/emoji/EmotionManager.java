package com.elnovio.bzin.ui.chat.emoji;

import com.elnovio.bzin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emotion groups of the chat panel, in chooser order: the static emotions (emotion001 to
 * emotion020, the delete key emotion043 in the last cell) and the GIF expressions of
 * gif_emotion_keys, shown and sent as {@code <name>_1}.
 */
public class EmotionManager {

    /** Static emotions plus the delete cell: three rows of seven. */
    static final int STATIC_COUNT = 21;

    private static List<IEmotion> giflist;

    public static synchronized List<IEmotion> getGiflist() {
        if (giflist == null) {
            List<IEmotion> list = new ArrayList<>();
            list.add(new StaticEmotion(R.drawable.emotion001, R.drawable.emotion001, STATIC_COUNT,
                R.array.static_emotion_keys));
            list.add(new GifEmotion(R.drawable.gif01_1, R.array.gif_emotion_keys, 1));
            giflist = list;
        }
        return giflist;
    }
}
