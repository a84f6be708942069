/*
 * Represents one local song with its singer, album, size in bytes, path and a cached first-letter
 * string of the title used for ordering. Each constructor fills a different subset of fields. The
 * getters turn an empty singer or song into "", wrap the album in angle brackets and convert the
 * size to megabytes. compareTo orders entries by the cached letter, which getFirstAlphabet
 * computes on demand and setSong computes at once.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.PinYin4jUtil;

import java.text.DecimalFormat;

public class LocalMusicInfo implements Comparable{
    private String singer;
    private String song;
    private String album;
    private long size;//字节数，getSize()转换成MB
    private String path;
    private String firstAlphabet;//歌曲名拼音首字母
    public LocalMusicInfo(){
    }
    /**
     * Parses a "singer-song" string. The split limit of -1 keeps empty trailing parts, so "abc-"
     * gives singer "abc" and song "". Only the first two parts are used, so "a-b-c" drops "c".
     * Text without a dash becomes the song alone, and null or empty input leaves every field null.
     * Album and path are never set here, so getAlbum returns "<null>".
     */
    public LocalMusicInfo(String singerAndSong){
        if(singerAndSong!=null&&!TextUtils.isEmpty(singerAndSong)){
            if(singerAndSong.contains("-")){
                String[] parts = singerAndSong.split("-", -1);
                singer = parts[0];
                song = parts[1];
            }else{
                song =singerAndSong;
            }
        }
    }
    /**
     * @param song 歌曲名称
     * @param singer 歌手信息
     * @param album 歌曲所属专辑信息
     * @param size 歌曲大小
     */
    public LocalMusicInfo(String song, String singer, String album, long size) {
        this.song = song;
        this.singer = singer;
        this.album = album;
        this.size = size;
        this.path = "";
    }

    /**
     * album="unknown"
     * @param song 歌曲名称
     * @param singer 歌手信息
     * @param size 歌曲大小
     */
    public LocalMusicInfo(String song, String singer, long size) {
        this.song = song;
        this.singer = singer;
        this.size = size;
        this.album = "unknown";
        this.path = "";
    }

    /**
     * setSong fills this. For entries built by a constructor, it is computed on first use; it
     * stays null while the song is empty.
     */
    public String getFirstAlphabet() {
        if (firstAlphabet == null && !TextUtils.isEmpty(song)) {
            firstAlphabet = PinYin4jUtil.getPinYinFirstLetter(song);
        }
        return firstAlphabet;
    }


    public String getSong() {
        if(TextUtils.isEmpty(song))
            return "";
        return song;
    }

    /**
     * Recomputes the letter on every set so it always matches the current song. Unlike
     * getFirstAlphabet, it calls the converter even for a null or empty song.
     */
    public void setSong(String song) {
        this.song = song;
        this.firstAlphabet = PinYin4jUtil.getPinYinFirstLetter(song);
    }

    public String getSinger() {
        if(TextUtils.isEmpty(singer))
            return "";
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * String concatenation turns a null album into "<null>". Use getSourceAlbum for the raw value.
     */
    public String getAlbum() {
        return "<"+album+">";
    }
    public String getSourceAlbum() {
        return album;
    }


    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * Joins the bracketed album and the megabyte size with two spaces, for example "<unknown>
     * 3.50MB".
     */
    public String getSizeInfoByMb() {
        return String.format("%s  %sMB", getAlbum(), getSize());
    }

    /**
     * Divides the bytes by 1024 twice and formats the result with two decimals: 3670016 bytes
     * gives 3.5, printed as "3.50".
     */
    public String getSize() {
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(size/1024.0/1024);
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

    /**
     * getSinger never returns null, so only the empty check matters here. With a singer, the
     * result is "singer-song", the same shape the one-string constructor parses.
     */
    public String getSongInfo() {
        if(getSinger()==null||getSinger().isEmpty()){
            return getSong();
        }else
            return String.format("%s-%s", getSinger(), getSong());
    }

    /**
     * First letter "#" sorts ahead of the others. Otherwise first letters compare as plain
     * strings, an empty song (no letter) first.
     */
    @Override
    public int compareTo(Object o) {
        // The argument must be a LocalMusicInfo, or the cast throws. Each getFirstAlphabet call
        // may compute and cache the letter, so comparing also fills firstAlphabet on both entries.
        LocalMusicInfo info = (LocalMusicInfo) o;
        if("#".equals(info.getFirstAlphabet()) && !"#".equals(getFirstAlphabet())){
            KLog.d("字母排序","compareTo - [1]");
            return 1;
        }else if("#".equals(getFirstAlphabet()) && !"#".equals(info.getFirstAlphabet())){
            KLog.d("字母排序","compareTo - [-1]");
            return -1;
        }
        if(getFirstAlphabet() == null || info.getFirstAlphabet() == null){
            return getFirstAlphabet() == null ? (info.getFirstAlphabet() == null ? 0 : -1) : 1;
        }
        int result = getFirstAlphabet().compareTo(info.getFirstAlphabet());
        KLog.d("字母排序","compareTo - ["+result+"]");
        return result;
    }

    @Override
    public String toString() {
        return "MusicInfo{song=\'" + song + '\''
                + ", singer=\'" + singer + '\''
                + ", album=\'" + getAlbum() + '\''
                + ", size=" + getSize()
                + ", path=\'" + path + '\'' + '}';
    }
}
