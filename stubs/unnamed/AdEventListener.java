/*
 * Stand-in for an ad SDK's listener: what a full-screen ad tells the app.
 */
package unnamed;

public interface AdEventListener {

    void onAdOpened();

    void onAdLoaded();

    void onAdClosed();
}
