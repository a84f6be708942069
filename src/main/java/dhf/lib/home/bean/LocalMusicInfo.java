/*
 * Holds one local song's metadata, parses and rebuilds "singer-song" strings, and formats album
 * and size for display. Sorting via compareTo goes by the first pinyin letter of the title from
 * PinYin4jUtil. Entries whose letter is "#" come first, then entries with no letter, then the rest
 * in String order.
 */
package dhf.lib.home.bean;

import android.text.TextUtils;

import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.PinYin4jUtil;

import java.text.DecimalFormat;

public class LocalMusicInfo implements Comparable{

    private String song;//(歌曲标题)
    private String singer;//(歌曲演唱者)
    private String album;//(专辑)
    private long size;//     (歌曲的大小)
    private String path;//       (歌曲路径)
    /**
     * setSong computes this. For entries built by a constructor, getFirstAlphabet computes it on first use.
     */
    private String firstAlphabet;



    public LocalMusicInfo() {
    }

    /**
     * Splits on every '-' and keeps empty parts: "A-B-C" gives singer A and song B, dropping C,
     * and "A-" gives an empty song. Null or empty input leaves the strings null.
     */
    public LocalMusicInfo(String songInfo) {
        if (songInfo != null && !TextUtils.isEmpty(songInfo)) {
            if (songInfo.contains("-")){
                String[] songinfos = songInfo.split("-", -1);
                this.singer = songinfos[0];
                this.song = songinfos[1];
            }else {
                this.song = songInfo;
            }
        }
    }

    public LocalMusicInfo(String song, String singer, String album, long size) {
        this.song = song;
        this.singer = singer;
        this.album = album;
        this.size = size;
        this.path = "";
    }

    public LocalMusicInfo(String song, String singer, long size) {
        this.song = song;
        this.singer = singer;
        this.size = size;
        this.album = "unknown";
        this.path = "";
    }

    /**
     * Stays null while the song is empty, so such entries sort as having no letter.
     */
    public String getFirstAlphabet() {
        if (firstAlphabet == null && !TextUtils.isEmpty(song)) {
            firstAlphabet = PinYin4jUtil.getPinYinFirstLetter(song);
        }
        return firstAlphabet;
    }

    public String getSong() {
        // An empty or null song reads as "", but toString still prints the raw field.
        if (TextUtils.isEmpty(this.song)){
            return "";
        }
        return song;
    }

    public void setSong(String song) {
        this.song = song;
        this.firstAlphabet = PinYin4jUtil.getPinYinFirstLetter(song);
    }

    public String getSinger() {
        if (TextUtils.isEmpty(this.singer)){
            return "";
        }
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getAlbum() {
        // A null album prints as "<null>" through string concatenation.
        return "<"+album+">";
    }
    public String getSourceAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getSizeInfoByMb() {
        // Example: album "Hits" and 5,242,880 bytes give "<Hits>  5.00MB".
        return String.format("%s  %sMB",getAlbum(),getSize());
    }

    public String getSize() {
        // Formats with the default locale's decimal separator, so some locales show a comma.
        DecimalFormat df = new  DecimalFormat("0.00");
        double v = ((double) size/1024/1024);
        return  df.format(v);
    }

    public long getSourceSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    public String getSongInfo(){
        // An empty singer yields just the song; otherwise the result is "singer-song", which the
        // String constructor splits back when neither part contains '-'.
        if (getSinger() == null||getSinger().isEmpty()){
            return getSong();
        }
        return String.format("%s-%s",getSinger(),getSong());
    }


    @Override
    public int compareTo(Object o) {
        LocalMusicInfo other = (LocalMusicInfo) o;
        String mine = getFirstAlphabet();
        String theirs = other.getFirstAlphabet();
        // The "#" checks run before the null check, so a null letter sorts after "#" but before
        // any other letter.
        if ("#".equals(theirs) && !"#".equals(mine)){
            KLog.d("字母排序","compareTo - [" + 1 + "]");
            return 1;
        }
        if ("#".equals(mine) && !"#".equals(theirs)){
            KLog.d("字母排序","compareTo - [" + (-1) + "]");
            return -1;
        }
        if (mine == null || theirs == null){
            return mine == null ? (theirs == null ? 0 : -1) : 1;
        }
        int result = mine.compareTo(theirs);
        KLog.d("字母排序","compareTo - [" + result + "]");
        return result;
    }

    @Override
    public String toString() {
        return "MusicInfo{" +
                "song='" + song + '\'' +
                ", singer='" + singer + '\'' +
                ", album='" + getAlbum() + '\'' +
                ", size=" + getSize() +
                ", path='" + path + '\'' +
                '}';
    }
}
