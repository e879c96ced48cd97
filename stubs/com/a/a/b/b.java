package com.a.a.b;

/**
 * Stand-in for the ad service's click callback.
 */
public interface b {
    /** The ad's view was clicked. */
    void a();
}
