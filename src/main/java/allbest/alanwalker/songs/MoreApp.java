package allbest.alanwalker.songs;

/**
 * Maps one child of the "App" database node. The public no-argument constructor lets the
 * database client fill it by field name.
 */
public class MoreApp
{
    private int id;
    private String appName;
    private String imgUrl;
    private String url;

    public MoreApp()
    {

    }

    public int getId()
    {
        return id;
    }

    public String getAppName()
    {
        return appName;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public String getUrl()
    {
        return url;
    }
}
