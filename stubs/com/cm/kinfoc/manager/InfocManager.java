package com.cm.kinfoc.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the analytics service: while enabled it keeps each row handed to it, as
 * "product table fields", and logs it through the tracer. Nothing is sent anywhere.
 */
public class InfocManager {
    private static final InfocManager instance = new InfocManager();
    public boolean enable;
    public boolean debug;
    public final List<String> rows = Collections.synchronizedList(new ArrayList<String>());
    private InfocTracer tracer;

    public static InfocManager getInstance() {
        return instance;
    }

    public void init(Context context, InfocTracer tracer) {
        this.tracer = tracer;
    }

    public void reportData(String product, String table, String fields) {
        if (enable) {
            String row = product + " " + table + " " + fields;
            rows.add(row);
            tracer.trace(row);
        }
    }
}
