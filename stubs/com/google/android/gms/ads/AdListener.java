// Stand-in for the ad service's listener: each callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    // An ad has loaded.
    public void a() {
    }

    // A shown ad was closed.
    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
