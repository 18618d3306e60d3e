package com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The article editor's action button: the served com.getbase floating action button, kept in this
 * package because the editor's layouts and bindings name it here.
 */
public class FloatingActionButton extends com.getbase.floatingactionbutton.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
