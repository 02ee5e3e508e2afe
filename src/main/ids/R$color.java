/*
 * Maps 47 color resource names to ids made of 0x7F0B plus an entry index, from 2131427328
 * (0x7F0B0000, entry 0) to 2131427374 (entry 46). Each field is a constant variable, so any class
 * that reads one has the number compiled into it and must be rebuilt if the value changes. Fields
 * are declared alphabetically, but the four names without a state suffix hold the highest entries.
 */
package com.quanetor.danhbai;

public final class R$color {
    public static final int colorAccent = 2131427328;
    public static final int colorPrimary = 2131427329;
    public static final int colorPrimaryDark = 2131427330;
    public static final int color_money = 2131427331;
    public static final int color_room_number = 2131427332;
    public static final int color_table_menu = 2131427333;
    public static final int color_table_menu_2 = 2131427334;
    public static final int color_text = 2131427335;
    public static final int color_text_popup = 2131427336;
    public static final int color_title_report_game = 2131427337;
    /**
     * Entry 43, which is not next to its _default, _disabled, _focused and _pressed siblings at
     * entries 10 to 13; the four unsuffixed names (common_google and common_plus, each in dark and
     * light) take entries 43 through 46.
     */
    public static final int common_google_signin_btn_text_dark = 2131427371;
    public static final int common_google_signin_btn_text_dark_default = 2131427338;
    public static final int common_google_signin_btn_text_dark_disabled = 2131427339;
    public static final int common_google_signin_btn_text_dark_focused = 2131427340;
    public static final int common_google_signin_btn_text_dark_pressed = 2131427341;
    public static final int common_google_signin_btn_text_light = 2131427372;
    public static final int common_google_signin_btn_text_light_default = 2131427342;
    public static final int common_google_signin_btn_text_light_disabled = 2131427343;
    public static final int common_google_signin_btn_text_light_focused = 2131427344;
    public static final int common_google_signin_btn_text_light_pressed = 2131427345;
    public static final int common_plus_signin_btn_text_dark = 2131427373;
    public static final int common_plus_signin_btn_text_dark_default = 2131427346;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131427347;
    public static final int common_plus_signin_btn_text_dark_focused = 2131427348;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131427349;
    public static final int common_plus_signin_btn_text_light = 2131427374;
    public static final int common_plus_signin_btn_text_light_default = 2131427350;
    public static final int common_plus_signin_btn_text_light_disabled = 2131427351;
    public static final int common_plus_signin_btn_text_light_focused = 2131427352;
    public static final int common_plus_signin_btn_text_light_pressed = 2131427353;
    public static final int cpb_default_color = 2131427354;
    public static final int free_money_shop = 2131427355;
    /**
     * gplus_color_1 to gplus_color_4 take consecutive entries 28 to 31, and pocket_color_1 to
     * pocket_color_4 take 37 to 40, so within each run color_k equals color_1 plus k minus 1.
     */
    public static final int gplus_color_1 = 2131427356;
    public static final int gplus_color_2 = 2131427357;
    public static final int gplus_color_3 = 2131427358;
    public static final int gplus_color_4 = 2131427359;
    /**
     * The five holo_*_dark names are consecutive entries 32 to 36, in alphabetical order: blue,
     * green, purple, red, yellow.
     */
    public static final int holo_blue_dark = 2131427360;
    public static final int holo_green_dark = 2131427361;
    public static final int holo_purple_dark = 2131427362;
    public static final int holo_red_dark = 2131427363;
    public static final int holo_yellow_dark = 2131427364;
    public static final int pocket_color_1 = 2131427365;
    public static final int pocket_color_2 = 2131427366;
    public static final int pocket_color_3 = 2131427367;
    public static final int pocket_color_4 = 2131427368;
    public static final int semi_transparent = 2131427369;
    public static final int title_money_shop = 2131427370;
}
