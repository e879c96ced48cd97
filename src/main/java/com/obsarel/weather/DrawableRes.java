/*
 * Exposes the weather module's drawable resource ids as public constants, each copied from the
 * R.drawable field of the same name, so callers can reach them through this class. Each constant
 * must keep exactly its resource's name, as the prefixed and unprefixed news image ids show.
 */
package com.obsarel.weather;

public final class DrawableRes {
    /**
     * Settings drawables: option button, list item background selector, and checked and unchecked
     * ticks.
     */
    public static final int obsarel_weather_setting_option_btn = R.drawable.obsarel_weather_setting_option_btn;

    public static final int obsarel_weather_setting_list_item_background_selector = R.drawable.obsarel_weather_setting_list_item_background_selector;

    public static final int obsarel_weather_setting_tick = R.drawable.obsarel_weather_setting_tick;

    public static final int obsarel_weather_setting_tick_uncheck = R.drawable.obsarel_weather_setting_tick_uncheck;

    /**
     * Pull-to-refresh graphics: circle, direction, down, line and sunshine.
     */
    public static final int obsarel_weather_pulltofresh_circle = R.drawable.obsarel_weather_pulltofresh_circle;

    public static final int obsarel_weather_pulltofresh_direction = R.drawable.obsarel_weather_pulltofresh_direction;

    public static final int obsarel_weather_pulltofresh_down = R.drawable.obsarel_weather_pulltofresh_down;

    public static final int obsarel_weather_pulltofresh_line = R.drawable.obsarel_weather_pulltofresh_line;

    public static final int obsarel_weather_pulltofresh_sunshine = R.drawable.obsarel_weather_pulltofresh_sunshine;

    public static final int obsarel_weather_cm_locker_logo = R.drawable.obsarel_weather_cm_locker_logo;

    /**
     * Vertical separator for the today and tomorrow card.
     */
    public static final int obsarel_weather_card_today_tomorrow_vertical_separator = R.drawable.obsarel_weather_card_today_tomorrow_vertical_separator;

    /**
     * Alert icons, each numbered id pointing at the drawable with the same number.
     */
    public static final int obsarel_weather_alert_icon1 = R.drawable.obsarel_weather_alert_icon1;

    public static final int obsarel_weather_alert_icon2 = R.drawable.obsarel_weather_alert_icon2;

    public static final int obsarel_weather_alert_icon3 = R.drawable.obsarel_weather_alert_icon3;

    public static final int obsarel_weather_alert_icon4 = R.drawable.obsarel_weather_alert_icon4;

    public static final int obsarel_weather_alert_icon5 = R.drawable.obsarel_weather_alert_icon5;

    public static final int obsarel_weather_alert_icon6 = R.drawable.obsarel_weather_alert_icon6;

    public static final int obsarel_weather_alert_icon7 = R.drawable.obsarel_weather_alert_icon7;

    public static final int obsarel_weather_alert_icon8 = R.drawable.obsarel_weather_alert_icon8;

    public static final int obsarel_weather_alert_icon9 = R.drawable.obsarel_weather_alert_icon9;

    public static final int obsarel_weather_alert_icon10 = R.drawable.obsarel_weather_alert_icon10;

    public static final int obsarel_weather_alert_icon11 = R.drawable.obsarel_weather_alert_icon11;

    public static final int obsarel_weather_alert_icon12 = R.drawable.obsarel_weather_alert_icon12;

    public static final int obsarel_weather_alert_icon13 = R.drawable.obsarel_weather_alert_icon13;

    public static final int obsarel_weather_alert_icon14 = R.drawable.obsarel_weather_alert_icon14;

    public static final int obsarel_weather_alert_icon15 = R.drawable.obsarel_weather_alert_icon15;

    public static final int obsarel_weather_alert_icon16 = R.drawable.obsarel_weather_alert_icon16;

    public static final int obsarel_weather_alert_icon18 = R.drawable.obsarel_weather_alert_icon18;

    public static final int obsarel_weather_alert_icon19 = R.drawable.obsarel_weather_alert_icon19;

    /**
     * Alert backgrounds, ordered from level5 down to level0.
     */
    public static final int obsarel_weather_alert_bg_level5 = R.drawable.obsarel_weather_alert_bg_level5;

    public static final int obsarel_weather_alert_bg_level4 = R.drawable.obsarel_weather_alert_bg_level4;

    public static final int obsarel_weather_alert_bg_level3 = R.drawable.obsarel_weather_alert_bg_level3;

