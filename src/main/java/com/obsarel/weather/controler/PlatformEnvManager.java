package com.obsarel.weather.controler;

import com.obsarel.weather.platform.IEnvFactory;

/**
 * Holds the host's environment factory, where the library takes its Context and logger from.
 */
public class PlatformEnvManager {
    private static final PlatformEnvManager instance = new PlatformEnvManager();
    private volatile IEnvFactory envFactory;

    public static PlatformEnvManager getInstance() {
        return instance;
    }

    public IEnvFactory getEnvFactory() {
        return envFactory;
    }

    public void setEnvFactory(IEnvFactory envFactory) {
        this.envFactory = envFactory;
    }
}
