/*
 * Embeds a weather panel in a host app and decides whether ad cards appear. It makes this decision
 * each time the panel is shown or resumed, and on every clock tick or clock change while resumed.
 * The constructor wires everything in a fixed order: it wraps the contexts so the library's
 * storage goes to the target context's folders, installs an environment factory, and registers
 * location, ad, weather and setting fetchers with WeatherDataManager. It then builds the panel and
 * takes its main and setting layouts. The host drives the lifecycle through resume, pause and
 * release, and supplies location and result listeners through setters. Nested classes adapt
 * CMWeather to the library's interfaces and read or change its package-level fields directly, so
 * those fields are state shared across all of them.
 */
package com.obsarel.weather.reflection.wrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.a.a.a_2;
import com.a.a.d;
import com.cm.kinfoc.manager.InfocManager;
import com.obsarel.weather.bussiness.AdManager;
import com.obsarel.weather.bussiness.AdStyle;
import com.obsarel.weather.cloudconfig.CloudConfigHelper;
import com.obsarel.weather.config.ConfigManager;
import com.obsarel.weather.config.SdkSharePreferences;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.controler.WeatherPanelManager;
import com.obsarel.weather.controler.WeatherViewWrapper;
import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherRequestListener;
import com.obsarel.weather.internal.logic.KWeatherDataFetcherImpl;
import com.obsarel.weather.internal.ui.WeatherMainLayout;
import com.obsarel.weather.internal.ui.setting.KWeatherSetFetcherImpl;
import com.obsarel.weather.internal.ui.setting.WeatherSettingLayout;
import com.obsarel.weather.platform.IAppInfo;
import com.obsarel.weather.platform.IEnvFactory;
import com.obsarel.weather.platform.IInfocReporter;
import com.obsarel.weather.platform.ISDKLogger;
import com.obsarel.weather.reflection.report.DailyReportReceiver;
import com.obsarel.weather.reflection.report.RemoteReporter;
import com.obsarel.weather.reflection.report.weather_tracer_impl;
import com.obsarel.weather.setting.IWeatherExtraSettingDataFetcher;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;

import java.io.File;

/**
 * Bridges the host and the weather panel. It owns the full-screen setting window, the time-tick
 * receiver that re-runs the ad decision, and the ad loader. It is registered for preference
 * changes so the user's ad switch takes effect at once, until release unregisters it.
 */
