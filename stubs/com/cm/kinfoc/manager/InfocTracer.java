package com.cm.kinfoc.manager;

/**
 * Stand-in for the analytics service's tracer: told of each row kept.
 */
public interface InfocTracer {
    void trace(String row);
}
