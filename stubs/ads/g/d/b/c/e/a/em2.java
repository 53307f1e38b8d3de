// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.StandIn;

/** Loads ads: a blank app-open ad for J2, the waiting interstitial for G5, on the main looper. */
public final class em2 {
    private mg2 listener;

    /** The stand-in's blank ad looks the same in any orientation, so nothing keeps it. */
    public void z3(vk2 orientation) throws RemoteException {
    }

    public void s3(mg2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void J2(yn2 request) throws RemoteException {
        final mg2 target = listener;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                target.callback.onAdLoaded(new g.d.b.c.a.b.a());
            }
        });
    }

    public void G5(yn2 request, final gk2<?> callback) throws RemoteException {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                callback.loaded();
            }
        });
    }
}
