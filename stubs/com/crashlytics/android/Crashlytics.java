package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (no registry serves it): a kit that reports nothing.
 */
public class Crashlytics extends Kit {
}
