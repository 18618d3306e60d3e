/*
 * Scans a message for every text key of each static emotion group. Each occurrence gets an
 * ImageSpan of that emotion's drawable, sized to a square of the given size.
 */
package com.elnovio.bzin.ui.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Turns the text keys of static emotions inside a message into their pictures.
 */
public class EmotionUtil {

    public static CharSequence createRichText(String content, Context context, int size) {
        // Null content yields an empty string instead of a spannable.
        if (content == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(content);
        List<IEmotion> emotions = EmotionManager.getGiflist();
        for (IEmotion emotion : emotions) {
            // Only type 0 groups have text keys to replace; GIF groups are skipped.
            if (emotion.getType() != 0) {
                continue;
            }
            StaticEmotion staticEmotion = (StaticEmotion) emotion;
            String[] keys = context.getResources().getStringArray((Integer) staticEmotion.getEmotionKeyIds().get(0));
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                int start = content.indexOf(key);
                while (start >= 0) {
                    // Key i maps to drawable startId + i, which relies on consecutive ids. A null
                    // drawable leaves that text unchanged.
                    Drawable drawable = ContextCompat.getDrawable(context, staticEmotion.getStartId() + i);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, size, size);
                        spannable.setSpan(new ImageSpan(drawable), start, start + key.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The search resumes after the match. With key "ab" in "xabab", spans cover 1
                    // to 3 and 3 to 5.
                    start = content.indexOf(key, start + key.length());
                }
            }
        }
        return spannable;
    }
}
