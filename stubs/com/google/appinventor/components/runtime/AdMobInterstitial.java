// Stand-in for App Inventor's AdMobInterstitial component. AdMob is an ad service, which is not
// rebuilt here: this stand-in serves no ads and says in the log what it was asked.
package com.google.appinventor.components.runtime;

import android.util.Log;

/**
 * A full-screen ad. No ad network answers here, so no ad is loaded and none is shown.
 */
public class AdMobInterstitial extends AdMob {
    public AdMobInterstitial(Form container) {
        super(container);
    }

    public void ShowInterstitialAd() {
        Log.i(getClass().getSimpleName(), "ShowInterstitialAd " + this.adUnitId + ": no ad loaded, none shown");
    }
}
