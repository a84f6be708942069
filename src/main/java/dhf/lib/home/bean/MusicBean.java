/*
 * Holds a device's music playback state and volume. Setting the state also pulls the volume from
 * the raw command bytes for some sub-commands, and clear sets both back to 0.
 */
package dhf.lib.home.bean;

import com.jieli.bluetooth.utils.CHexConver;

/**
 * 音乐控制
 */
public class MusicBean extends CommonBean {
    private int musicCurrState;
    private int musicVolVal;

    public MusicBean(){
        initData();
    }

    public void clear(){
        initData();
    }

    public int getMusicCurrState() {
        return musicCurrState;
    }

    public void setMusicCurrState(int musicCurrState) {
        this.musicCurrState = musicCurrState;
        // For data3 9 or 7 the volume is byte 4 of customOriginalData, so that array needs at
        // least five bytes for those commands.
        if(getData3() == 9
                || getData3() == 7){//获取音量
            musicVolVal = CHexConver.byteToInt(customOriginalData[4]);
        }
    }

    public int getMusicVolVal() {
        return musicVolVal;
    }

    public void setMusicVolVal(int musicVolVal) {
        this.musicVolVal = musicVolVal;
    }

    private void initData(){
        musicCurrState = 0;
        musicVolVal = 0;
    }

    @Override
    public String toString() {
        return "MusicControl{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == -16 ? "控制":
                (eventType == -15 ? "上报" : "unknown["+ eventType +"]")) +
                ", musicCurrState=" + musicCurrState +
                ", musicVolVal=" + musicVolVal +
                '}';
    }
}
