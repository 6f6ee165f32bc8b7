// Stand-in for the AdMob SDK, an ad service that is not rebuilt: a plain view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
    private String adUnitId;

    public AdView(Context context)
    {
        super(context);
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize)
    {
    }

    public void loadAd(AdRequest adRequest)
    {
    }
}
