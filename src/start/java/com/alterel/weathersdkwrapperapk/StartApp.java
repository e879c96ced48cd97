/*
 * Runs the whole app once against a local server and prints what it shows. Its only checks are the
 * waitFor conditions; everything else goes to output and the PNG file.
 */
package com.alterel.weathersdkwrapperapk;

import static com.alterel.weathersdkwrapperapk.WeatherTestBase.locateDevice;
import static com.alterel.weathersdkwrapperapk.WeatherTestBase.texts;
import static com.alterel.weathersdkwrapperapk.WeatherTestBase.waitFor;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import weatherserver.WeatherServer;

/**
 * The app's start with Robolectric as its host: the weather stand-in server on the sample files in
 * stubs/, MainActivity launched as the launcher does on a device near Paris, its screen printed and
 * drawn to target/screen.png; then another app's REQUEST_WEATHER_DATA to WeatherIntentService and
 * the service's reply.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server is started before the activity is built, so the app's first weather fetch
        // reaches it.
        WeatherServer server = new WeatherServer(WeatherServer.PORT, new File("stubs/stations.csv"), new File("stubs/cloudconfig.json"));
        server.start();
        // The finally block stops the server even when a wait, the file write or the service
        // throws.
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The device location is set before launch, so the activity's first request sees it.
            locateDevice(48.80, 2.30);
            // Uses the same launch intent the launcher would send, so the manifest's launcher
            // entry is exercised.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            View screen = activity.getWindow().getDecorView();
            // Waits for a Celsius temperature to appear, which means weather data has been drawn.
            waitFor(() -> texts(screen).contains("°C"));
            System.out.println("On screen:\n" + texts(screen));
            // setup() has laid out the decor view under the qualifiers, so at xhdpi the bitmap is
            // about 720 by 1280 pixels (360 and 640 dp at 2 px per dp).
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/screen.png");

            // The receiver is registered before the service runs so the reply broadcast is not
            // missed.
            final List<Intent> replies = new ArrayList<>();
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    replies.add(intent);
                }
            }, new IntentFilter("com.alterel.weathersdkwrapperapk.action.RESPONSE_WEATHER_DATA"));
            Intent request = new Intent("com.alterel.weathersdkwrapperapk.action.REQUEST_WEATHER_DATA").setPackage(app.getPackageName());
            // Prints which service the manifest maps the action to; the request itself is then run
            // directly in WeatherIntentService.
            String service = app.getPackageManager().resolveService(request, 0).serviceInfo.name;
            System.out.println("REQUEST_WEATHER_DATA goes to " + service);
            // handleIntent runs the service's intent handling on this thread.
            Robolectric.buildIntentService(WeatherIntentService.class, request).create().handleIntent();
            waitFor(() -> !replies.isEmpty());
            // Only the first reply is printed.
            System.out.println("Reply: " + replies.get(0).getAction() + " "
                    + replies.get(0).getStringExtra("com.alterel.weathersdkwrapperapk.extra.RESPONSE_JSON"));
        } finally {
            server.stop();
        }
    }
}
