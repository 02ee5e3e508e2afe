/*
 * Groups attribute ids from R$attr into int arrays, one per styleable, each with companion
 * constants that give every attribute's index in its array. Passing an array to
 * obtainStyledAttributes yields a TypedArray whose positions match these indexes, so a value is
 * read with something like getInt(CircularProgressBar_cpb_sweep_speed, default). Every array lists
 * its attr ids in ascending order, which is why the index constants follow id order rather than
 * name order.
 */
package com.quanetor.danhbai;

public final class R$styleable {
    /**
     * Unlike the index ints, these arrays are not constant variables, so callers read their
     * contents at run time instead of compiling them in.
     */
    public static final int[] AdsAttrs = {2130771973, 2130771974, 2130771975};
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    /**
     * Index 0 is aviaryWheelShadowTop because its id, 2130771976, is the smallest of the four;
     * aviaryWheelLine (2130771977) is 1, aviaryWheelIndicator (2130771978) is 2 and
     * aviary_edgeStyle (2130771979) is 3.
     */
    public static final int[] AviaryWheel = {2130771976, 2130771977, 2130771978, 2130771979};
    public static final int AviaryWheel_aviaryWheelIndicator = 2;
    public static final int AviaryWheel_aviaryWheelLine = 1;
    public static final int AviaryWheel_aviaryWheelShadowTop = 0;
    public static final int AviaryWheel_aviary_edgeStyle = 3;
    /**
     * cpb_min_sweep_angle (2130771984) precedes cpb_max_sweep_angle (2130771985) in the array, so
     * min is index 4 and max is index 5 even though max sorts first by name.
     */
    public static final int[] CircularProgressBar = {2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
            2130771985, 2130771986, 2130771987};
    public static final int CircularProgressBar_cpbStyle = 0;
    public static final int CircularProgressBar_cpb_color = 1;
    public static final int CircularProgressBar_cpb_colors = 2;
    public static final int CircularProgressBar_cpb_max_sweep_angle = 5;
    public static final int CircularProgressBar_cpb_min_sweep_angle = 4;
    public static final int CircularProgressBar_cpb_rotation_speed = 7;
    public static final int CircularProgressBar_cpb_stroke_width = 3;
    public static final int CircularProgressBar_cpb_sweep_speed = 6;
    public static final int[] LoadingImageView = {2130771988, 2130771989, 2130771990};
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    public static final int[] SignInButton = {2130771991, 2130771992, 2130771993};
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] vn_clevernet_android_sdk_ClevernetView = {2130771994, 2130771995, 2130771996, 2130771997,
            2130771998, 2130771999, 2130772000};
    public static final int vn_clevernet_android_sdk_ClevernetView_animation = 6;
    public static final int vn_clevernet_android_sdk_ClevernetView_backgroundColor = 1;
    public static final int vn_clevernet_android_sdk_ClevernetView_bannerType = 4;
    public static final int vn_clevernet_android_sdk_ClevernetView_deliverOnlyText = 5;
    public static final int vn_clevernet_android_sdk_ClevernetView_secondsToRefresh = 0;
    public static final int vn_clevernet_android_sdk_ClevernetView_textColor = 3;
    public static final int vn_clevernet_android_sdk_ClevernetView_textSize = 2;
}
