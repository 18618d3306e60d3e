package com.elnovio.bzin.ui.chat.emoji;

/**
 * One group of the emotion panel: type 0 static emotions inserted as text, type 1 GIF expressions
 * sent as their own messages.
 */
public interface IEmotion {

    int getType();

    /** Drawable shown on the group's chooser tab. */
    int getFaceIconId();
}
