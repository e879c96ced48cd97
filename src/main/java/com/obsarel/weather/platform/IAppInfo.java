/*
 * Three int values about the host app, given through IEnvFactory.getAppInfo.
 */
package com.obsarel.weather.platform;

public interface IAppInfo {
    int getChannelId();

    int getPid();

    int getPos();
}
