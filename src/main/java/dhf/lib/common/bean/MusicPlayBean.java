/*
 * Immutable holder for the address of one white-noise track to play.
 */
package dhf.lib.common.bean;

/**
 * 要播放的白噪音地址
 */
public class MusicPlayBean {

    private final String musicUrl;

    public MusicPlayBean(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }
}
