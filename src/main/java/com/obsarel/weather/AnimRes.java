/*
 * Exposes the weather module's animation resource ids as public constants, each copied from the
 * R.anim field of the same name, so callers can reach them through this class.
 */
package com.obsarel.weather;

public final class AnimRes {
    /**
     * Show and hide animations for the dialog.
     */
    public static final int obsarel_weather_dialog_show_anim = R.anim.obsarel_weather_dialog_show_anim;
    public static final int obsarel_weather_dialog_hide_anim = R.anim.obsarel_weather_dialog_hide_anim;
    /**
     * Hide and show animations for the weekly 10d card.
     */
    public static final int obsarel_weather_card_weekly_10d_animation_hide = R.anim.obsarel_weather_card_weekly_10d_animation_hide;
    public static final int obsarel_weather_card_weekly_10d_animation_show = R.anim.obsarel_weather_card_weekly_10d_animation_show;
    public static final int obsarel_weather_setting_dialog_show = R.anim.obsarel_weather_setting_dialog_show;
    /**
     * Slow rotation animation.
     */
    public static final int obsarel_weather_slow_rotate = R.anim.obsarel_weather_slow_rotate;
}
