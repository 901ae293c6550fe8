/*
 * Mutable per-day record that mixes menstruation details with flags for which kinds of entries
 * exist that day. All fields are public and stay false, zero or null until set.
 */
package com.example.calendar.modes;

public class CalendarDayMode2 {

    public boolean hasMenstruation;

    public String dateTime;
    public int state;

    public int menstruationState;
    public String menstruationStartTime;
    public String menstruationEndTime;
    public int menstruationLength;
    public int menstruationCycle;

    public boolean flow;
    public boolean dysmenorrhea;
    public int makeLoveState;
    public boolean temperature;//体温
    public boolean weight;//体重
    public boolean symptom;//症状
    public boolean mood;//心情

    public int timeState;
}
