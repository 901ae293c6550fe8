/*
 * Gson fills name and picture from the JSON keys of the same names, and a missing key leaves its
 * field null.
 */
package com.example.calendar.modes;

/**
 * The signed-in profile that AndroidSdk.me() returns as JSON, read with Gson.
 */
public class FaceBookMode {
    public String name;
    public String picture;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
