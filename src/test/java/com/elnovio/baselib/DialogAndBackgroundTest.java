package com.elnovio.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.elnovio.baselib.widget.dialog.DialogHelper;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import support.background.extension.ExtendTextView;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package names no class, so nothing else changes): these
// tests start the SDK, which keeps its state in static fields.
@Config(application = Application.class, shadows = ShadowLXLib.class, instrumentedPackages = "sandbox.BaseLibJobs")
public class DialogAndBackgroundTest {

    /**
     * Screens' menus answer with the index of the tapped row; an alert's cancel button closes it
     * and calls only the cancel listener.
     */
    @Test
    public void menuIndexAndAlertButtons() {
        BaseLibTestSupport.startSdk();
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();

        screen.showMemu(new String[]{"拍照", "从相册选择"}, (dialog, which) -> calls.add("menu " + which));
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.item2).performClick();
        assertFalse(menu.isShowing());

        Dialog alert = new DialogHelper().showAlertTip(screen, "删除?", v -> calls.add("confirm"),
                v -> calls.add("cancel"), true);
        alert.findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(alert.isShowing());
        assertEquals(List.of("menu 1", "cancel"), calls);
    }

    /**
     * An attribute-styled text view builds its background from its XML attributes: the fill is
     * its background colour, rounded by background_corner_radius.
     */
    @Test
    public void extendViewBuildsItsBackgroundFromAttributes() {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#ff3366ff")
                .addAttribute(screen.getResources().getIdentifier("background_corner_radius", "attr",
                        screen.getPackageName()), "8px")
                .build();
        ExtendTextView view = new ExtendTextView(screen, attrs);
        assertTrue(view.getBackground() instanceof GradientDrawable);
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        assertEquals(8f, shape.getCornerRadius(), 0.01f);
        assertEquals(0xff3366ff, shape.getColor().getDefaultColor());

        AttributeSet plain = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#ff00ff00").build();
        ExtendTextView unstyled = new ExtendTextView(screen, plain);
        assertEquals(Color.GREEN, ((ColorDrawable) unstyled.getBackground()).getColor());
    }
}
