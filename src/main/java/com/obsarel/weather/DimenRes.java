/*
 * Exposes the weather module's dimension resource ids as public constants, each copied from the
 * R.dimen field of the same name, so callers can reach them through this class.
 */
package com.obsarel.weather;

public final class DimenRes {
    /**
     * This id and the four after it cover the settings main title: its height and the left and
     * right margins of the back arrow and of the title.
     */
    public static final int obsarel_weather_dimen_setting_main_title_height = R.dimen.obsarel_weather_dimen_setting_main_title_height;
    public static final int obsarel_weather_dimen_setting_main_back_arrow_left_margin = R.dimen.obsarel_weather_dimen_setting_main_back_arrow_left_margin;
    public static final int obsarel_weather_dimen_setting_main_back_arrow_right_margin = R.dimen.obsarel_weather_dimen_setting_main_back_arrow_right_margin;
    public static final int obsarel_weather_dimen_setting_main_title_left_margin = R.dimen.obsarel_weather_dimen_setting_main_title_left_margin;
    public static final int obsarel_weather_dimen_setting_main_title_right_margin = R.dimen.obsarel_weather_dimen_setting_main_title_right_margin;
    /**
     * Ids for the week weather view: today's temperature, top margin, icon and description, plus
     * the point margin, point width and curve view height.
     */
    public static final int obsarel_weather_dimen_week_weather_today_temperature = R.dimen.obsarel_weather_dimen_week_weather_today_temperature;
    public static final int obsarel_weather_dimen_week_weather_today_margin_top = R.dimen.obsarel_weather_dimen_week_weather_today_margin_top;
    public static final int obsarel_weather_dimen_week_weather_today_icon = R.dimen.obsarel_weather_dimen_week_weather_today_icon;
    public static final int obsarel_weather_dimen_week_weather_point_margin_top = R.dimen.obsarel_weather_dimen_week_weather_point_margin_top;
    public static final int obsarel_weather_dimen_week_weather_point_width = R.dimen.obsarel_weather_dimen_week_weather_point_width;
    public static final int obsarel_weather_dimen_week_weather_curveview_heigh = R.dimen.obsarel_weather_dimen_week_weather_curveview_heigh;
    public static final int obsarel_weather_dimen_week_weather_today_des = R.dimen.obsarel_weather_dimen_week_weather_today_des;
    /**
     * Trend view sizes: text size, point radius and line stroke width.
     */
    public static final int obsarel_weather_dimen_trendview_txt_size = R.dimen.obsarel_weather_dimen_trendview_txt_size;
    public static final int obsarel_weather_dimen_trendview_point_radius = R.dimen.obsarel_weather_dimen_trendview_point_radius;
    public static final int obsarel_weather_dimen_trendview_line_stoken_width = R.dimen.obsarel_weather_dimen_trendview_line_stoken_width;
    public static final int obsarel_weather_dimen_arrow_view_shine_diff = R.dimen.obsarel_weather_dimen_arrow_view_shine_diff;
    /**
     * Top margin for the pattern error view.
     */
    public static final int obsarel_weather_dimen_pattern_error_margin_top = R.dimen.obsarel_weather_dimen_pattern_error_margin_top;
}
