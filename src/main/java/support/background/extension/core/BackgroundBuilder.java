/*
 * Turns a view's XML attributes into its background in two steps, and attributeFromView must be
 * called before buildDrawable. attributeFromView records the view's current background and reads
 * every background_extension attribute into fields. It applies text colours and compound drawable
 * sizes to a TextView at once, and along the way fills positions, which dimension and color depend
 * on. buildDrawable then assembles the result from those fields. It starts from a state list of
 * rounded GradientDrawables, or a single one when no per-state value is set. That result may then
 * be wrapped in a RippleDrawable, and optionally layered over an offset shadow shape.
 */
package support.background.extension.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import support.background.extension.R;

/**
 * Builds a view's background from the background_extension attributes of its XML tag.
 * <p>
 * The fill colour of the normal state is the view's own android:background colour; the
 * background_state_* colours fill the pressed/checked/disabled states, background_stroke_* draw
 * the outline per state, background_corner_radius* round the corners, background_shadow_* add a
 * shadow below the shape and background_state_pressed_ripple turns the press into a ripple.
 * On a TextView the text_*_color attributes give the text colour per state and
 * compound_drawable_width/height size its compound drawables.
 * A view with none of the shape attributes keeps its own background.
 */
public class BackgroundBuilder {

    /**
     * The marker is kept in float fields; float represents -2^31 exactly, so the equality tests
     * work. A dimension whose real value is exactly this number would be read as unset.
     */
    private static final int UNSET = Integer.MIN_VALUE;

    /**
     * Returned unchanged by buildDrawable when no shape attribute is present.
     */
    private Drawable originalBackground;
    /**
     * Null unless the background is a plain ColorDrawable; a null fill leaves the shapes unfilled.
     */
    private Integer normalColor;

    /**
     * Per-corner radii fall back to this value in shape(), or to 0 when it is unset too.
     */
    private float cornerRadius = UNSET;
    private float cornerRadiusTl = UNSET;
    private float cornerRadiusTr = UNSET;
    private float cornerRadiusBl = UNSET;
    private float cornerRadiusBr = UNSET;

    private Integer pressedColor;
    private Integer checkedColor;
    private Integer disableColor;
    private Integer rippleColor;

    /**
     * 0 means no outline, even when stroke colours are set.
     */
    private int strokeWidth = 0;
    private Integer strokeColor;
    private Integer strokePressed;
    private Integer strokeChecked;
    private Integer strokeDisable;
    private float strokeDashWidth = 0;
    private float strokeDashGap = 0;

    private Integer shadowColor;
    private float shadowRadius = 0;
    private float shadowOffsetX = 0;
    private float shadowOffsetY = 0;

    /**
     * Only corners, state fills, a ripple, a positive stroke width or a shadow colour set this.
     * Stroke colours alone do not, and a shadow colour with radius 0 sets it but produces no
     * shadow layer.
     */
    private boolean hasShapeAttribute = false;

    /**
     * The background_extension attribute names, in the order of the R.styleable indices. The
     * attribute ids are looked up by name in the app's resources, because the ids written into
     * this package's R are not the ones the app's resource table gives these attributes.
     */
    private static final String[] ATTR_NAMES = {
            "background_corner_radius",
            "background_corner_radius_bl",
            "background_corner_radius_br",
            "background_corner_radius_tl",
            "background_corner_radius_tr",
            "background_shadow_color",
            "background_shadow_offset_x",
            "background_shadow_offset_y",
            "background_shadow_radius",
            "background_state_checked",
            "background_state_disable",
            "background_state_pressed",
            "background_state_pressed_ripple",
            "background_stroke_checked",
            "background_stroke_color",
            "background_stroke_dash_gap",
            "background_stroke_dash_width",
            "background_stroke_disable",
            "background_stroke_pressed",
            "background_stroke_width",
            "compound_drawable_align_to_text",
            "compound_drawable_height",
            "compound_drawable_width",
            "text_checked_color",
            "text_disable_color",
            "text_pressed_color"
    };

