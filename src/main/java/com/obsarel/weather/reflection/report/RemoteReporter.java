/*
 * Builds one analytics row field by field and sends it in a single InfocManager call.
 * DailyReportReceiver uses it to send its daily row.
 */
package com.obsarel.weather.reflection.report;

import com.cm.kinfoc.manager.InfocManager;
import com.obsarel.weather.platform.IInfocReporter;

/**
 * One analytics row for the package: report() hands the table and its fields, "key=value" joined
 * by '&', to InfocManager.
 */
public class RemoteReporter implements IInfocReporter {
    private final String packageName;
    private String tableName;
    private final StringBuilder fields = new StringBuilder();

    public RemoteReporter(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public void set(String key, int value) {
        // The '&' goes only between fields: set("weatheron", 1) alone gives "weatheron=1", and a
        // second field gives "weatheron=1&x=2".
        if (fields.length() > 0) {
            fields.append('&');
        }
        fields.append(key).append('=').append(value);
    }

    @Override
    public void set(String key, byte value) {
        set(key, (int) value);
    }

    @Override
    public void report() {
        // fields is not cleared here, so a second report() resends the earlier fields plus any
        // added since.
        InfocManager.getInstance().reportData(packageName, tableName, fields.toString());
    }
}
