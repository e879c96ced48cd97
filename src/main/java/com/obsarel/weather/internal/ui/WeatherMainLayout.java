/*
 * Builds the weather screen in code. The constructor stacks a title bar, a hidden refresh spinner
 * and a cards column; the first card, dayView, holds four weather texts and the no-data text.
 * refresh fills dayView from WeatherDataHolder and the unit setting, and onWeatherResult stops the
 * spinner and refreshes. dispatchTouchEvent turns a long enough pull from the top into
 * onPullDownRefreshed. addAdCards and onAdLoaded insert at most one ad card through AdManager, and
 * removeAdCards takes it out again. All of this touches views, so calls must come on the main
 * thread.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obsarel.weather.AnimRes;
import com.obsarel.weather.DimenRes;
import com.obsarel.weather.DrawableRes;
import com.obsarel.weather.ObsarelStringIds;
import com.obsarel.weather.R;
import com.obsarel.weather.bussiness.AdManager;
import com.obsarel.weather.bussiness.AdStyle;
import com.obsarel.weather.bussiness.INativeAd;
import com.obsarel.weather.config.ConfigManager;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.obsarel.weather.internal.logic.WeatherDataHolder;
import com.obsarel.weather.internal.model.WeatherDailyData;

/**
 * The weather view: a title bar with the back, city and setting buttons, then the cards: the held
 * day's weather, or the no-data text, and an ad card when ads are on. Pulling down from the top
 * asks for a refresh.
 */
public class WeatherMainLayout extends ScrollView {
    /** How far, in dp, a touch that starts at the top must be pulled down to refresh. */
    private static final int PULL_DISTANCE_DP = 80;
    /**
     * WeatherViewWrapper sets this. Every handler checks it, so while it is null, clicks and pulls
     * do nothing.
     */
    public IUIEventListener listener;
    private final LinearLayout cards;
    private final LinearLayout dayView;
    private final TextView noDataView;
    private final TextView temperatureView;
    private final TextView feelsLikeView;
    private final TextView dateView;
    private final TextView publishedView;
    private final ImageView refreshView;
    /**
     * -1 means no pull is being tracked; otherwise it holds the Y of an ACTION_DOWN that began
     * while scrolled to the top.
     */
    private float pullStartY = -1;
    /**
     * Set by addAdCards and cleared by removeAdCards; while it is false, onAdLoaded adds nothing.
     */
    private boolean adCardsWanted;
    /**
     * adCard and shownAd are set and cleared together, so both are null or both are set.
     */
    private View adCard;
    private INativeAd shownAd;

