/*
 * Process-wide holder of ad unit ids, the store app id and click counters that screens share.
 * MainActivity's database listeners write the ad strings and storeAppId. Dashboard, Lyrics and
 * MoreAppActivity read them when they start, so values fetched later reach only screens created
 * afterwards.
 */
package allbest.alanwalker.songs;

public class Data {

    public static Data getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance; screens that already copied the old one into their data field
     * keep using it.
     */
    public static void setInstance(Data instance){

        Data.instance=instance;
    }

    /**
     * Created when the class loads, so getInstance returns non-null unless setInstance(null) is
     * called.
     */
    private static Data instance=new Data();

    private Data(){

    }

    private String ad_unit;
    private String interstial_ad;
    private String startapp_id;
    private int click;
    private int adClick;
    private String storeAppId;

    public int getRateAppClick() {
        return rateAppClick;
    }

    public void setRateAppClick(int rateAppClick) {
        this.rateAppClick = rateAppClick;
    }

    private int rateAppClick;

    public int getAdClick() {
        return adClick;
    }

    public void setAdClick(int adClick) {
        this.adClick = adClick;
    }

    public String getStoreAppId() {
        return storeAppId;
    }

    public void setStoreAppId(String storeAppId) {
        this.storeAppId = storeAppId;
    }


    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getAd_unit() {
        return ad_unit;
    }

    public void setAd_unit(String ad_unit) {
        this.ad_unit = ad_unit;
    }

    public String getInterstial_ad() {
        return interstial_ad;
    }

    public void setInterstial_ad(String interstial_ad) {
        this.interstial_ad = interstial_ad;
    }

    public String getStartapp_id() {
        return startapp_id;
    }

    public void setStartapp_id(String startapp_id) {
        this.startapp_id = startapp_id;
    }
}
