/*
 * Keeps a single process-wide loader that requests at most one ad at a time and, when the app
 * process returns to the foreground, passes the loaded ad the most recent activity. The
 * constructor registers the object for per-activity callbacks on App and as an observer of the
 * process lifecycle. As a result currentActivity follows activity starts and resumes, while
 * onStart reacts to the process ON_START event. loadAd records a callback and either starts a
 * request or runs the callback at once. Both request outcomes clear isLoading, then run and clear
 * that callback.
 */
package com.welvono.hari;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.welvono.hari.base.App;

import app.AdShowCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import g.d.b.c.e.a.bl2;
import g.d.b.c.e.a.em2;
import g.d.b.c.e.a.gl2;
import g.d.b.c.e.a.ib;
import g.d.b.c.e.a.mg2;
import g.d.b.c.e.a.ml2;
import g.d.b.c.e.a.ok2;
import g.d.b.c.e.a.qk2;
import g.d.b.c.e.a.vk2;
import g.d.b.c.e.a.yn2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenAdLoads implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Created through Factory on the first getInstance call, so the constructor's two
     * registrations happen once per process; the default Kotlin lazy is synchronized.
     */
    public static final Lazy instance = LazyKt.lazy(Factory.INSTANCE);
    /**
     * Stays null until a request succeeds; while it is set, loadAd starts no new request and
     * onStart may use it.
     */
    public g.d.b.c.a.b.a appOpenAd;
    /**
     * Set before a request starts and cleared by either outcome, so overlapping loadAd calls do
     * not start a second request.
     */
    public boolean isLoading;
    public Activity currentActivity;
    /**
     * Holds only the latest loadAd callback: a call made while a request is running replaces the
     * earlier one, which then never runs.
     */
    public Function0<Unit> pendingCallback;
    public Function0<Unit> adCallback;

    public ScreenAdLoads() {
        App.getInstance().registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static final ScreenAdLoads getInstance() {
        return (ScreenAdLoads) instance.getValue();
    }

    public final void loadAd(Context context, Function0<Unit> callback) {
        pendingCallback = callback;
        // Every condition must hold to start a request; for example adShow 1 with openAdSwitch 0
        // takes the else branch and runs the callback immediately.
        if (!isLoading && App.getInstance().showAd && appOpenAd == null && App.getInstance().adConfig.adShow != 0 && App.getInstance().adConfig.openAdSwitch != 0) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            g.d.b.c.a.b.a.a_2 loadCallback = new g.d.b.c.a.b.a.a_2() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    ScreenAdLoads loads = ScreenAdLoads.this;
                    // Clearing the flag lets a later loadAd retry. appOpenAd stays null here,
                    // so the retry condition still holds.
                    loads.isLoading = false;
                    Function0<Unit> pending = loads.pendingCallback;
                    if (pending != null) {
                        pending.invoke();
                    }
                    ScreenAdLoads.this.pendingCallback = null;
                }

                @Override
                public void onAdLoaded(g.d.b.c.a.b.a ad) {
                    ScreenAdLoads loads = ScreenAdLoads.this;
                    // The ad is stored before the callback runs, so code in the callback already
                    // sees appOpenAd set.
                    loads.appOpenAd = ad;
                    loads.isLoading = false;
                    Function0<Unit> pending = loads.pendingCallback;
                    if (pending != null) {
                        pending.invoke();
                    }
                    ScreenAdLoads.this.pendingCallback = null;
                }
            };
            g.d.b.c.a.f.a.m(context, "Context cannot be null.");
            g.d.b.c.a.f.a.m("ca-app-pub-0000000000000000/1111111111", "adUnitId cannot be null.");
            g.d.b.c.a.f.a.m(adRequest, "AdRequest cannot be null.");
            yn2 requestInfo = adRequest.zzds();
            ib adapterFactory = new ib();
            try {
                qk2 sizeInfo = qk2.A();
                bl2 clientFactory = ml2.a.c;
                em2 adManager = (em2) new gl2(clientFactory, context, sizeInfo, "ca-app-pub-0000000000000000/1111111111", adapterFactory).b(context, false);
                adManager.z3(new vk2(1));
                adManager.s3(new mg2(loadCallback, "ca-app-pub-0000000000000000/1111111111"));
                adManager.J2(ok2.a(context, requestInfo));
            } catch (RemoteException e) {
                g.d.b.c.a.f.a.g3("#007 Could not call remote method.", e);
            }
        } else {
            // With no request started, the callback runs synchronously on the caller's thread and
            // is cleared so it cannot run twice.
            Function0<Unit> pending = pendingCallback;
            if (pending != null) {
                pending.invoke();
            }
            pendingCallback = null;
        }
    }

    /**
     * Runs on the process-wide ON_START event, not on an activity's own start; it does nothing for
     * a splash screen or before any ad has loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Activity activity = this.currentActivity;
        if (activity != null && !(activity instanceof SplashActivity) && this.appOpenAd != null) {
            AdShowCallback showCallback = new AdShowCallback(this);
            // Both fields are read again before each use instead of reusing the values checked
            // above.
            Activity current = this.currentActivity;
            if (current != null) {
                g.d.b.c.a.b.a ad = this.appOpenAd;
                if (ad != null) {
                    ad.a(showCallback);
                }
                g.d.b.c.a.b.a adToShow = this.appOpenAd;
                if (adToShow != null) {
                    adToShow.b(current);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both update the field, so it names the latest activity to reach
        // either state; no other callback here clears it.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
