/*
 * LinearLayout whose background drawable is built by BackgroundBuilder from the attributes it is
 * inflated with.
 */
package support.background.extension;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import support.background.extension.core.BackgroundBuilder;

public class ExtendLinearLayout extends LinearLayout {

    public ExtendLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Built after super so this replaces any background the superclass applied.
        Drawable background = new BackgroundBuilder()
                .attributeFromView(this, attrs)
                .buildDrawable();
        setBackground(background);
    }
}
