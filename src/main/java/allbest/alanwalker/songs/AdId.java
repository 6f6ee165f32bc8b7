/*
 * Carries one record read from the "AdId" database node: an id and three ad identifier strings.
 * MainActivity.getAdId builds it through getValue(AdId.class) and copies the strings into Data.
 */
package allbest.alanwalker.songs;

public class AdId
{
   private int id;
    private String ad_unit;
    private String interstial_ad;
    private String startapp_id;

    /**
     * Firebase's getValue mapping needs this public no-argument constructor to create the object
     * before filling it.
     */
    public AdId()
    {

    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public AdId(int id, String ad_unit, String interstial_ad, String startapp_id)
    {
        this.id = id;
        this.ad_unit = ad_unit;
        this.interstial_ad = interstial_ad;
        this.startapp_id = startapp_id;
    }

    public String getAd_unit()
    {
        return ad_unit;
    }

    public void setAd_unit(String ad_unit)
    {
        this.ad_unit = ad_unit;
    }

    public String getInterstial_ad()
    {
        return interstial_ad;
    }

    public void setInterstial_ad(String interstial_ad)
    {
        this.interstial_ad = interstial_ad;
    }

    public String getStartapp_id()
    {
        return startapp_id;
    }

    public void setStartapp_id(String startapp_id)
    {
        this.startapp_id = startapp_id;
    }
}
