/*
 * Enumerates two modes, UP_DOWN and LEFT_RIGHT, and holds no behavior.
 */
package com.elnovio.baselib.widget;

public enum WaveMode {
        UP_DOWN, LEFT_RIGHT
}
