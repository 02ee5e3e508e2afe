/*
 * Assigns int ids to 33 custom attribute names, each being 0x7F01 followed by a 16-bit entry
 * index: 2130771968 is 0x7F010000, so entries run from 0 up to 32 (2130772000). R$styleable
 * repeats these same numbers inside its arrays, so the two tables must agree value for value.
 * Fields are listed by name, not by id.
 */
package com.quanetor.danhbai;

public final class R$attr {
    public static final int adSize = 2130771973;
    public static final int adSizes = 2130771974;
    public static final int adUnitId = 2130771975;
    public static final int animation = 2130772000;
    /**
     * Entry 0 is the lowest attr id; names declared ahead of it, such as adSize at entry 5,
     * adSizes at 6 and adUnitId at 7, show that file order is alphabetical rather than numeric.
     */
    public static final int aviaryBottomBarOptionPanelContainerStyle = 2130771968;
    public static final int aviaryEdgeEffectDefaultStyle = 2130771969;
    public static final int aviarySymbolMinusStyle = 2130771970;
    public static final int aviarySymbolPlusStyle = 2130771971;
    public static final int aviaryWheelIndicator = 2130771978;
    public static final int aviaryWheelLine = 2130771977;
    public static final int aviaryWheelShadowTop = 2130771976;
    public static final int aviaryWheelStyle = 2130771972;
    public static final int aviary_edgeStyle = 2130771979;
    public static final int backgroundColor = 2130771995;
    public static final int bannerType = 2130771998;
    public static final int buttonSize = 2130771991;
    public static final int circleCrop = 2130771990;
    public static final int colorScheme = 2130771992;
    public static final int cpbStyle = 2130771980;
    public static final int cpb_color = 2130771981;
    public static final int cpb_colors = 2130771982;
    public static final int cpb_max_sweep_angle = 2130771985;
    public static final int cpb_min_sweep_angle = 2130771984;
    public static final int cpb_rotation_speed = 2130771987;
    public static final int cpb_stroke_width = 2130771983;
    public static final int cpb_sweep_speed = 2130771986;
    public static final int deliverOnlyText = 2130771999;
    public static final int imageAspectRatio = 2130771989;
    public static final int imageAspectRatioAdjust = 2130771988;
    public static final int scopeUris = 2130771993;
    public static final int secondsToRefresh = 2130771994;
    public static final int textColor = 2130771997;
    public static final int textSize = 2130771996;
}
