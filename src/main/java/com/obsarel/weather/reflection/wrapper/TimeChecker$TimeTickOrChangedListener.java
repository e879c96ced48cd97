package com.obsarel.weather.reflection.wrapper;

interface TimeChecker$TimeTickOrChangedListener {
    void onTimeTickOrChanged();
}
