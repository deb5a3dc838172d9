/*
 * Static values shared across the app; openCount goes up each time a list row is opened.
 */
package com.belvetix.boostUrBrainPower.utils;

import android.util.DisplayMetrics;

public class Constant {
public static int TEXT_SIZE;
    public static int openCount=0;
    public static int animationid=0;
    public static DisplayMetrics metrics;



}