    public static final int obsarel_weather_alert_bg_level2 = R.drawable.obsarel_weather_alert_bg_level2;

    public static final int obsarel_weather_alert_bg_level1 = R.drawable.obsarel_weather_alert_bg_level1;

    public static final int obsarel_weather_alert_bg_level0 = R.drawable.obsarel_weather_alert_bg_level0;

    /**
     * cmlocker icons: search, back, location refresh, location and setting.
     */
    public static final int obsarel_weather_cmlocker_weather_search_ico = R.drawable.obsarel_weather_cmlocker_weather_search_ico;

    public static final int obsarel_weather_cmlocker_public_back_ico = R.drawable.obsarel_weather_cmlocker_public_back_ico;

    public static final int obsarel_weather_cmlocker_weather_location_refresh = R.drawable.obsarel_weather_cmlocker_weather_location_refresh;

    public static final int obsarel_weather_cmlocker_weather_location = R.drawable.obsarel_weather_cmlocker_weather_location;

    public static final int obsarel_weather_cmlocker_weather_setting = R.drawable.obsarel_weather_cmlocker_weather_setting;

    /**
     * Real-time card PM2.5 icons in three states: smile, nor and cry.
     */
    public static final int obsarel_weather_card_real_time_weather_icon_pm25_smile = R.drawable.obsarel_weather_card_real_time_weather_icon_pm25_smile;

    public static final int obsarel_weather_card_real_time_weather_icon_pm25_nor = R.drawable.obsarel_weather_card_real_time_weather_icon_pm25_nor;

    public static final int obsarel_weather_card_real_time_weather_icon_pm25_cry = R.drawable.obsarel_weather_card_real_time_weather_icon_pm25_cry;

    /**
     * On and off states for a settings toggle.
     */
    public static final int obsarel_weather_setting_on = R.drawable.obsarel_weather_setting_on;

    public static final int obsarel_weather_setting_off = R.drawable.obsarel_weather_setting_off;

    /**
     * Tip icons for a good day, cold, hot and rain.
     */
    public static final int obsarel_weather_tips_icon_good_day = R.drawable.obsarel_weather_tips_icon_good_day;

    public static final int obsarel_weather_tips_icon_cold = R.drawable.obsarel_weather_tips_icon_cold;

    public static final int obsarel_weather_tips_icon_hot = R.drawable.obsarel_weather_tips_icon_hot;

    public static final int obsarel_weather_tips_icon_rain = R.drawable.obsarel_weather_tips_icon_rain;

    /**
     * Normal and gradient weather masks.
     */
    public static final int obsarel_weather_weather_mask_normal = R.drawable.obsarel_weather_weather_mask_normal;

    public static final int obsarel_weather_weather_mask_gradient = R.drawable.obsarel_weather_weather_mask_gradient;
    
    /**
     * Detail icons for UV, humidity, visibility and temperature.
     */
    public static final int obsarel_weather_weather_uv = R.drawable.obsarel_weather_weather_uv;

    public static final int obsarel_weather_weather_humidity = R.drawable.obsarel_weather_weather_humidity;

    public static final int obsarel_weather_weather_visibility = R.drawable.obsarel_weather_weather_visibility;

    public static final int obsarel_weather_weather_temperature = R.drawable.obsarel_weather_weather_temperature;

    /**
     * Both news_image_default and obsarel_weather_news_image_default exist as separate resources,
     * one with the prefix and one without. Each name must match its own drawable.
     */
    public static final int news_image_default = R.drawable.news_image_default;
    
    /**
     * Selector for a settings city item.
     */
    public static final int obsarel_weather_setting_city_item_selector = R.drawable.obsarel_weather_setting_city_item_selector;
    
    /**
     * Save-power button drawables: normal, selector, and pressed below.
     */
    public static final int obsarel_weather_save_power_btn_normal = R.drawable.obsarel_weather_save_power_btn_normal;
    
    public static final int obsarel_weather_save_power_btn_selector = R.drawable.obsarel_weather_save_power_btn_selector;
    
    /**
     * Weather advertisement drawable.
     */
    public static final int obsarel_weather_weather_ad = R.drawable.obsarel_weather_weather_ad;
    
    public static final int obsarel_weather_news_image_default = R.drawable.obsarel_weather_news_image_default;
    
    public static final int obsarel_weather_save_power_btn_pressed = R.drawable.obsarel_weather_save_power_btn_pressed;
}
