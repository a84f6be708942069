/*
 * Room entity recording one download: where it comes from, where it is saved, how many bytes exist
 * and how many were read, and its DownState. The fields are public and are written directly.
 * Setters exist only for musicID, countLength and state. An id left at 0 makes Room assign a new
 * one on insert.
 */
package dhf.lib.base.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一条下载记录（白噪音等文件），musicID 为下载内容的标识。
 */
@Entity
public class DownInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String musicID;
    /**
     * 本地保存路径
     */
    public String savePath;
    public String url;
    public String baseUrl;
    /**
     * 文件总长度
     */
    public long countLength;
    /**
     * 已下载长度
     */
    public long readLength;
    public int DEFAULT_TIMEOUT;
    public DownState state;

    public void setMusicID(String musicID) {
        this.musicID = musicID;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public void setState(DownState state) {
        this.state = state;
    }
}
