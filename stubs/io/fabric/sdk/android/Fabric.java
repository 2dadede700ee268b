package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (no registry serves it): with starts none of the kits it is given.
 */
public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
