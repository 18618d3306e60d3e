package com.luban;

import android.content.Context;

/**
 * The Luban entry point under this package name; the compression is com.dravivan.luban's, which
 * has the same API. The listener types of this package extend that package's ones.
 */
public class Luban {

    private Luban() {
    }

    public static com.dravivan.luban.Luban.Builder with(Context context) {
        return com.dravivan.luban.Luban.with(context);
    }
}
