package com.obsarel.weather.bussiness;

/**
 * Kinds of ad card.
 */
public enum AdStyle {
    NORMAL_1;

    /**
     * How many ads one request for this style asks for.
     */
    public int getRequestNumber() {
        return 1;
    }
}
