/*
 * Stand-in for an ad SDK's interstitial. It uses no network and shows nothing: load makes it ready
 * at once, and show tells the listener that the ad opened and then closed.
 */
package unnamed;

import android.content.Context;

public class FullScreenAd {

    private String adUnitId;
    private AdEventListener listener;
    private boolean ready;

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void load(AdLoadRequest request) {
        ready = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
