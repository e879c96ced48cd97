package com.a.a;

/**
 * Stand-in for the ad service's load listener.
 */
public interface d {
    /** An ad was loaded. */
    void a();
}
