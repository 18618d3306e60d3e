package support.background.extension;

public final class R {
    private R() { }

    public static final class attr {
        private attr() { }

        public static final int background_corner_radius = 0x7f040042;
        public static final int background_corner_radius_bl = 0x7f040043;
        public static final int background_corner_radius_br = 0x7f040044;
        public static final int background_corner_radius_tl = 0x7f040045;
        public static final int background_corner_radius_tr = 0x7f040046;
        public static final int background_shadow_color = 0x7f040047;
        public static final int background_shadow_offset_x = 0x7f040048;
        public static final int background_shadow_offset_y = 0x7f040049;
        public static final int background_shadow_radius = 0x7f04004a;
        public static final int background_state_checked = 0x7f04004b;
        public static final int background_state_disable = 0x7f04004c;
        public static final int background_state_pressed = 0x7f04004d;
        public static final int background_state_pressed_ripple = 0x7f04004e;
        public static final int background_stroke_checked = 0x7f04004f;
        public static final int background_stroke_color = 0x7f040050;
        public static final int background_stroke_dash_gap = 0x7f040051;
        public static final int background_stroke_dash_width = 0x7f040052;
        public static final int background_stroke_disable = 0x7f040053;
        public static final int background_stroke_pressed = 0x7f040054;
        public static final int background_stroke_width = 0x7f040055;
        public static final int compound_drawable_align_to_text = 0x7f0400cc;
        public static final int compound_drawable_height = 0x7f0400cd;
        public static final int compound_drawable_width = 0x7f0400ce;
        public static final int text_checked_color = 0x7f040355;
        public static final int text_disable_color = 0x7f040356;
        public static final int text_pressed_color = 0x7f040357;
    }

    public static final class styleable {
        private styleable() { }

        public static final int[] background_extension = {
                0x7f040042, 0x7f040043, 0x7f040044, 0x7f040045,
                0x7f040046, 0x7f040047, 0x7f040048, 0x7f040049,
                0x7f04004a, 0x7f04004b, 0x7f04004c, 0x7f04004d,
                0x7f04004e, 0x7f04004f, 0x7f040050, 0x7f040051,
                0x7f040052, 0x7f040053, 0x7f040054, 0x7f040055,
                0x7f0400cc, 0x7f0400cd, 0x7f0400ce, 0x7f040355,
                0x7f040356, 0x7f040357
        };
        public static final int background_extension_background_corner_radius = 0;
        public static final int background_extension_background_corner_radius_bl = 1;
        public static final int background_extension_background_corner_radius_br = 2;
        public static final int background_extension_background_corner_radius_tl = 3;
        public static final int background_extension_background_corner_radius_tr = 4;
        public static final int background_extension_background_shadow_color = 5;
        public static final int background_extension_background_shadow_offset_x = 6;
        public static final int background_extension_background_shadow_offset_y = 7;
        public static final int background_extension_background_shadow_radius = 8;
        public static final int background_extension_background_state_checked = 9;
        public static final int background_extension_background_state_disable = 10;
        public static final int background_extension_background_state_pressed = 11;
        public static final int background_extension_background_state_pressed_ripple = 12;
        public static final int background_extension_background_stroke_checked = 13;
        public static final int background_extension_background_stroke_color = 14;
        public static final int background_extension_background_stroke_dash_gap = 15;
        public static final int background_extension_background_stroke_dash_width = 16;
        public static final int background_extension_background_stroke_disable = 17;
        public static final int background_extension_background_stroke_pressed = 18;
        public static final int background_extension_background_stroke_width = 19;
        public static final int background_extension_compound_drawable_align_to_text = 20;
        public static final int background_extension_compound_drawable_height = 21;
        public static final int background_extension_compound_drawable_width = 22;
        public static final int background_extension_text_checked_color = 23;
        public static final int background_extension_text_disable_color = 24;
        public static final int background_extension_text_pressed_color = 25;
    }
}
