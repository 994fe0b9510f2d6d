package androidx.cardview;

public final class R {

    public static final class attr {
        public static final int cardBackgroundColor = 2130903173;
        public static final int cardCornerRadius = 2130903174;
        public static final int cardElevation = 2130903175;
        public static final int cardMaxElevation = 2130903177;
        public static final int cardPreventCornerOverlap = 2130903178;
        public static final int cardUseCompatPadding = 2130903179;
        public static final int cardViewStyle = 2130903180;
        public static final int contentPadding = 2130903315;
        public static final int contentPaddingBottom = 2130903316;
        public static final int contentPaddingLeft = 2130903318;
        public static final int contentPaddingRight = 2130903319;
        public static final int contentPaddingTop = 2130903321;
    }

    public static final class color {
        public static final int cardview_dark_background = 2131034166;
        public static final int cardview_light_background = 2131034167;
        public static final int cardview_shadow_end_color = 2131034168;
        public static final int cardview_shadow_start_color = 2131034169;
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099733;
        public static final int cardview_default_elevation = 2131099734;
        public static final int cardview_default_radius = 2131099735;
    }

    public static final class style {
        public static final int Base_CardView = 2131886094;
        public static final int CardView = 2131886350;
        public static final int CardView_Dark = 2131886351;
        public static final int CardView_Light = 2131886352;
    }

    public static final class styleable {
        public static final int[] CardView = {
            16843071, 16843072, 2130903173, 2130903174, 2130903175,
            2130903177, 2130903178, 2130903179, 2130903315, 2130903316,
            2130903318, 2130903319, 2130903321
        };

        public static final int CardView_android_minHeight = 1; // Index 1
        public static final int CardView_android_minWidth = 0; // Index 0
        public static final int CardView_cardBackgroundColor = 2; // Index 2
        public static final int CardView_cardCornerRadius = 3; // Index 3
        public static final int CardView_cardElevation = 4; // Index 4
        public static final int CardView_cardMaxElevation = 5; // Index 5
        public static final int CardView_cardPreventCornerOverlap = 6; // Index 6
        public static final int CardView_cardUseCompatPadding = 7; // Index 7
        public static final int CardView_contentPadding = 8; // Index 8
        public static final int CardView_contentPaddingBottom = 9; // Index 9
        public static final int CardView_contentPaddingLeft = 10; // Index 10
        public static final int CardView_contentPaddingRight = 11; // Index 11
        public static final int CardView_contentPaddingTop = 12; // Index 12
    }
}