    /**
     * For each R.styleable index, its position in the sorted id array passed to
     * obtainStyledAttributes; -1 when the app's resources do not declare the attribute.
     */
    private int[] positions;

    public BackgroundBuilder attributeFromView(View view, AttributeSet attrs) {
        originalBackground = view.getBackground();
        // Only a plain colour background provides the normal-state fill.
        if (originalBackground instanceof ColorDrawable) {
            normalColor = ((ColorDrawable) originalBackground).getColor();
        }

        // resolveStyleable also fills positions, which every dimension and color call below reads,
        // so it has to run first.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, resolveStyleable(view.getContext()));
        try {
            cornerRadius = dimension(a, R.styleable.background_extension_background_corner_radius);
            cornerRadiusTl = dimension(a, R.styleable.background_extension_background_corner_radius_tl);
            cornerRadiusTr = dimension(a, R.styleable.background_extension_background_corner_radius_tr);
            cornerRadiusBl = dimension(a, R.styleable.background_extension_background_corner_radius_bl);
            cornerRadiusBr = dimension(a, R.styleable.background_extension_background_corner_radius_br);

            pressedColor = color(a, R.styleable.background_extension_background_state_pressed);
            checkedColor = color(a, R.styleable.background_extension_background_state_checked);
            disableColor = color(a, R.styleable.background_extension_background_state_disable);
            rippleColor = color(a, R.styleable.background_extension_background_state_pressed_ripple);

            float width = dimension(a, R.styleable.background_extension_background_stroke_width);
            // getDimension returns pixels; rounding gives the int width that setStroke takes, and
            // an absent value becomes 0.
            strokeWidth = width == UNSET ? 0 : Math.round(width);
            strokeColor = color(a, R.styleable.background_extension_background_stroke_color);
            strokePressed = color(a, R.styleable.background_extension_background_stroke_pressed);
            strokeChecked = color(a, R.styleable.background_extension_background_stroke_checked);
            strokeDisable = color(a, R.styleable.background_extension_background_stroke_disable);
            float dashWidth = dimension(a, R.styleable.background_extension_background_stroke_dash_width);
            strokeDashWidth = dashWidth == UNSET ? 0 : dashWidth;
            float dashGap = dimension(a, R.styleable.background_extension_background_stroke_dash_gap);
            strokeDashGap = dashGap == UNSET ? 0 : dashGap;

            shadowColor = color(a, R.styleable.background_extension_background_shadow_color);
            float radius = dimension(a, R.styleable.background_extension_background_shadow_radius);
            shadowRadius = radius == UNSET ? 0 : radius;
            float offsetX = dimension(a, R.styleable.background_extension_background_shadow_offset_x);
            shadowOffsetX = offsetX == UNSET ? 0 : offsetX;
            float offsetY = dimension(a, R.styleable.background_extension_background_shadow_offset_y);
            shadowOffsetY = offsetY == UNSET ? 0 : offsetY;

            hasShapeAttribute = cornerRadius != UNSET || cornerRadiusTl != UNSET || cornerRadiusTr != UNSET
                    || cornerRadiusBl != UNSET || cornerRadiusBr != UNSET
                    || pressedColor != null || checkedColor != null || disableColor != null
                    || rippleColor != null || strokeWidth > 0 || shadowColor != null;

            // Text attributes are read here, inside the try, because the TypedArray cannot be read
            // after recycle.
            if (view instanceof TextView) {
                applyText((TextView) view, a);
            }
        } finally {
            // Recycle only after every read.
            a.recycle();
        }
        return this;
    }

