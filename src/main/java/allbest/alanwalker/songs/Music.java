package allbest.alanwalker.songs;

/**
 * Maps one child of the "Music", "Dialog" or "Ad" database node. The public no-argument
 * constructor lets the database client fill it by field name.
 */
public class Music
{
    private int id;
    private boolean show;
    private String mp3Url;
    private String name;
    private String artist;
    private String lyrics;

    public Music()
    {

    }

    public int getId()
    {
        return id;
    }

    public boolean isShow()
    {
        return show;
    }

    public String getMp3Url()
    {
        return mp3Url;
    }

    public String getName()
    {
        return name;
    }

    public String getArtist()
    {
        return artist;
    }

    public String getLyrics()
    {
        return lyrics;
    }
}
