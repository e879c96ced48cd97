package com.obsarel.weather.reflection.wrapper;

import android.view.KeyEvent;
import android.view.View;

import com.obsarel.weather.internal.ui.setting.WeatherSettingLayout;

/**
 * Handles back only for the setting window, and only on ACTION_UP. The down event and all other
 * keys are left unhandled.
 */
class CMWeather$1 implements View.OnKeyListener {
    final CMWeather weather;

    CMWeather$1(CMWeather weather) {
        this.weather = weather;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handler = false;
        new StringBuilder().append("onKey, keyCode=").append(keyCode)
                .append(", act=").append(event.getAction()).append(", flags=")
                .append(event.getFlags());
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            WeatherSettingLayout settingLayout = weather.settingLayout;
            // While an inner panel is showing, back returns inside the setting layout; otherwise the layout closes
            boolean goBackToPanel = settingLayout.innerPanel != null && settingLayout.innerPanel.showing
                    || settingLayout.overlayPanel != null && settingLayout.overlayPanel.showing;
            if (!goBackToPanel) {
                weather.hideSettingLayout();
            } else {
                weather.settingLayout.goBack();
            }
            // Consuming the up event keeps the host from also acting on back.
            handler = true;
        }
        return handler;
    }
}