    public WeatherMainLayout(Context context) {
        super(context);
        setBackgroundColor(0xFF102030);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes one direct child, so all content goes into this vertical layout.
        addView(content);

        LinearLayout titleBar = titleBar(context, ObsarelStringIds.obsarel_weather_main_layout_title, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackButtonClicked(0);
                }
            }
        });
        titleBar.addView(button(context, R.string.obsarel_weather_button_city,
                DrawableRes.obsarel_weather_cmlocker_weather_location, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCityChangeButtonClicked(0);
                        }
                    }
                }));
        titleBar.addView(button(context, R.string.obsarel_weather_setting_title,
                DrawableRes.obsarel_weather_cmlocker_weather_setting, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSettingButtonClicked(0);
                        }
                    }
                }));
        content.addView(titleBar);

        refreshView = new ImageView(context);
        refreshView.setImageResource(DrawableRes.obsarel_weather_pulltofresh_circle);
        refreshView.setVisibility(GONE);
        content.addView(refreshView);

        cards = new LinearLayout(context);
        cards.setOrientation(LinearLayout.VERTICAL);
        content.addView(cards);
        dayView = new LinearLayout(context);
        dayView.setOrientation(LinearLayout.VERTICAL);
        // Side and bottom padding are raw pixels, not dp.
        dayView.setPadding(24, getResources().getDimensionPixelSize(DimenRes.obsarel_weather_dimen_week_weather_today_margin_top), 24, 24);
        temperatureView = text(context, dayView);
        temperatureView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(DimenRes.obsarel_weather_dimen_week_weather_today_temperature));
        feelsLikeView = text(context, dayView);
        dateView = text(context, dayView);
        publishedView = text(context, dayView);
        // The no-data text is a child of dayView, so refresh can toggle it in the same loop as the
        // weather texts.
        noDataView = text(context, dayView);
        noDataView.setText(ObsarelStringIds.obsarel_weather_no_data);
        cards.addView(dayView);
        // Called here so that a day already held, for example one loaded from cache by Init, shows
        // as soon as the view exists.
        refresh();
    }

    /**
     * A title bar: a back button with the listener, then the title; callers add buttons after it.
     */
    public static LinearLayout titleBar(Context context, int titleId, OnClickListener onBack) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setMinimumHeight(context.getResources().getDimensionPixelSize(DimenRes.obsarel_weather_dimen_setting_main_title_height));
        TextView back = button(context, R.string.obsarel_weather_button_back,
                DrawableRes.obsarel_weather_cmlocker_public_back_ico, onBack);
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(-2, -2);
        backParams.setMargins(context.getResources().getDimensionPixelSize(DimenRes.obsarel_weather_dimen_setting_main_back_arrow_left_margin), 0,
                context.getResources().getDimensionPixelSize(DimenRes.obsarel_weather_dimen_setting_main_back_arrow_right_margin), 0);
        bar.addView(back, backParams);
        TextView title = text(context, null);
        title.setText(titleId);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // A width of 0 with weight 1 makes the title take the space that is left, which pushes
        // buttons added afterwards to the right end.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, -2, 1);
        titleParams.setMargins(context.getResources().getDimensionPixelSize(DimenRes.obsarel_weather_dimen_setting_main_title_left_margin), 0,
                context.getResources().getDimensionPixelSize(DimenRes.obsarel_weather_dimen_setting_main_title_right_margin), 0);
        bar.addView(title, titleParams);
        return bar;
    }

    public static TextView button(Context context, int textId, int backgroundId, OnClickListener onClick) {
        TextView button = text(context, null);
        button.setText(textId);
        button.setBackgroundResource(backgroundId);
        button.setPadding(24, 12, 24, 12);
        button.setOnClickListener(onClick);
        return button;
    }

    /**
     * A white text of the weather_today_des size, added to parent when one is given.
     */
    public static TextView text(Context context, LinearLayout parent) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(DimenRes.obsarel_weather_dimen_week_weather_today_des));
        // With a null parent the caller adds the text with its own layout params.
        if (parent != null) {
            parent.addView(text);
        }
        return text;
    }

    /**
     * Shows the held day in the chosen unit, or the no-data text.
     */
    public void refresh() {
        WeatherDailyData day = WeatherDataHolder.getInstance().getWeatherData();
        for (int i = 0; i < dayView.getChildCount(); i++) {
            View child = dayView.getChildAt(i);
            // With no day, only noDataView is visible. With a day, noDataView is gone and the four
            // weather texts are visible.
            child.setVisibility((child == noDataView) == (day == null) ? VISIBLE : GONE);
        }
        if (day != null) {
            // The setting is read on each refresh, so a unit change shows at the next refresh.
            boolean fahrenheit = ConfigManager.getInstance(getContext()).getBoolean(ConfigManager.KEY_FAHRENHEIT, false);
            temperatureView.setText(temperature(day.getTemperatureNow(), fahrenheit));
            feelsLikeView.setText(getContext().getString(ObsarelStringIds.obsarel_weather_ad_weather_detail_feel_like,
                    temperature(day.getApparentTemperature(), fahrenheit)));
            dateView.setText(day.getDate() + "  " + day.getTimeZone());
            publishedView.setText(getContext().getString(
                    ObsarelStringIds.obsarel_weather_card_real_time_weather_time_published, day.getUp()));
        }
    }

    /**
     * Fahrenheit is C × 1.8 + 32 truncated toward zero, as the weather service's JSON gives it.
     */
    private static String temperature(int celsius, boolean fahrenheit) {
        // For example, 21 becomes 69.8 and then 69°F, and -19 becomes -2.2 and then -2°F, because
        // a cast rounds negatives upward.
        return fahrenheit ? (int) (celsius * 1.8 + 32) + "°F" : celsius + "°C";
    }

    public void onWeatherResult() {
        setRefreshing(false);
        refresh();
    }

    public void setRefreshing(boolean refreshing) {
        refreshView.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            // The rotation animation is loaded again and restarted on each call with true.
            refreshView.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimRes.obsarel_weather_slow_rotate));
        } else {
            refreshView.clearAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only a touch that starts while the view is scrolled to the top can become a pull.
            pullStartY = getScrollY() == 0 ? event.getY() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && pullStartY >= 0) {
            // The threshold is 80 dp in pixels: at density 2.0 it is 160, so a DOWN at 100 and an
            // UP at 300 (a difference of 200) triggers a refresh. A cancelled gesture leaves
            // pullStartY set until the next ACTION_DOWN overwrites it.
            if (event.getY() - pullStartY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density
                    && listener != null) {
                // The spinner stays visible until onWeatherResult or pause hides it.
                setRefreshing(true);
                listener.onPullDownRefreshed(0);
            }
            pullStartY = -1;
        }
        // Every event is still passed on, so the ScrollView scrolls and the buttons get their
        // clicks.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Ad cards are wanted from now on; one shows as soon as an ad is at hand.
     */
    public void addAdCards() {
        adCardsWanted = true;
        // This is an immediate first try; if no ad is at hand yet, a later onAdLoaded call adds
        // the card.
        onAdLoaded();
    }

    /**
     * Shows an ad card at the setting fetcher's position (capped at the card count), if cards are
     * wanted, none shows yet and an ad is at hand. Each card shown counts as a show.
     */
    public void onAdLoaded() {
        // The position is -1 when AdManager holds no setting fetcher, and then no card is added.
        int position = AdManager.getInstance().getAdPosition(AdStyle.NORMAL_1);
        // Checking adCard keeps the layout to at most one ad card.
        if (!adCardsWanted || adCard != null || position < 0) {
            return;
        }
        INativeAd ad = AdManager.getInstance().getAd(AdStyle.NORMAL_1);
        if (ad == null) {
            return;
        }
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(DrawableRes.obsarel_weather_setting_list_item_background_selector);
        card.setPadding(24, 24, 24, 24);
        TextView title = text(getContext(), card);
        title.setText(ad.getTitle());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        text(getContext(), card).setText(ad.getBody());
        TextView action = text(getContext(), card);
        action.setText(ad.getCallToAction());
        action.setBackgroundResource(DrawableRes.obsarel_weather_setting_option_btn);
        action.setPadding(24, 12, 24, 12);
        // The position is capped at the child count. With only dayView present, a position of 3
        // gives index 1, after the day; a position of 0 puts the card above the day.
        cards.addView(card, Math.min(position, cards.getChildCount()));
        adCard = card;
        shownAd = ad;
        // The show is counted when the card is added, whether or not it is scrolled into view.
        ConfigManager.getInstance(getContext()).recordAdShowUp();
        // After the ad handles a click on the card, the runnable only writes to the log.
        ad.registerViewForInteraction(card, new Runnable() {
            @Override
            public void run() {
                PlatformEnvManager.getInstance().getEnvFactory().getLogger().i("WeatherMainLayout", "ad card clicked");
            }
        });
    }

    public void removeAdCards() {
        // Clearing the flag makes later onAdLoaded calls do nothing until addAdCards runs again.
        adCardsWanted = false;
        if (adCard != null) {
            // The ad is unregistered from the card before the card leaves the layout.
            shownAd.unRegisterView();
            cards.removeView(adCard);
            adCard = null;
            shownAd = null;
        }
    }
}
