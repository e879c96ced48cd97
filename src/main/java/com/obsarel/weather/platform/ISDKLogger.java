/*
 * The host's logger: every call takes a tag and message, one also a Throwable.
 */
package com.obsarel.weather.platform;

public interface ISDKLogger {
    void d(String tag, String message);

    void i(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable throwable);
}