    public Drawable buildDrawable() {
        if (!hasShapeAttribute) {
            return originalBackground;
        }

        Drawable content;
        // A state list is built only when some state has its own fill or stroke; otherwise one
        // shape serves every state.
        if (pressedColor != null || checkedColor != null || disableColor != null
                || strokePressed != null || strokeChecked != null || strokeDisable != null) {
            StateListDrawable states = new StateListDrawable();
            // StateListDrawable uses the first entry whose states match, so the order of addState
            // calls sets priority: disabled, then pressed, then checked or selected, then the
            // default. Each missing state value falls back to the normal fill or stroke; for
            // example, strokeDisable alone gives normalColor with strokeDisable.
            if (disableColor != null || strokeDisable != null) {
                states.addState(new int[]{-android.R.attr.state_enabled},
                        shape(or(disableColor, normalColor), or(strokeDisable, strokeColor)));
            }
            // When a ripple is set, the press is shown by the RippleDrawable instead of a pressed
            // entry.
            if (rippleColor == null && (pressedColor != null || strokePressed != null)) {
                states.addState(new int[]{android.R.attr.state_pressed},
                        shape(or(pressedColor, normalColor), or(strokePressed, strokeColor)));
            }
            if (checkedColor != null || strokeChecked != null) {
                states.addState(new int[]{android.R.attr.state_checked},
                        shape(or(checkedColor, normalColor), or(strokeChecked, strokeColor)));
                states.addState(new int[]{android.R.attr.state_selected},
                        shape(or(checkedColor, normalColor), or(strokeChecked, strokeColor)));
            }
            // The empty state set matches everything, so it must be added last.
            states.addState(new int[]{}, shape(normalColor, strokeColor));
            content = states;
        } else {
            content = shape(normalColor, strokeColor);
        }

        if (rippleColor != null) {
            // The opaque mask uses the same corners and no stroke, so the ripple stays inside the
            // shape.
            content = new RippleDrawable(ColorStateList.valueOf(rippleColor), content, shape(0xFFFFFFFF, null));
        }

        // The shadow is a solid copy of the shape under the content, not a blur.
        if (shadowColor != null && shadowRadius > 0) {
            GradientDrawable shadow = shape(shadowColor, null);
            int inset = Math.round(shadowRadius);
            LayerDrawable layers = new LayerDrawable(new Drawable[]{shadow, content});
            // Example: radius 8, offsetX 2, offsetY 4 inset the shadow by 10, 12, 6 and 4 (left,
            // top, right, bottom). The content is inset 8 on every side, so the shadow shows 2 px
            // to the right and 4 px below it.
            layers.setLayerInset(0, Math.round(inset + shadowOffsetX), Math.round(inset + shadowOffsetY),
                    Math.round(inset - shadowOffsetX), Math.round(inset - shadowOffsetY));
            layers.setLayerInset(1, inset, inset, inset, inset);
            return layers;
        }
        return content;
    }

