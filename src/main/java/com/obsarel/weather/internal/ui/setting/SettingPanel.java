package com.obsarel.weather.internal.ui.setting;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A panel of the setting layout that shows over its main settings.
 */
public class SettingPanel extends LinearLayout {
    public boolean showing;

    SettingPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Touches stay in the panel, off the settings under it
        setClickable(true);
        setShowing(false);
    }

    void setShowing(boolean showing) {
        this.showing = showing;
        setVisibility(showing ? VISIBLE : GONE);
    }
}
