package com.pelromex.texteditor;

import android.content.Context;

import c4.a_2;
import c4.g1_2;

import y4.c_2;

// Shared holder of the ad status used to decide whether new ads may be loaded
public final class AdProvider {
    public interface AdListener { }
    
    /**
     * Set by the first AppOpenAdManager and reused after that.
     */
    public static AdProvider instance;
    public final c_2 consentInformation;
    public AdProvider(Context context) {
        this.consentInformation = a_2.a(context).b();
    }
    
    public boolean isAdReady() {
        // Requires the consent information from a_2 to be a g1_2; any other type throws
        // ClassCastException.
        return ((g1_2) consentInformation).a();
    }
}
