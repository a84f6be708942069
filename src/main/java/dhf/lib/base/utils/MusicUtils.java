/*
 * Reads local MP3 tracks from the MediaStore and keeps two lists, AI music and nature sounds, as
 * JSON strings in CacheUtil through fastjson. Each list operation reads the whole string, parses
 * it, edits the list and writes the whole string back, so no list is held between calls. An empty
 * stored string means there is no list, and the getters then return null rather than an empty
 * list. The AI music status is an int passed through to CacheUtil and mapped to a string resource
 * for display.
 */
package dhf.lib.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import dhf.lib.base.R;
import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.bean.LocalMusicInfo;
import dhf.lib.base.bean.NoiseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * music uitls
 */
public class MusicUtils {

    /**
     * Queries external audio with no filter and no sort order; only files whose path extension is
     * a lowercase "mp3" are kept.
     */
    public static List<LocalMusicInfo> getMusicData(Context context) {
        //List集合，用来保存音乐信息的ArrayList
        List<LocalMusicInfo> list = new ArrayList<>();
        //ContentResolver，用来从内容提供器中获取数据
        ContentResolver cr = context.getContentResolver();
        //获取本地音乐存储的Uri地址
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        Cursor cursor = cr.query(uri, new String[]{
                MediaStore.Audio.AudioColumns.TITLE,//歌名
                MediaStore.Audio.AudioColumns.ARTIST,//歌手
                MediaStore.Audio.AudioColumns.ALBUM,//专辑
                MediaStore.Audio.AudioColumns.DATA,//文件路径
                MediaStore.Audio.AudioColumns.SIZE,//文件大小
                MediaStore.Audio.AudioColumns._ID,//id
        }, null, null, null);
        /*
        游标（Cursor），指向数据集中的第一个条目之前，
        故需要使用moveToNext()方法。
        moveToNext()方法返回的是布尔值类型，
        所以也可以作为跳出循环的条件
        */
        if (cursor != null) {
            try {
            while (cursor.moveToNext()) {
                LocalMusicInfo song = new LocalMusicInfo();
                song.setSong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));//歌曲的名称
                song.setSinger(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));//歌手
                song.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)));//专辑
                song.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));//歌曲的路径
                song.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)));//歌曲大小


                // Takes the text after the last dot, so "/a/b.mp3" gives "mp3". A path with no dot
                // yields the whole path, and "MP3" does not match the check below.
                String extension = song.getPath().substring(song.getPath().lastIndexOf(".")+1,song.getPath().length());//格式

                // A "Singer-Song" title overrides the ARTIST column: "Foo-Bar" sets the singer to
                // "Foo" and the song to "Bar". With more dashes, "A-B-C" keeps only "A" and "B".
                if(song.getSong().contains("-")){
                    String[] singerAndSong =song.getSong().split("-");
                    if (singerAndSong.length >= 2) {
                        song.setSinger(singerAndSong[0]);
                        song.setSong(singerAndSong[1]);
                    }
                }


                if (extension.equals("mp3")) {
                    list.add(song);
                }
            }
            } finally {
                // The finally block closes the cursor even when a column lookup throws.
                cursor.close();
            }
        }
        //返回装有歌曲的信息的列表
        return list;
    }


    //ai 音乐
    public static List<AiMusicBean> getAiMusicData(){
        String json = CacheUtil.getAiMusic();
        if(TextUtils.isEmpty(json)) return null;


        return JSON.parseArray(json, AiMusicBean.class);
    }

    /**
     * Skips the add when an entry already has the same mp3 URL and the same song name. Otherwise
     * the bean is inserted at the front, so the list reads newest first.
     */
    public static void addAiMusicData(AiMusicBean bean){
        String json = CacheUtil.getAiMusic();
        List<AiMusicBean> list;
        if(TextUtils.isEmpty(json)) {
            list = new ArrayList<>();
        } else {
            list = JSON.parseArray(json, AiMusicBean.class);
        }

        for(AiMusicBean m : list){
            if(m.getMp3Url().equals(bean.getMp3Url()) && m.getSongName().equals(bean.getSongName())){ //防止重复存储
                return;
            }
        }

        list.add(0,bean);
        CacheUtil.putAiMusic(JSON.toJSONString(list));
    }

    /**
     * Removes only the first entry with this URL and writes the list back; with no match nothing
     * is written. The break is needed because continuing a for-each loop after a removal would
     * throw ConcurrentModificationException.
     */
    public static void deleteAiMusicData(String mp3Url){
        String json = CacheUtil.getAiMusic();
        if(TextUtils.isEmpty(json)) return;

        List<AiMusicBean> list = JSON.parseArray(json, AiMusicBean.class);
        for(AiMusicBean m : list){
            if(m.getMp3Url().equals(mp3Url)){
                list.remove(m);
                CacheUtil.putAiMusic(JSON.toJSONString(list));
                break;
            }
        }
    }

    /**
     * Clearing stores "", which getAiMusicData then reports as null.
     */
    public static void deleteAiMusicData(){
        CacheUtil.putAiMusic("");
    }


    public static int getMusicStatus(){
        return CacheUtil.getAiMusicStatus();
    }

    /**
     * Status 1 maps to music_08, status 2 to music_09, and any other value, including 0, to
     * music_10.
     */
    public static int getMusicStatusText(){
        if(CacheUtil.getAiMusicStatus() == 1) {
            return R.string.music_08;
        }
        if(CacheUtil.getAiMusicStatus() == 2) {
            return R.string.music_09;
        }

        return R.string.music_10;
    }

    public static void setMusicStatus(int status){
        CacheUtil.putAiMusicStatus(status);
    }

    //自然声
    public static List<NoiseBean> getNoiseMusicData(){
        String json = CacheUtil.getNoiseMusic();
        if(TextUtils.isEmpty(json)) return null;


        return JSON.parseArray(json, NoiseBean.class);
    }

    /**
     * Unlike AI music, duplicates here are judged by music URL alone.
     */
    public static void addNoiseMusicData(NoiseBean bean){
        String json = CacheUtil.getNoiseMusic();
        List<NoiseBean> list;
        if(TextUtils.isEmpty(json)) {
            list = new ArrayList<>();
        } else {
            list = JSON.parseArray(json, NoiseBean.class);
        }

        for(NoiseBean m : list){
            if(m.getMusicUrl().equals(bean.getMusicUrl())){
                return;
            }
        }

        list.add(0,bean);
        CacheUtil.putNoiseMusic(JSON.toJSONString(list));
    }

    public static void deleteNoiseMusicData(String url){
        String json = CacheUtil.getNoiseMusic();
        if(TextUtils.isEmpty(json)) return;

        List<NoiseBean> list = JSON.parseArray(json, NoiseBean.class);
        for(NoiseBean m : list){
            if(m.getMusicUrl().equals(url)){
                list.remove(m);
                CacheUtil.putNoiseMusic(JSON.toJSONString(list));
                break;
            }
        }
    }

    public static void deleteNoiseMusicData(){
        CacheUtil.putNoiseMusic("");
    }

}
