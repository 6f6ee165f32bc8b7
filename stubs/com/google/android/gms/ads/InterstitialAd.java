// Stand-in for the AdMob SDK, an ad service that is not rebuilt: an ad counts as loaded once an
// ad unit id is set (once only, as with the SDK), and a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context)
    {
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId)
    {
        if (this.adUnitId != null)
        {
            throw new IllegalStateException("The ad unit id is already set");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest)
    {
        loaded = adUnitId != null;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    /** Closes the ad on the main thread, through the listener set by then. */
    public void show()
    {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (adListener != null)
            {
                adListener.onAdClosed();
            }
        });
    }
}
