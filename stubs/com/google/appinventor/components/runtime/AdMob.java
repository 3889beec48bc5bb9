// Stand-in for App Inventor's AdMob banner component. AdMob is an ad service, which is not rebuilt
// here: this stand-in serves no ads and says in the log what it was asked.
package com.google.appinventor.components.runtime;

import android.util.Log;

/**
 * A banner ad. No ad network answers here, so no ad is ever loaded.
 */
public class AdMob implements Component {
    String adUnitId;

    public AdMob(Form container) {
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void LoadAd() {
        Log.i(getClass().getSimpleName(), "LoadAd " + this.adUnitId + ": no ad network here, no ad loaded");
    }
}
