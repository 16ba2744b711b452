/*
 * Wraps one mutable time string, initially empty until setTime replaces it.
 */
package com.soltedex.histor.bean;

public final class Time {
    private String time = "";

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
