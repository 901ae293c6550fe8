/*
 * Plain holder for one analysed span: its start date, its end date and two integer measures.
 */
package com.example.calendar.modes;

public class AnalyModes {
    public int year;
    public int month;
    public int day;
    public long dateTime;

    public int length;
    public int value;

    public int endYear;
    public int endMonth;
    public int endDay;
    public long endDateTime;
}
