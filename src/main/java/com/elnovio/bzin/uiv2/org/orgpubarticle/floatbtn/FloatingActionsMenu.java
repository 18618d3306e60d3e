package com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.getbase.floatingactionbutton.AddFloatingActionButton;

import java.lang.reflect.Field;

/**
 * The article editor's action menu: the served com.getbase FloatingActionsMenu with the members
 * the editor also uses, the "+" button ({@link #getAddButton()}, whose click the footer takes
 * over) and an expand without animation ({@link #expandImmediately()}, for rows re-bound in a
 * list).
 */
public class FloatingActionsMenu extends com.getbase.floatingactionbutton.FloatingActionsMenu {

    public FloatingActionsMenu(Context context) {
        super(context);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The "+" button the menu creates for itself. */
    public AddFloatingActionButton getAddButton() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AddFloatingActionButton) {
                return (AddFloatingActionButton) child;
            }
        }
        return null;
    }

    /** Expands the menu and jumps straight to the end of the expand animation. */
    public void expandImmediately() {
        expand();
        try {
            Field f = com.getbase.floatingactionbutton.FloatingActionsMenu.class.getDeclaredField("mExpandAnimation");
            f.setAccessible(true);
            AnimatorSet set = (AnimatorSet) f.get(this);
            set.end();
        } catch (ReflectiveOperationException e) {
            // the animated expand above still shows the buttons
        }
    }
}
