// Stand-in for the ad service's full-screen ad: with no network, it loads a blank ad and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    // With no ad service, there is no ad unit to ask for.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Loads a blank ad and reports it later through the main thread's queue, as a real load does.
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always succeeds; onAdFailedToLoad is never called.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    // Whether an ad is loaded and not yet shown.
    public boolean isLoaded() {
        return loaded;
    }

    // Shows the ad: nothing appears, the ad is used, and the listener hears that it was closed.
    public void show() {
        // Runs even when no ad is loaded and still calls onAdClosed, whereas the library's show
        // does nothing then.
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
