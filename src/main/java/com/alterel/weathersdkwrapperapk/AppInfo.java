/*
 * Gives the weather SDK an IAppInfo whose channel id, pid and pos each return the constant 0,
 * whatever factory it was built with.
 */
package com.alterel.weathersdkwrapperapk;

import com.obsarel.weather.platform.IAppInfo;

final class AppInfo implements IAppInfo {
    final EnvFactory factory;

    AppInfo(EnvFactory factory) {
        this.factory = factory;
    }

    @Override
    public final int getChannelId() {
        return 0;
    }

    @Override
    public final int getPid() {
        return 0;
    }

    @Override
    public final int getPos() {
        return 0;
    }
}
