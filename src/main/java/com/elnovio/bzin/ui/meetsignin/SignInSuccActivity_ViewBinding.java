/*
 * Wires SignInSuccActivity's two text fields and five click handlers to the views in its layout,
 * and undoes that wiring in unbind. The constructor looks up every view by id and fails if one is
 * missing. Each click listener calls the matching activity method, and the clickable views are
 * kept in fields so unbind can detach their listeners. unbind may run only once, and afterwards
 * the activity's view fields are null.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class SignInSuccActivity_ViewBinding implements Unbinder {
    private SignInSuccActivity target;

    /**
     * Kept only so unbind can remove the listeners set here.
     */
    private View closeView;
    private View guideView;
    private View guestView;
    private View agendaView;
    private View mealView;

    public SignInSuccActivity_ViewBinding(SignInSuccActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public SignInSuccActivity_ViewBinding(final SignInSuccActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted description if the id is absent or has another type,
        // so the layout and the fields must stay in step.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
        closeView = view;
        // DebouncingOnClickListener ignores repeat taps in quick succession, so a double tap does
        // not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.guide, "method 'onGuide'");
        guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGuide();
            }
        });
        view = Utils.findRequiredView(source, R.id.guest, "method 'onGuest'");
        guestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGuest();
            }
        });
        view = Utils.findRequiredView(source, R.id.agenda, "method 'onAgenda'");
        agendaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgenda();
            }
        });
        view = Utils.findRequiredView(source, R.id.meal, "method 'onMeal'");
        mealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMeal();
            }
        });



    }

    @Override
    public void unbind() {
        SignInSuccActivity target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.tv_title = null;
        target.info = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        guideView.setOnClickListener(null);
        guideView = null;
        guestView.setOnClickListener(null);
        guestView = null;
        agendaView.setOnClickListener(null);
        agendaView = null;
        mealView.setOnClickListener(null);
        mealView = null;
    }
}