public class CMWeather implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Shows the setting layout as a full-screen window; in city mode the city page is opened directly.
     */
    void showSettingLayout(boolean cityMode) {
        // The layout is added only when it has no parent and this class has not added it.
        // Otherwise a warning is logged and nothing changes, not even the mode, so a second click
        // while the window is up has no effect.
        if (settingLayout.getParent() == null
                && !settingLayoutAdded) {
            WindowManager manager = (WindowManager) hostContext
                    .getSystemService(Context.WINDOW_SERVICE);
            // The window size comes from the display metrics read at this moment, so it covers the
            // screen as it is when shown.
            DisplayMetrics dispMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dispMetrics);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            // Full screen, laid out over the whole screen, and not touch-modal, so touches outside
            // the window's bounds go to the windows behind it.
            lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.format = PixelFormat.TRANSPARENT;
            lp.width = dispMetrics.widthPixels;
            lp.height = dispMetrics.heightPixels;
            lp.gravity = Gravity.TOP;
            // The stack flag is set on every open, so a normal open after a city open does not
            // keep the city behaviour.
            if (cityMode) {
                settingLayout.setIgnoreSettingViewStack(true);
                settingLayout.showCitySettings();
            } else {
                settingLayout.setIgnoreSettingViewStack(false);
                settingLayout.showMainSettings();
            }
            // Focus in touch mode lets the layout take key events, which SettingBackKeyListener
            // needs in order to catch the back key.
            settingLayout.setFocusableInTouchMode(true);
            settingLayout.setBackgroundColor(Color.BLACK);
            manager.addView(settingLayout, lp);
            // Set only after addView returns; hideSettingLayout relies on it to remove the view
            // exactly once.
            settingLayoutAdded = true;
        } else {
            Log.w("CMWeather", "weather setting layout has been added to other view");
        }
    }

    void hideSettingLayout() {
        WindowManager manager = (WindowManager) hostContext.getSystemService(Context.WINDOW_SERVICE);
        // Removing only when the flag is set makes a second hide, from the back key or the setting
        // back button, a no-op.
        if (settingLayoutAdded) {
            manager.removeViewImmediate(settingLayout);
            settingLayoutAdded = false;
        }
    }

    /**
     * Decides whether ad cards show, reports the decision, then adds or removes the cards.
     * decisionWay is 0 when ads show, 3 when the user switched ads off, 1 inside the period after
     * first install, and 2 over the daily limit. The first rule that applies wins, in that order.
     */
    final void refreshAdStatus() {
        boolean shouldShowAd;
        int decisionWay = 0;
        final ConfigManager pref = ConfigManager.getInstance(hostContext);
        // An unset switch counts as on.
        if (!pref.getBoolean("should_show_advertisement", true)) {
            shouldShowAd = false;
            decisionWay = 3;
        } else {
            // Both sides are whole hours since the epoch, truncated. If the package lookup failed,
            // the install time is 0, the difference is the full epoch hour count, and the period
            // counts as over for any shorter period.
            long firstInstallHours = getFirstInstallTime() / 3600 / 1000;
            long doNotShowAdPeriodSinceFirstInstalled = CloudConfigHelper.getIntValue("micromax_ad_display",
                "ad_display_time", 120);
            long nowHours = System.currentTimeMillis() / 3600 / 1000;
            Log.i("CMWeather", "hours since first installed = " + (nowHours - firstInstallHours)
                    + ", doNotShowAdPeriodSinceFirstInstalled="
                    + doNotShowAdPeriodSinceFirstInstalled);
            // A period of 0 turns this check off. Example: installed 50 hours ago with the default
            // 120 gives 50 < 120, so no ad and reason 1; from 120 hours on, ads may show.
            if (doNotShowAdPeriodSinceFirstInstalled != 0
                    && nowHours - firstInstallHours < doNotShowAdPeriodSinceFirstInstalled) {
                shouldShowAd = false;
                decisionWay = 1;
            } else {
                // The counter is only read here; this method does not change it.
                int presentTimesToday = pref.getAdPresentTimesToday();
                int maxPresentTimes = CloudConfigHelper.getIntValue("micromax_ad_display",
                    "ad_display_max_count", 30);
                Log.i("CMWeather", "present times within a day. current="
                        + presentTimesToday + ", limit="
                        + maxPresentTimes);
                // A limit of 0 means no limit. The comparison is inclusive: with limit 30, a count
                // of 30 still shows ads and 31 hides them with reason 2.
                if (maxPresentTimes == 0 || presentTimesToday <= maxPresentTimes) {
                    shouldShowAd = true;
                } else {
                    shouldShowAd = false;
                    decisionWay = 2;
                }
            }
        }
        if (shouldShowAd) {
            Log.i("CMWeather", "shouldShowAd = true");
        } else {
            Log.i("CMWeather", "shouldShowAd = false, reason=" + decisionWay);
        }
        // Every call reports, so each time tick while resumed sends one row. adshow is 1 for shown
        // and 2 for hidden, and noshow_reason is decisionWay, 0 when shown.
        RemoteReporter adStrategyReporter = new RemoteReporter(weatherContext.getPackageName());
        adStrategyReporter.setTableName("oemweather_adstrategy");
        adStrategyReporter.set("isfrom", (byte) 1);
        adStrategyReporter.set("adshow", (byte) (shouldShowAd ? 1 : 2));
        adStrategyReporter.set("noshow_reason", (byte) decisionWay);
        adStrategyReporter.report();
        // When ads show, adLoader.a() runs before the cards are added and the layout is then told
        // an ad is loaded; AdLoadListener makes the same onAdLoaded call later.
        if (shouldShowAd) {
            adLoader.a();
            weatherMainLayout.addAdCards();
            weatherMainLayout.onAdLoaded();
        } else {
            weatherMainLayout.removeAdCards();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only the ad switch key matters; other keys in the same preferences are ignored. This
        // runs from the constructor's registration until release unregisters it.
        if ("should_show_advertisement".equals(key)) {
            refreshAdStatus();
        }
    }

    /**
     * Guards timeReceiverRegistered together with the register and unregister calls, so resume and
     * pause on different threads cannot register twice or unregister a receiver that is not
     * registered.
     */
    private final Object receiverLock;
    private WeatherViewWrapper weatherPanel;
    WeatherMainLayout weatherMainLayout;
    WeatherSettingLayout settingLayout;
    private TimeChecker timeChecker;
    Context hostContext;
    com.a.a.e adLoader;
    ILocationDataFetcher locationDataFetcher;
    IOnWeatherLayoutClickListener weatherLayoutClickListener;
    /**
     * Last longitude read from the host's location fetcher; 0.0 until one is read.
     */
    double longitude;
    boolean adFetched;
    private IWeatherExtraSettingDataFetcher weatherExtraSettingDataFetcher;
    /**
     * Static, so getContext returns the application context of the most recently constructed
     * instance, and null before any construction.
     */
    private static Context appContext;
    Context weatherContext;
    /**
     * True while the setting layout is in the window manager through showSettingLayout.
     */
    boolean settingLayoutAdded;
    KUIEventListenerWrapper uiEventListenerWrapper;
    private IWeatherSettingDataFetcher weatherSettingDataFetcher;
    KWeatherDataFetcherImpl weatherDataFetcher;
    /**
     * Last latitude read from the host's location fetcher; 0.0 until one is read.
     */
    double latitude;
    private boolean resumed;
    private KNativeAdFetcherImpl nativeAdFetcher;
    private boolean timeReceiverRegistered;
    private InnerWeatherRequestListener weatherRequestListener;
    KLocationDataFetcherWrapper locationDataFetcherWrapper;

    /**
     * Returns the fetcher the constructor registered with WeatherDataManager.
     */
    public IWeatherDataFetcher getWeatherDataFetcher() {
        return weatherDataFetcher;
    }

    /**
     * The first call creates the inner listener and hands it to WeatherDataManager once; later
     * calls only swap its target under its lock. Passing null stops forwarding but leaves the
     * inner listener installed.
     */
    public void setWeatherRequestListener(WeatherDataRequestListener requestListener) {
        if (weatherRequestListener == null) {
            weatherRequestListener = new InnerWeatherRequestListener(this);
            WeatherDataManager.getInstance().setWeatherRequestListener(
                    weatherRequestListener);
        }
        synchronized (weatherRequestListener.lock) {
            weatherRequestListener.listener = requestListener;
        }
    }

    /**
     * Returns the package's first install time in milliseconds since the epoch, or 0 if the
     * package is not found, which refreshAdStatus treats as installed long ago.
     */
    private long getFirstInstallTime() {
        PackageManager pm = weatherContext
                .getPackageManager();
        long firstInstallTime = 0;
        try {
            firstInstallTime = pm.getPackageInfo(
                    weatherContext.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }

    /**
     * Each call makes a new KEnvFactoryImpl, whose constructor initializes InfocManager again.
     */
    public void initEnv() {
        PlatformEnvManager.getInstance().setEnvFactory(new KEnvFactoryImpl(this));
    }

    /**
     * The UI event wrapper is installed on first use only, so the panel's button and pull-down
     * events reach this class once a view has been requested.
     */
    public View getWeatherView() {
        if (uiEventListenerWrapper == null) {
            uiEventListenerWrapper = new KUIEventListenerWrapper(this);
            weatherPanel.setUIEventListener(uiEventListenerWrapper);
        }
        return weatherPanel.getWeatherView();
    }

    public void setWeatherEnabled(boolean enabled) {
        DailyReportReceiver.setEnabled(enabled, weatherContext, hostContext);
    }

    public void onWeatherEntryPointShowUp() {
        reportWeatherShow(1);
    }

    /**
     * Same steps as the start of resume, but without registering the time receiver, so ads are
     * decided once and not refreshed each minute.
     */
    public void onWeatherMainLayoutShowUp() {
        reportWeatherShow(2);
        refreshAdStatus();
        weatherPanel.resume();
    }

    public View getSettingView() {
        return weatherPanel.getSettingView();
    }

    /**
     * Checks the flag under the lock, so pause followed by release unregisters only once.
     */
    private void unregisterTimeReceiver() {
        synchronized (receiverLock) {
            if (timeReceiverRegistered) {
                hostContext.unregisterReceiver(timeChecker);
                timeReceiverRegistered = false;
            }
        }
    }

    public void enter() {
        weatherPanel.enter(2001);
    }

    /**
     * Reports the show, decides on ads, resumes the panel, then registers the time receiver if it
     * is not registered yet. The TimeChecker and its TimeTickAdRefresher are created once and
     * reused after each pause.
     */
    public void resume() {
        reportWeatherShow(2);
        refreshAdStatus();
        weatherPanel.resume();
        synchronized (receiverLock) {
            if (!timeReceiverRegistered) {
                if (timeChecker == null) {
                    timeChecker = new TimeChecker();
                    timeChecker.listener = new TimeTickAdRefresher(this);
                }
                // ACTION_TIME_TICK arrives each minute and is delivered only to receivers
                // registered in code, which is why registration happens here; ACTION_TIME_CHANGED
                // covers the clock being set.
                IntentFilter timeTickFilter = new IntentFilter();
                timeTickFilter.addAction(Intent.ACTION_TIME_TICK);
                timeTickFilter.addAction(Intent.ACTION_TIME_CHANGED);
                hostContext.registerReceiver(timeChecker,
                    timeTickFilter);
                timeReceiverRegistered = true;
            }
        }
    }

    /**
     * type is 1 for the entry point and 2 for the main layout; only devices whose Android ID ends
     * in '0' or '1' send the row.
     */
    private void reportWeatherShow(int type) {
        if (matchesAndroidIdSuffix(hostContext, new char[]{'0', '1'})) {
            RemoteReporter cloudReporter = new RemoteReporter(
                    weatherContext.getPackageName());
            cloudReporter.setTableName("oemweather_active");
            cloudReporter.set("weathershow", type);
            cloudReporter.report();
        }
    }

    /**
     * Returns whether the last character of the Android ID is one of the given characters,
     * so only a sample of devices reports.
     */
    private static boolean matchesAndroidIdSuffix(Context context, char[] chars) {
        // A lookup failure becomes an empty ID and a null ID is skipped; both give false.
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            androidId = "";
        }
        boolean matches = false;
        if (androidId != null) {
            int androidIdLength = androidId.length();
            // IDs of one character never match. Example: an ID ending in '1' matches the chars
            // {'0','1'}, while one ending in '7' does not.
            if (androidIdLength > 1) {
                char androidIdLastChar = androidId.charAt(androidIdLength - 1);
                for (int i = 0; i < chars.length; i++) {
                    if (chars[i] == androidIdLastChar) {
                        matches = true;
                        break;
                    }
                }
            }
        }
        return matches;
    }

    /**
     * Pauses the panel before dropping the receiver; after this, ticks no longer refresh ads until
     * the next resume.
     */
    public void pause() {
        weatherPanel.pause();
        unregisterTimeReceiver();
    }

    /**
     * The panel is paused before unInit. The preference listener goes next; the time receiver is
     * unregistered last, as in pause.
     */
    public void release() {
        weatherPanel.pause();
        weatherPanel.unInit();
        // The shared WeatherPanelManager is uninitialized as well; only the constructor calls its
        // init.
        WeatherPanelManager.getInstance().unInit();
        SdkSharePreferences.getInstance(ConfigManager.getInstance(hostContext).context).unregisterSharedPreferenceChangeListener(this);
        unregisterTimeReceiver();
    }

    /**
     * Uses one context as both base and target, so files and caches go to that context's own
     * folders.
     */
    public CMWeather(Context context) {
        this(context, context);
    }

    /**
     * context is the base of the wrapper, which supplies everything not overridden, including the
     * package name used by reports. targetContext is the host whose windows, receivers,
     * preferences and storage folders are used.
     */
    public CMWeather(Context context, Context targetContext) {
        this.latitude = 0.0D;
        this.longitude = 0.0D;
        this.uiEventListenerWrapper = null;
        this.nativeAdFetcher = null;
        this.weatherDataFetcher = null;
        this.locationDataFetcherWrapper = null;
        this.weatherSettingDataFetcher = null;
        this.weatherExtraSettingDataFetcher = null;
        this.adFetched = false;
        this.timeReceiverRegistered = false;
        this.resumed = false;
        this.receiverLock = new Object();
        this.settingLayoutAdded = false;
        // The wrapper must exist before initEnv, because KEnvFactoryImpl hands it out as the
        // library's application context.
        weatherContext = new WeatherContextWrapper(this, context, targetContext);
        hostContext = targetContext;
        appContext = hostContext.getApplicationContext();
        DailyReportReceiver.init(context, hostContext);
        SdkSharePreferences.getInstance(hostContext);
        // Registers for ad switch changes on the preferences for ConfigManager's context; release
        // unregisters from the same instance.
        SdkSharePreferences.getInstance(ConfigManager.getInstance(hostContext).context).registerSharedPreferenceChangeListener(this);
        a_2.a(hostContext.getApplicationContext(), "YOUR_AD_MID", "");
        a_2.f();
        adLoader = new com.a.a.e(hostContext, "YOUR_AD_POSID");
        AdLoadListener adListener = new AdLoadListener(this);
        // When b is null the AdLoadListener is never attached, and onAdLoaded then comes only from
        // refreshAdStatus.
        if (adLoader.b != null) {
            adLoader.b.b_3 = adListener;
        }
        initEnv();
        // All fetchers are registered with WeatherDataManager before the data fetcher's Init and
        // before the panel is created.
        final WeatherDataManager manager = WeatherDataManager.getInstance();
        locationDataFetcherWrapper = new KLocationDataFetcherWrapper(this);
        manager.setLocationDataFetcher(locationDataFetcherWrapper);
        nativeAdFetcher = new KNativeAdFetcherImpl(this);
        manager.setNativeAdFetcher(nativeAdFetcher);
        weatherDataFetcher = new KWeatherDataFetcherImpl();
        manager.setWeatherDataFetcher(weatherDataFetcher);
        weatherSettingDataFetcher = new WeatherSetFetcherImpl(this);
        manager.setWeatherSettingDataFetcher(weatherSettingDataFetcher);
        weatherExtraSettingDataFetcher = new WeatherExtraSetFetcherImpl(this);
        manager.setWeatherExtraSettingDataFetcher(weatherExtraSettingDataFetcher);
        AdManager.getInstance().Init();
        weatherDataFetcher.Init(true);
        // The panel manager gets the wrapped context before the panel is created. The casts below
        // assume the panel's views are a WeatherMainLayout and a WeatherSettingLayout, and throw
        // ClassCastException otherwise.
        WeatherPanelManager.getInstance().init(weatherContext);
        weatherPanel = WeatherPanelManager.getInstance()
                .createWeatherPanel(true);
        weatherPanel.init();
        weatherMainLayout = (WeatherMainLayout) weatherPanel.getWeatherView();
        settingLayout = (WeatherSettingLayout) weatherPanel.getSettingView();
        // The back key on the setting window goes to SettingBackKeyListener.
        settingLayout.setOnKeyListener(new SettingBackKeyListener(this));
        // refreshAdStatus reads its install period and daily limit through CloudConfigHelper.
        CloudConfigHelper.init(hostContext.getApplicationContext());
    }

    /**
     * The field is set before the request so KLocationDataFetcherWrapper, which reads it on every
     * call, returns the host's coordinates.
     */
    public void setLocationDataFetcher(ILocationDataFetcher locationDataFetcher) {
        this.locationDataFetcher = locationDataFetcher;
        weatherDataFetcher.requestWeather(true);
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Read on each click by KUIEventListenerWrapper; null means the host is not told.
     */
    public void setOnWeatherLayoutClickListener(IOnWeatherLayoutClickListener listener) {
        weatherLayoutClickListener = listener;
    }

    /**
     * The same request setLocationDataFetcher makes, without changing the location source.
     */
    public void requestWeather() {
        weatherDataFetcher.requestWeather(true);
    }

    /**
     * Closes the setting window, or steps back inside it, when the back key is released.
     */
    static class SettingBackKeyListener implements View.OnKeyListener {
        final CMWeather weather;

        SettingBackKeyListener(CMWeather weather) {
            this.weather = weather;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean handled = false;
            // Only the release of back is handled; the press and all other keys return false and
            // pass on.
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
                handled = true;
            }
            return handled;
        }
    }

    /**
     * The ad loader's listener: a loaded ad may fill the weather view's ad card.
     */
    static class AdLoadListener implements d {
        final CMWeather weather;

        AdLoadListener(CMWeather weather) {
            this.weather = weather;
        }

        @Override
        public void a() {
            // The same call refreshAdStatus makes after adding the cards.
            weather.weatherMainLayout.onAdLoaded();
        }
    }

    /**
     * The user's ad switch. A change reaches CMWeather.onSharedPreferenceChanged, which decides on
     * the ads again.
     */
    static class WeatherExtraSetFetcherImpl implements IWeatherExtraSettingDataFetcher {
        final CMWeather weather;

        WeatherExtraSetFetcherImpl(CMWeather weather) {
            this.weather = weather;
        }

        @Override
        public boolean isAdvertisementEnabled() {
            // Defaults to true, matching the default refreshAdStatus reads.
            return ConfigManager.getInstance(weather.hostContext).getBoolean("should_show_advertisement", true);
        }

        @Override
        public void setAdvertisementEnabled(boolean enabled) {
            ConfigManager.getInstance(weather.hostContext).setBoolean("should_show_advertisement", enabled);
        }
    }

    /**
     * Runs on each time tick or clock change while resumed, so ads are decided and reported about
     * once a minute.
     */
    static class TimeTickAdRefresher implements TimeChecker.TimeTickOrChangedListener {
        final CMWeather weather;

        TimeTickAdRefresher(CMWeather weather) {
            this.weather = weather;
        }

        @Override
        public final void onTimeTickOrChanged() {
            weather.refreshAdStatus();
        }
    }

    /**
     * Forwards each result to the host's listener of the moment, which lock guards.
     */
    static class InnerWeatherRequestListener implements IWeatherRequestListener {
        final CMWeather weather;
        final Object lock = new Object();
        WeatherDataRequestListener listener;

        InnerWeatherRequestListener(CMWeather weather) {
            this.weather = weather;
        }

        @Override
        public void requestWeatherResult(int returnState) {
            WeatherDataRequestListener target;
            // The listener is copied under the lock and called outside it, so the lock is not held
            // while host code runs, and a swap during delivery affects only later results.
            synchronized (lock) {
                target = listener;
            }
            if (target != null) {
                target.onWeatherDataRequestResult(returnState);
            }
        }
    }

    /**
     * The library's environment under CMWeather: its context is CMWeather's, so the library's files
     * and caches land in the target's folders. It is also the app info (all 0) and the logger
     * (android.util.Log, debug discarded). Reporting is on and debug is off.
     */
    static class KEnvFactoryImpl implements IEnvFactory, IAppInfo, ISDKLogger {
        final CMWeather weather;

        KEnvFactoryImpl(CMWeather weather) {
            this.weather = weather;
            InfocManager.getInstance().init(weather.hostContext, new weather_tracer_impl(weather.hostContext));
            InfocManager.getInstance().enable = true;
            InfocManager.getInstance().debug = false;
        }

        @Override
        public IInfocReporter productInfocReporter() {
            // A new reporter on each call, tied to the wrapped context's package name.
            return new RemoteReporter(weather.weatherContext.getPackageName());
        }

        @Override
        public Context getApplicationContext() {
            return weather.weatherContext;
        }

        @Override
        public Context getExternalContext() {
            return weather.hostContext;
        }

        @Override
        public IAppInfo getAppInfo() {
            return this;
        }

        @Override
        public ISDKLogger getLogger() {
            return this;
        }

        @Override
        public int getChannelId() {
            return 0;
        }

        @Override
        public int getPid() {
            return 0;
        }

        @Override
        public int getPos() {
            return 0;
        }

        @Override
        public void d(String tag, String message) {
        }

        @Override
        public void i(String tag, String message) {
            Log.i(tag, message);
        }

        @Override
        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void e(String tag, String message, Throwable throwable) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * Adapts the host's optional ILocationDataFetcher to the library's interface; every method
     * here tolerates the host fetcher being unset.
     */
    static class KLocationDataFetcherWrapper implements com.obsarel.weather.internal.datafetcher.ILocationDataFetcher {
        final CMWeather weather;

        KLocationDataFetcherWrapper(CMWeather weather) {
            this.weather = weather;
        }

        @Override
        public void requestNewDatas() {
            // With no host fetcher, the request is dropped without a warning.
            if (weather.locationDataFetcher != null) {
                weather.locationDataFetcher.requestNewData();
            }
        }

        @Override
        public double getLongitude() {
            // Each read refreshes the cached value; without a host fetcher the last cached value
            // is returned, 0.0 if none was ever read.
            if (weather.locationDataFetcher != null) {
                weather.longitude = weather.locationDataFetcher.getLongitude();
            } else {
                Log.w("CMWeather", "didn't setup LocationDataFetcher");
            }
            return weather.longitude;
        }

        @Override
        public double getLatitude() {
            // Same as getLongitude, for latitude.
            if (weather.locationDataFetcher != null) {
                weather.latitude = weather.locationDataFetcher.getLatitude();
            } else {
                Log.w("CMWeather", "didn't setup LocationDataFetcher");
            }
            return weather.latitude;
        }
    }

    /**
     * Tells the host's click listener first, when one is set, then acts on the setting window; the
     * int argument of each callback is ignored.
     */
    static class KUIEventListenerWrapper implements IUIEventListener {
        final CMWeather weather;

        KUIEventListenerWrapper(CMWeather weather) {
            this.weather = weather;
        }

        @Override
        public void onCityChangeButtonClicked(int i1) {
            if (weather.weatherLayoutClickListener != null) {
                weather.weatherLayoutClickListener
                        .onCityChangeButtonClicked();
            }
            weather.showSettingLayout(true);
        }

        @Override
        public void onSettingButtonClicked(int i1) {
            if (weather.weatherLayoutClickListener != null) {
                weather.weatherLayoutClickListener.onSettingButtonClicked();
            }
            weather.showSettingLayout(false);
        }

        @Override
        public void onBackButtonClicked(int i1) {
            // The main back button only notifies the host; nothing here closes or hides anything.
            if (weather.weatherLayoutClickListener != null) {
                weather.weatherLayoutClickListener
                        .onBackButtonClicked();
            }
        }

        @Override
        public void onSettingBackButtonClicked(int i1) {
            if (weather.weatherLayoutClickListener != null) {
                weather.weatherLayoutClickListener
                        .onSettingBackButtonClicked();
            }
            weather.hideSettingLayout();
        }

        @Override
        public void onPullDownRefreshed(int i1) {
            // Pull-down asks for both new weather and new location; each call is skipped if its
            // object is null.
            if (weather.weatherDataFetcher != null) {
                weather.weatherDataFetcher.requestWeather(true);
            }
            if (weather.locationDataFetcherWrapper != null) {
                weather.locationDataFetcherWrapper.requestNewDatas();
            }
        }

    }

    /**
     * Delegates everything to the base context except the storage folders below, which come from
     * targetContext.
     */
    static class WeatherContextWrapper extends ContextWrapper {
        final CMWeather weather;
        private Context targetContext;

        public WeatherContextWrapper(CMWeather weather, Context base, Context targetContext) {
            super(base);
            this.weather = weather;
            this.targetContext = targetContext;
        }

        @Override
        public File getFilesDir() {
            return targetContext
                    .getFilesDir();
        }

        @Override
        public File getCacheDir() {
            return targetContext
                    .getCacheDir();
        }

        /**
         * TargetApi records that getCodeCacheDir and getExternalMediaDirs exist from API 21, and
         * the plural external dirs methods from API 19.
         */
        @Override
        @TargetApi(21)
        public File getCodeCacheDir() {
            return targetContext.getCodeCacheDir();
        }

        @Override
        public File getExternalCacheDir() {
            return targetContext.getExternalCacheDir();
        }

        @Override
        @TargetApi(19)
        public File[] getExternalCacheDirs() {
            return targetContext.getExternalCacheDirs();
        }

        @Override
        public File getExternalFilesDir(String type) {
            return targetContext.getExternalFilesDir(type);
        }

        @Override
        @TargetApi(19)
        public File[] getExternalFilesDirs(String type) {
            return targetContext.getExternalFilesDirs(type);
        }

        @Override
        @TargetApi(21)
        public File[] getExternalMediaDirs() {
            return targetContext.getExternalMediaDirs();
        }

        @Override
        public File getFileStreamPath(String name) {
            return targetContext.getFileStreamPath(name);
        }
    }

    /**
     * The host's listener for weather request results.
     */
    public interface WeatherDataRequestListener {
        /**
         * 1: the weather data is ready; 2 or 3: the request failed.
         */
        void onWeatherDataRequestResult(int state);
    }

    static class WeatherSetFetcherImpl extends KWeatherSetFetcherImpl {
        final CMWeather weather;

        WeatherSetFetcherImpl(CMWeather weather) {
            this.weather = weather;
        }

        @Override
        public int getAdPosition(AdStyle style) {
            // Only NORMAL_1 has a position, 5; any other style gets -1, and a null style makes the
            // enum switch throw NullPointerException.
            switch (style) {
                case NORMAL_1:
                    return 5;
            }
            return -1;
        }

    }
}
