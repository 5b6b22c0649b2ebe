/*
 * Application that records the most recently started activity and shows an app open ad each time
 * the whole process comes to the foreground. It registers itself for activity callbacks and as a
 * process lifecycle observer; onActivityStarted updates currentActivity and onStart hands it to
 * AppOpenAdManager. The manager holds the loaded ad, the loading and showing flags and the load
 * time, which loadAd, its load callback and AppOpenAdCallback update in turn. A shown, dismissed
 * or failed ad clears appOpenAd, after which a new load may start.
 */
package com.pelromex.texteditor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import ads.LoadError;
import ads.LoadRequest;

import appopen.LoadTask;
import appopen.OpenAd;

import checks.Checks;

import client.AdFormat;
import client.AdLoader;
import client.ClientFactory;
import client.ClientRegistry;
import client.FlagRegistry;
import client.LoaderTask;
import client.RequestConverter;
import client.RequestData;

import internal.AdLog;
import internal.AdapterFactory;
import internal.Flag;
import internal.Flags;
import internal.LoadCallbackWrapper;
import internal.Switches;
import internal.Workers;

/*
 * Tracks the most recently started {@link Activity} and shows app open ads through {@link AppOpenAdManager}.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    
    public interface AdCallback {
    }
    
    public AppOpenAdManager adManager;
    public Activity currentActivity;
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Both registrations pass this object, so one instance gets activity events and process
        // events.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
    }
    
    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not recorded, so currentActivity keeps the
        // last one started before the ad.
        if (!AppOpenAdManager.isAdShowing(adManager)) {
            currentActivity = activity;
        }
    }
    
    @Override
    public void onStart(LifecycleOwner owner) {
        // currentActivity is passed as recorded and stays null until the first onActivityStarted.
        DefaultLifecycleObserver.super.onStart(owner);
        // Show the ad if one is available.
        AppOpenAdManager.showAdIfAvailable(adManager, currentActivity);
    }
    
    /**
     * These process hooks and the activity hooks below add no behaviour of their own.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }
    
    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }
    
    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }
    
    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
    
    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
    
    @Override
    public void onActivityResumed(Activity activity) {
    }
    
    @Override
    public void onActivityStopped(Activity activity) {
    }
    
    @Override
    public void onActivityPaused(Activity activity) {
    }
    
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
    
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
    
    /**
     * Inner class, so it can call getApplicationContext and read the enclosing application's
     * currentActivity.
     */
    public class AppOpenAdManager {
        
        public final AdProvider adProvider;
        /**
         * Null before the first load and again after the ad is shown, dismissed or fails to show.
         */
        public OpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        /**
         * Wall-clock milliseconds of the last successful load; 0 until then.
         */
        public long loadTime = 0;
        
        public AppOpenAdManager() {
            Context applicationContext = getApplicationContext();
            // The first manager creates the shared provider and later managers reuse it.
            if (AdProvider.instance == null) {
                AdProvider.instance = new AdProvider(applicationContext);
            }
            adProvider = AdProvider.instance;
        }
        
        public final void loadAd(Context context) {
            // Returns while a load is in flight or an unexpired ad is held, so these flags allow
            // one request at a time.
            if (isLoading || isAdAvailable()) {
                return;
            }
            // Set before any path is chosen; onLoaded, onLoadFailed, a null loader and a
            // RemoteException each set it back to false.
            isLoading = true;
            LoadRequest request = new LoadRequest(new LoadRequest.Builder());
            String adUnitId = getString(R.string.open_ad_id);
            OpenAd.LoadCallback loadCallback =
            new OpenAd.LoadCallback() {
                @Override
                public void onLoaded(Object ad) {
                    appOpenAd = (OpenAd) ad;
                    isLoading = false;
                    loadTime = (new Date()).getTime();
                    Log.d("AppOpenAdManager", "onAdLoaded.");
                }
                
                @Override
                public void onLoadFailed(LoadError loadAdError) {
                    isLoading = false;
                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.message);
                }
            };
            // Preconditions: a non-null context and ad unit id, and a call from the main thread.
            Checks.notNull(context, "Context cannot be null.");
            Checks.notNull(adUnitId, "adUnitId cannot be null.");
            Checks.onMainThread("#008 Must be called on the main UI thread.");
            Flags.init(context);
            // Load on a background executor when both switches allow it.
            if ((Boolean) Switches.backgroundLoading.get()) {
                Flag flag = Flags.backgroundLoad;
                // Both Switches.backgroundLoading and the registry value for Flags.backgroundLoad
                // must be true; otherwise loading continues on this thread.
                if ((Boolean) FlagRegistry.instance.values.get(flag)) {
                    // LoadTask gets the same callback, so isLoading is cleared there when the load
                    // ends.
                    Workers.executor.execute(new LoadTask(context, adUnitId, request, loadCallback, 0));
                    return;
                }
            }
            RequestData requestData = request.data;
            AdapterFactory adapterFactory = new AdapterFactory();
            RequestConverter converter = RequestConverter.instance;
            try {
                AdFormat format = AdFormat.appOpen();
                ClientFactory factory = ClientRegistry.instance.factory;
                // A null loader means no request is made, and isLoading is cleared so a later call
                // can try again.
                AdLoader loader = (AdLoader) new LoaderTask(factory, context, format, adUnitId, adapterFactory).create(context, false);
                if (loader != null) {
                    // The wrapper passes load results on to loadCallback together with the ad unit
                    // id.
                    loader.setCallback(new LoadCallbackWrapper(loadCallback, adUnitId));
                    loader.load(converter.convert(context, requestData));
                } else {
                    isLoading = false;
                }
            } catch (RemoteException e) {
                // A failed remote call clears the flag so the next loadAd call is not blocked.
                isLoading = false;
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
        
        public final boolean isAdAvailable() {
            // An ad counts for 4 hours: 4 × 60 × 60 × 1000 = 14400000 ms, so one loaded at 10:00
            // is usable until just before 14:00.
            return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000;
        }
        
        /**
         * Three outcomes: an ad already showing only logs, a missing or expired ad may start a
         * reload, and otherwise the ad is shown on the given activity.
         */
        public static void showAdIfAvailable(AppOpenAdManager manager, Activity activity) {
            AdCallback callback = new NoOpAdCallback(manager);
            if (manager.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!manager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                if (manager.adProvider.isAdReady()) {
                    // Reloads with currentActivity rather than activity, and only when the provider
                    // allows a new load.
                    manager.loadAd(manager.outerApplication().currentActivity);
                }
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                // The callback is attached before show so that dismissal or failure clears
                // appOpenAd and isShowingAd and may trigger a reload.
                manager.appOpenAd.setShowCallback(new AppOpenAdCallback(manager, callback, activity));
                // Set before show, so activities started meanwhile leave currentActivity alone and
                // repeat calls only log.
                manager.isShowingAd = true;
                manager.appOpenAd.show(activity);
            }
        }
        
        public static boolean isAdShowing(AppOpenAdManager manager) {
            return manager.isShowingAd;
        }
        
        public static void tryLoadAd(AppOpenAdManager manager, Context context) {
            manager.loadAd(context);
        }
        
        /**
         * Lets the static showAdIfAvailable reach the enclosing application through a manager.
         */
        private MyApplication outerApplication() {
            return MyApplication.this;
        }
    }
}
