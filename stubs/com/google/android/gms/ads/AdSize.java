// Stand-in for the AdMob SDK, an ad service that is not rebuilt: the banner size names.
package com.google.android.gms.ads;

public class AdSize
{
    public static final AdSize SMART_BANNER = new AdSize();
}
