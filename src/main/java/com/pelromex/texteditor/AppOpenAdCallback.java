package com.pelromex.texteditor;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.d_2;

import ads.ShowError;

// A callback class to handle the result of displaying an app open ad.
// This class listens for the ad dismissal and failure to show.
public class AppOpenAdCallback extends d_2 {
    
    public final MyApplication.AppOpenAdManager manager;
    public final MyApplication.AdCallback callback;
    public final Activity activity;
    
    public AppOpenAdCallback(MyApplication.AppOpenAdManager manager, MyApplication.AdCallback callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        // The activity the ad was shown over, also used as the context for the next load.
        this.activity = activity;
    }
    
    /**
     * Dismissal and a failure to show reset the same state, so either one ends the showing ad.
     */
    @Override
    public void A() {
        // Log the ad dismissal for debugging
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // Set the ad reference to null to indicate it has been shown and is no longer available
        manager.appOpenAd = null;
        // Set the isShowingAd flag to false to indicate the ad is no longer showing
        manager.isShowingAd = false;
        // Load a new ad if the ad service is ready, using the activity context
        if (manager.adProvider.isAdReady()) {
            // appOpenAd was cleared first, so isAdAvailable is false here and loadAd does not
            // return early for that reason.
            manager.loadAd(activity);
        }
    }
    
    @Override
    public void C(ShowError adError) {
        // Log the ad error for debugging
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
        // Set the ad reference to null to indicate it is no longer available
        manager.appOpenAd = null;
        // Set the isShowingAd flag to false to indicate the ad is not showing
        manager.isShowingAd = false;
        // Load a new ad if the ad service is ready, using the activity context
        if (manager.adProvider.isAdReady()) {
            // Same reload as after dismissal, so a failed show does not leave the manager without
            // an ad.
            manager.loadAd(activity);
        }
    }
    
    /**
     * Only logs; isShowingAd was already set before show was called.
     */
    @Override
    public void E() {
        // Log the ad display event for debugging
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
