/*
 * Callbacks that MediaPlayerHelp sends when a track starts preparing, pauses or plays.
 */
package dhf.lib.common.utils;

import dhf.lib.common.bean.MusicPlayBean;

public interface MediaPlayerlistent {
    void prepare(MusicPlayBean musicPlayBean);
    void pause();
    void play();
}
