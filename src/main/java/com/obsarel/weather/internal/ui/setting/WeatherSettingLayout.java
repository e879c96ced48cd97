/*
 * Builds the settings screen as three children of one FrameLayout. mainPanel is added first, then
 * innerPanel, then overlayPanel, so each later panel draws over the earlier ones. A panel is open
 * when its showing flag is set, and goBack reads those same flags to close the topmost one. After
 * every change, update() redraws all rows from ConfigManager, the host's extra setting fetcher and
 * the last stored location, so no row keeps its own state.
 */
package com.obsarel.weather.internal.ui.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsarel.weather.AnimRes;
import com.obsarel.weather.DrawableRes;
import com.obsarel.weather.ObsarelStringIds;
import com.obsarel.weather.R;
import com.obsarel.weather.config.ConfigManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.obsarel.weather.internal.logic.KWeatherDataFetcherImpl;
import com.obsarel.weather.internal.ui.WeatherMainLayout;

/**
 * The settings: the main settings (city row, temperature unit row, ad switch), the city page
 * (innerPanel) and the temperature unit dialog (overlayPanel) over them.
 */
public class WeatherSettingLayout extends FrameLayout {
    /**
     * Called with onSettingBackButtonClicked(0) when goBack has no panel left to close; while it
     * is null, that last back press does nothing.
     */
    public IUIEventListener listener;
    /** The city page. */
    public final SettingPanel innerPanel;
    /** The temperature unit dialog. */
    public final SettingPanel overlayPanel;
    private final WeatherMainLayout weatherView;
    private final TextView unitRow;
    private final TextView adRow;
    private final TextView locationState;
    private final TextView celsiusRow;
    private final TextView fahrenheitRow;
    /**
     * When true, back from the city page goes straight to the listener instead of returning to the
     * main settings.
     */
    private boolean ignoreSettingViewStack;

    public WeatherSettingLayout(Context context, WeatherMainLayout weatherView) {
        super(context);
        this.weatherView = weatherView;
        // Both title bars share this one handler, so back from either follows goBack's order.
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        };

