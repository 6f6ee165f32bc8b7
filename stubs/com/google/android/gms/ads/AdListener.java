// Stand-in for the AdMob SDK, an ad service that is not rebuilt: ad events, ignored by default.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdClosed()
    {
    }
}
