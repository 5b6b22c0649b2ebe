package com.pelromex.texteditor;

import android.content.Context;

import adsetup.AdSetup;
import adsetup.AdStatusImpl;

import adstatus.AdStatus;

// Shared holder of the ad status used to decide whether new ads may be loaded
public final class AdProvider {
    public interface AdListener { }
    
    /**
     * Set by the first AppOpenAdManager and reused after that.
     */
    public static AdProvider instance;
    public final AdStatus adService;
    public AdProvider(Context context) {
        this.adService = AdSetup.from(context).getStatus();
    }
    
    public boolean isAdReady() {
        // Requires the status from AdSetup to be an AdStatusImpl; any other type throws
        // ClassCastException.
        return ((AdStatusImpl) adService).canLoad();
    }
}
