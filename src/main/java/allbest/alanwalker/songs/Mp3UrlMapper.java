/*
 * Maps song keys, made of "Alan Walker" followed by an index from 1 to 19, to raw audio resource
 * ids bundled with the app. One static map is shared by every caller.
 */
package allbest.alanwalker.songs;

import java.util.HashMap;

public class Mp3UrlMapper {

    private static HashMap<String, Integer> mapper = new HashMap<>();

    /**
     * Each call puts all 19 entries again; the keys repeat, so the entries are overwritten and the
     * map stays at 19. The shared map itself is returned, so a change made by one caller is seen
     * by all.
     */
    public static HashMap<String, Integer> getMapper() {
        mapper.put("Alan Walker1", R.raw.all_falls_down);
        mapper.put("Alan Walker2", R.raw.alone);
        mapper.put("Alan Walker3", R.raw.darkside);
        mapper.put("Alan Walker4", R.raw.diamond_heart);
        mapper.put("Alan Walker5", R.raw.different_world);
        mapper.put("Alan Walker6", R.raw.do_it_all_for_you);
        mapper.put("Alan Walker7", R.raw.faded);
        mapper.put("Alan Walker8", R.raw.i_dont_wanna_go);
        mapper.put("Alan Walker9", R.raw.lost_control);
        mapper.put("Alan Walker10", R.raw.sing_me_to_sleep);
        mapper.put("Alan Walker11", R.raw.the_spectre);
        mapper.put("Alan Walker12", R.raw.lonely);
        mapper.put("Alan Walker13", R.raw.tired);
        mapper.put("Alan Walker14", R.raw.lily);
        mapper.put("Alan Walker15", R.raw.this_is_me);
        mapper.put("Alan Walker16", R.raw.on_my_way);
        mapper.put("Alan Walker17", R.raw.ignite);
        mapper.put("Alan Walker18", R.raw.sheep);
        mapper.put("Alan Walker19", R.raw.are_you_lonely);
        return mapper;
    }
}
