package com.google.android.gms.b;

import android.content.Context;

/**
 * Stand-in for the analytics service's entry point. It sends nothing anywhere: the trackers it
 * gives only keep and log what they are handed.
 */
public class c {

    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context.getApplicationContext());
    }

    /** A new tracker for the given tracker configuration (an XML resource). */
    public l a(int configXml) {
        return new l(context.getResources().getResourceEntryName(configXml));
    }
}
