/*
 * One value in a histogram group, with a suffix string kept beside it. The fields are public, so
 * the accessors are optional.
 */
package com.example.calendar.modes;

public class MultiGroupHistogramChildData {
    public String suffix;
    public float value;

    public String getSuffix() {
        return suffix;
    }

    public float getValue() {
        return value;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
