package com.elnovio.bzin.ui.chat.emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * Static emotions: drawables with consecutive ids from startId, one text key each (the string-array
 * at getEmotionKeyIds().get(0)). The grid's last cell (emotionCount - 1) is the delete key.
 */
public class StaticEmotion implements IEmotion {

    private final int faceIconId;
    private final int startId;
    private final int emotionCount;
    private final List<Integer> emotionKeyIds = new ArrayList<>();

    public StaticEmotion(int faceIconId, int startId, int emotionCount, int keyArrayResId) {
        this.faceIconId = faceIconId;
        this.startId = startId;
        this.emotionCount = emotionCount;
        emotionKeyIds.add(keyArrayResId);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getFaceIconId() {
        return faceIconId;
    }

    public int getStartId() {
        return startId;
    }

    public int getEmotionCount() {
        return emotionCount;
    }

    public List getEmotionKeyIds() {
        return emotionKeyIds;
    }
}
