package com.kongzue.dialogxmaterialyou;

public final class R {
    public static final class color {
        public static final int dialogxMaterialYouBkgDark = 2131034215;
        public static final int dialogxMaterialYouBkgLight = 2131034216;
    }

    public static final class drawable {
        public static final int button_dialogx_material_you_light = 2131165281;
        public static final int button_dialogx_material_you_night = 2131165282;
        public static final int rect_dialogx_low_api_material_you_button_press = 2131165386;
        public static final int rect_dialogx_low_api_material_you_button_press_night = 2131165387;
        public static final int rect_dialogx_material_you_bkg_light = 2131165403;
        public static final int rect_dialogx_material_you_bkg_night = 2131165404;
        public static final int rect_dialogx_material_you_bottom_bkg_light = 2131165405;
        public static final int rect_dialogx_material_you_bottom_bkg_night = 2131165406;
        public static final int rect_dialogx_material_you_button_light_forword = 2131165407;
        public static final int rect_dialogx_material_you_button_night_forword = 2131165408;
        public static final int rect_dialogx_material_you_dialogtap = 2131165409;
        public static final int rect_dialogx_material_you_dialogtap_night = 2131165410;
        public static final int rect_dialogx_material_you_popmenu_bkg = 2131165411;
        public static final int rect_dialogx_material_you_popmenu_bkg_night = 2131165412;
        public static final int rect_dialogx_material_you_popnotification_bkg = 2131165413;
        public static final int rect_dialogx_material_you_popnotification_bkg_night = 2131165414;
        public static final int rect_dialogx_material_you_poptip_bkg = 2131165415;
        public static final int rect_dialogx_material_you_poptip_bkg_night = 2131165416;
    }

    public static final class id {
        public static final int bkg = 2131296378;
        public static final int box_bkg = 2131296397;
        public static final int box_body = 2131296398;
        public static final int box_button = 2131296399;
        public static final int box_content = 2131296400;
        public static final int box_custom = 2131296401;
        public static final int box_list = 2131296404;
        public static final int box_root = 2131296406;
        public static final int btn_selectNegative = 2131296409;
        public static final int btn_selectOther = 2131296410;
        public static final int btn_selectPositive = 2131296411;
        public static final int img_dialogx_pop_icon = 2131296600;
        public static final int img_tab = 2131296601;
        public static final int img_zoom_activity = 2131296602;
        public static final int listMenu = 2131296669;
        public static final int scrollView = 2131296850;
        public static final int space_other_button = 2131296897;
        public static final int txt_dialog_tip = 2131297047;
        public static final int txt_dialog_title = 2131297048;
        public static final int txt_dialogx_button = 2131297049;
        public static final int txt_dialogx_pop_message = 2131297051;
        public static final int txt_dialogx_pop_text = 2131297052;
        public static final int txt_dialogx_pop_title = 2131297053;
        public static final int txt_input = 2131297055;
    }

    public static final class layout {
        public static final int layout_dialogx_bottom_material_you = 2131492956;
        public static final int layout_dialogx_bottom_material_you_dark = 2131492957;
        public static final int layout_dialogx_fullscreen_material_you = 2131492962;
        public static final int layout_dialogx_fullscreen_material_you_dark = 2131492963;
        public static final int layout_dialogx_material_you = 2131492966;
        public static final int layout_dialogx_material_you_dark = 2131492967;
        public static final int layout_dialogx_popmenu_material_you = 2131492970;
        public static final int layout_dialogx_popmenu_material_you_dark = 2131492971;
        public static final int layout_dialogx_popnotification_material_you = 2131492974;
        public static final int layout_dialogx_popnotification_material_you_dark = 2131492975;
        public static final int layout_dialogx_poptip_material_you = 2131492978;
        public static final int layout_dialogx_poptip_material_you_dark = 2131492979;
    }

    public static final class style {
        public static final int DialogXCompatThemeLight = 2131886354;
        public static final int DialogXCompatThemeNight = 2131886355;
    }
}
