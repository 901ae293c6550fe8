/*
 * Plain pair of a title string and an integer size, both public.
 */
package com.example.calendar.modes;

public class SymptomAnalysisModes {
    public String title;
    public int size;
}