    private GradientDrawable shape(Integer fillColor, Integer outlineColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (fillColor != null) {
            drawable.setColor(fillColor);
        }
        // A dash width of 0 draws a solid line.
        if (strokeWidth > 0 && outlineColor != null) {
            drawable.setStroke(strokeWidth, outlineColor, strokeDashWidth, strokeDashGap);
        }
        // setCornerRadii takes x/y pairs clockwise from top-left: tl, tr, br, bl. With radius 8
        // and tl 0 the array is {0,0,8,8,8,8,8,8}.
        if (cornerRadiusTl != UNSET || cornerRadiusTr != UNSET || cornerRadiusBl != UNSET || cornerRadiusBr != UNSET) {
            float base = cornerRadius == UNSET ? 0 : cornerRadius;
            float tl = cornerRadiusTl == UNSET ? base : cornerRadiusTl;
            float tr = cornerRadiusTr == UNSET ? base : cornerRadiusTr;
            float br = cornerRadiusBr == UNSET ? base : cornerRadiusBr;
            float bl = cornerRadiusBl == UNSET ? base : cornerRadiusBl;
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else if (cornerRadius != UNSET) {
            drawable.setCornerRadius(cornerRadius);
        }
        return drawable;
    }

    private void applyText(TextView textView, TypedArray a) {
        Integer textPressed = color(a, R.styleable.background_extension_text_pressed_color);
        Integer textChecked = color(a, R.styleable.background_extension_text_checked_color);
        Integer textDisable = color(a, R.styleable.background_extension_text_disable_color);
        if (textPressed != null || textChecked != null || textDisable != null) {
            // The default entry uses the colour the TextView shows now, taken from its own text
            // colour attributes.
            int normal = textView.getCurrentTextColor();
            // Parallel lists in the same priority order as the background states, turned into
            // arrays for ColorStateList.
            List<int[]> states = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            if (textDisable != null) {
                states.add(new int[]{-android.R.attr.state_enabled});
                colors.add(textDisable);
            }
            if (textPressed != null) {
                states.add(new int[]{android.R.attr.state_pressed});
                colors.add(textPressed);
            }
            if (textChecked != null) {
                states.add(new int[]{android.R.attr.state_checked});
                colors.add(textChecked);
                states.add(new int[]{android.R.attr.state_selected});
                colors.add(textChecked);
            }
            states.add(new int[]{});
            colors.add(normal);
            int[] colorArray = new int[colors.size()];
            for (int i = 0; i < colorArray.length; i++) {
                colorArray[i] = colors.get(i);
            }
            textView.setTextColor(new ColorStateList(states.toArray(new int[0][]), colorArray));
        }

        float width = dimension(a, R.styleable.background_extension_compound_drawable_width);
        float height = dimension(a, R.styleable.background_extension_compound_drawable_height);
        // A side that is not given keeps the drawable's intrinsic size, so the aspect ratio is not
        // preserved; width 24 on a 48 x 32 icon gives 24 x 32.
        if (width != UNSET || height != UNSET) {
            Drawable[] drawables = textView.getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable == null) {
                    continue;
                }
                int w = width != UNSET ? Math.round(width) : drawable.getIntrinsicWidth();
                int h = height != UNSET ? Math.round(height) : drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, w, h);
            }
            // getCompoundDrawables returns left, top, right, bottom. setCompoundDrawables keeps
            // the bounds just set, unlike the WithIntrinsicBounds variant.
            textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * The ids of the declared attributes, sorted as obtainStyledAttributes needs them; fills
     * positions.
     */
    private int[] resolveStyleable(Context context) {
        // Precondition: ATTR_NAMES lists the names in the same index order as
        // R.styleable.background_extension.
        int count = R.styleable.background_extension.length;
        long[] idAndIndex = new long[count];
        int found = 0;
        for (int index = 0; index < count; index++) {
            // getIdentifier returns 0 when the app declares no such attribute, and that index is
            // then skipped.
            int id = context.getResources().getIdentifier(ATTR_NAMES[index], "attr", context.getPackageName());
            if (id != 0) {
                // The id goes in the high 32 bits and the styleable index in the low bits. App
                // resource ids start with 0x7f and are positive, so sorting the longs sorts by id.
                idAndIndex[found++] = ((long) id << 32) | index;
            }
        }
        // obtainStyledAttributes needs the attribute ids in ascending order.
        Arrays.sort(idAndIndex, 0, found);
        int[] ids = new int[found];
        positions = new int[count];
        Arrays.fill(positions, -1);
        for (int i = 0; i < found; i++) {
            ids[i] = (int) (idAndIndex[i] >>> 32);
            // The int cast keeps the low bits, the styleable index. If the tl attribute (index 3)
            // has the smallest id, positions[3] becomes 0.
            positions[(int) idAndIndex[i]] = i;
        }
        return ids;
    }

    private static Integer or(Integer value, Integer fallback) {
        return value != null ? value : fallback;
    }

    private float dimension(TypedArray a, int index) {
        int position = positions[index];
        // Returns UNSET when the attribute is not declared or not written in the tag.
        return position >= 0 && a.hasValue(position) ? a.getDimension(position, 0) : UNSET;
    }

    private Integer color(TypedArray a, int index) {
        int position = positions[index];
        return position >= 0 && a.hasValue(position) ? a.getColor(position, 0) : null;
    }
}
