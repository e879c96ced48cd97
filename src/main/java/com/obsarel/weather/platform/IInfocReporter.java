package com.obsarel.weather.platform;

/**
 * One analytics row: a table name and its fields, sent by report().
 */
public interface IInfocReporter {
    void setTableName(String tableName);

    void set(String key, int value);

    void set(String key, byte value);

    void report();
}
