package app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.welvono.hari.base.App;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Loads and keeps the native ads that the home and list screens show.
 */
public final class AdManager {
    public static final AdManager instance = new AdManager();

    /** The native ads loaded so far, newest last. */
    public final List<g.d.b.c.a.k.b> nativeAds = new ArrayList<>();

    public boolean isLoading;

    /** The list screen's hook, run on the main thread when a native load ends, loaded or not. */
    public Function0<Unit> listener;

    /** The home screen's hook, run on the main thread when a native load ends, loaded or not. */
    public Function0<Unit> callback;

    /** Run adConfig.intervalNative seconds after a native ad loads, when that is above 0. */
    public Function0<Unit> reloadCallback;

    public static AdManager getInstance() {
        return instance;
    }

    /** The newest loaded native ad, or null. */
    public g.d.b.c.a.k.b getNativeAd() {
        return nativeAds.isEmpty() ? null : nativeAds.get(nativeAds.size() - 1);
    }

    /** True when ads are off in the app or native ads are off in the config. */
    public boolean getAdFree() {
        App app = App.getInstance();
        return !app.showAd || app.adConfig.adShow == 0 || app.adConfig.adNative == 0;
    }

    /** Loads one native ad; when ad-free, only runs the hooks. */
    public void loadNativeAd(Context context, String adUnitId) {
        if (getAdFree()) {
            loadEnded();
            return;
        }
        isLoading = true;
        new AdLoader(context, adUnitId, new AdLoadCallback<g.d.b.c.a.k.b>() {
            @Override
            public void onAdLoaded(g.d.b.c.a.k.b ad) {
                nativeAds.add(ad);
                loadEnded();
                int interval = App.getInstance().adConfig.intervalNative;
                if (interval > 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Read when it fires: the home screen clears it once stopped.
                            if (reloadCallback != null) {
                                reloadCallback.invoke();
                            }
                        }
                    }, interval * 1000L);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadEnded();
            }
        }).loadAd(new AdRequest.Builder().build());
    }

    private void loadEnded() {
        isLoading = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.invoke();
                }
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
    }
}