        LinearLayout mainPanel = new LinearLayout(context);
        mainPanel.setOrientation(LinearLayout.VERTICAL);
        mainPanel.addView(WeatherMainLayout.titleBar(context, R.string.obsarel_weather_setting_title, back));
        row(context, mainPanel, DrawableRes.obsarel_weather_setting_city_item_selector, new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCitySettings();
            }
        }).setText(ObsarelStringIds.obsarel_location_current);
        // setShowing makes the dialog visible before its animation starts; the animation alone
        // would not reveal a GONE view.
        unitRow = row(context, mainPanel, DrawableRes.obsarel_weather_setting_list_item_background_selector, new OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayPanel.setShowing(true);
                overlayPanel.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimRes.obsarel_weather_setting_dialog_show));
            }
        });
        adRow = row(context, mainPanel, DrawableRes.obsarel_weather_setting_list_item_background_selector, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the host's switch to the opposite of its current value. update then reads
                // the switch back from the host, so the icon shows what the host stored.
                WeatherDataManager.getInstance().getWeatherExtraSettingDataFetcher().setAdvertisementEnabled(!adsEnabled());
                update();
            }
        });
        adRow.setText(ObsarelStringIds.obsarel_weather_card_adv_switch);
        addView(mainPanel);

        // innerPanel comes after mainPanel, so it covers the main settings; SettingPanel's
        // constructor starts it hidden.
        innerPanel = new SettingPanel(context);
        innerPanel.setBackgroundColor(0xFF202028);
        innerPanel.addView(WeatherMainLayout.titleBar(context, ObsarelStringIds.obsarel_location_current, back));
        locationState = WeatherMainLayout.text(context, innerPanel);
        locationState.setPadding(24, 24, 24, 24);
        TextView locate = WeatherMainLayout.button(context, ObsarelStringIds.obsarel_weather_3nd_page_locate,
                DrawableRes.obsarel_weather_save_power_btn_selector, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This text stays until update rewrites the location line, as
                        // onWeatherResult does.
                        locationState.setText(ObsarelStringIds.obsarel_weather_main_layout_location_locating);
                        // A fresh location is requested first, then weather with true.
                        WeatherDataManager.getInstance().getLocationDataFetcher().requestNewDatas();
                        WeatherDataManager.getInstance().getWeatherDataFetcher().requestWeather(true);
                    }
                });
        locate.setGravity(Gravity.CENTER);
        innerPanel.addView(locate);
        addView(innerPanel);

        // overlayPanel is added last, so it lies over both other panels; its ARGB background
        // 0xC0000000 is black at alpha 192 of 255, which dims the settings beneath.
        overlayPanel = new SettingPanel(context);
        overlayPanel.setBackgroundColor(0xC0000000);
        overlayPanel.setGravity(Gravity.CENTER);
        // These rows must be built after overlayPanel is assigned, because unitChoice adds them to
        // it. The boolean is the value the row stores under KEY_FAHRENHEIT.
        celsiusRow = unitChoice(context, ObsarelStringIds.obsarel_setting_celsius_txt, false);
        fahrenheitRow = unitChoice(context, ObsarelStringIds.obsarel_setting_fahrenheit_txt, true);
        addView(overlayPanel);
        // update reads every row field, so it can only run once the last of them is assigned.
        update();
    }

    /**
     * Gives every clickable row the same background selector, padding, drawable gap and click
     * handler.
     */
    private static TextView row(Context context, LinearLayout parent, int backgroundId, OnClickListener onClick) {
        TextView row = WeatherMainLayout.text(context, parent);
        row.setBackgroundResource(backgroundId);
        row.setPadding(24, 32, 24, 32);
        row.setCompoundDrawablePadding(24);
        row.setOnClickListener(onClick);
        return row;
    }

    /**
     * A row of the unit dialog: choosing it stores the unit, closes the dialog and shows the
     * weather in that unit.
     */
    private TextView unitChoice(Context context, int textId, final boolean fahrenheit) {
        TextView choice = row(context, overlayPanel, DrawableRes.obsarel_weather_setting_list_item_background_selector,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The unit is stored before update so update reads the new value;
                        // weatherView.refresh runs afterwards so the weather view uses it too.
                        ConfigManager.getInstance(getContext()).setBoolean(ConfigManager.KEY_FAHRENHEIT, fahrenheit);
                        overlayPanel.setShowing(false);
                        update();
                        weatherView.refresh();
                    }
                });
        choice.setText(textId);
        return choice;
    }

    private boolean adsEnabled() {
        return WeatherDataManager.getInstance().getWeatherExtraSettingDataFetcher().isAdvertisementEnabled();
    }

    /**
     * Shows the stored unit, ad switch and last location.
     */
    private void update() {
        // With nothing stored, Celsius is assumed: the unit row names Celsius and the tick sits on
        // celsiusRow.
        boolean fahrenheit = ConfigManager.getInstance(getContext()).getBoolean(ConfigManager.KEY_FAHRENHEIT, false);
        unitRow.setText(getContext().getString(ObsarelStringIds.obsarel_weather_2nd_page_temperature) + ": "
                + getContext().getString(fahrenheit ? ObsarelStringIds.obsarel_setting_fahrenheit_txt : ObsarelStringIds.obsarel_setting_celsius_txt));
        celsiusRow.setCompoundDrawablesWithIntrinsicBounds(fahrenheit ? DrawableRes.obsarel_weather_setting_tick_uncheck : DrawableRes.obsarel_weather_setting_tick, 0, 0, 0);
        fahrenheitRow.setCompoundDrawablesWithIntrinsicBounds(fahrenheit ? DrawableRes.obsarel_weather_setting_tick : DrawableRes.obsarel_weather_setting_tick_uncheck, 0, 0, 0);
        // The on/off icon goes in the right slot (third argument), while the unit ticks above use
        // the left slot.
        adRow.setCompoundDrawablesWithIntrinsicBounds(0, 0, adsEnabled() ? DrawableRes.obsarel_weather_setting_on : DrawableRes.obsarel_weather_setting_off, 0);
        String location = KWeatherDataFetcherImpl.getLastLocation(getContext());
        // A location that was never stored shows the not-set text in its place.
        locationState.setText(getContext().getString(ObsarelStringIds.obsarel_location_current_auto,
                location != null ? location : getContext().getString(ObsarelStringIds.obsarel_not_set)));
    }

    /**
     * The city page shows the location of a successful request, or that locating failed.
     */
    public void onWeatherResult(int state) {
        // update first writes the stored location. Any state other than 1, for example 0, then
        // overwrites it with the failure text.
        update();
        if (state != 1) {
            locationState.setText(ObsarelStringIds.obsarel_weather_location_failed);
        }
    }

    public void setIgnoreSettingViewStack(boolean ignore) {
        ignoreSettingViewStack = ignore;
    }

    /**
     * Hides both panels at once without animation and refreshes every row.
     */
    public void showMainSettings() {
        innerPanel.setShowing(false);
        overlayPanel.setShowing(false);
        update();
    }

    public void showCitySettings() {
        // The unit dialog is closed first so it cannot stay over the newly opened city page.
        overlayPanel.setShowing(false);
        innerPanel.setShowing(true);
        update();
    }

    /**
     * Closes the unit dialog, else the city page; leaving the main settings, or the city page when
     * the stack is ignored, closes the settings through onSettingBackButtonClicked.
     */
    public void goBack() {
        // For example, with the dialog open over the city page, the first back closes only the
        // dialog and the second closes the city page.
        if (overlayPanel.showing) {
            overlayPanel.setShowing(false);
        } else if (innerPanel.showing && !ignoreSettingViewStack) {
            innerPanel.setShowing(false);
        } else if (listener != null) {
            listener.onSettingBackButtonClicked(0);
        }
    }
}
