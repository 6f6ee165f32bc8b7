/*
 * Data-binding id constants; _all, set to 0, is the only one.
 */
package allbest.alanwalker.songs;

public class BR {
    public static final int _all = 0;
}
