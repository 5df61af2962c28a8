package com.lorvitia.android.apps.lightsout_colourmode;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
