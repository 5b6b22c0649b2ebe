package com.pelromex.texteditor;

// A callback that does nothing once an app open ad has been shown.
public class NoOpAdCallback implements MyApplication.AdCallback {
    
    /**
     * The manager is ignored; nothing is stored.
     */
    public NoOpAdCallback(MyApplication.AppOpenAdManager manager) { }
}
