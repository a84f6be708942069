/*
 * Reads and sets the music stream volume and checks playback and attached audio outputs, all
 * through the system AudioManager. Each method looks up the audio service again on every call and
 * keeps no state. Most methods reach the service through the BaseApplication context, while
 * isHeadphoneConnected(Context) uses the context it is given. The volume and playing checks are
 * synchronized on the class; the output checks are not.
 */
package dhf.lib.common.utils;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import dhf.lib.base.BaseApplication;

/**
 * 获取音量方法
 *
 */
public class AudioUtils {

    /**
     * 设置系统音量
     *
     * @param progress  音量值
     */
    public static synchronized void setPhoneSystemVolume(int progress) {
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // progress is on the music stream's own scale, from 0 up to getPhoneSystemMaxVolume();
        // FLAG_REMOVE_SOUND_AND_VIBRATE applies the change without a sound or vibration.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }


    /**
     * 获取系统当前音量
     */
    public static synchronized int getPhoneSystemVolume() {
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取系统最大音量
     */
    public static synchronized int getPhoneSystemMaxVolume() {
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }


    /**
     * 判断系统音频是否在使用中
     * <p>
     * AudioManager.isMusicActive()
     */
    public static synchronized boolean phoneIsPlaying() {
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return am.isMusicActive();
    }

    /**
     * 检测是否已经设置扬声器播放
     */
    public static boolean isSpeakerphoneOn(Context context) {
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return am.isSpeakerphoneOn();
    }


    /**
     * 检测是否已插入耳机
     */
    public static boolean isHeadsetOn(Context context) {
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // This counts Bluetooth SCO routing or a wired headset; a Bluetooth A2DP device alone
        // gives false here, unlike isHeadphoneConnected.
        return am.isBluetoothScoOn() || am.isWiredHeadsetOn();
    }


    /*************************************************
     *  检测是否连接了耳机、蓝牙等播放设备
     ************************************************/
    public static boolean isHeadphoneConnected(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // GET_DEVICES_OUTPUTS limits the list to output devices only; AudioManager.getDevices
        // needs API level 23 or later.
        AudioDeviceInfo[] devices = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        return isHeadphoneConnected(devices);
    }

    /**
     * 设备列表中是否有耳机或蓝牙播放设备
     */
    public static boolean isHeadphoneConnected(AudioDeviceInfo[] devices) {
        for (AudioDeviceInfo info : devices) {
            final int type = info.getType();
            // Only wired headsets, wired headphones and Bluetooth A2DP count; Bluetooth SCO and
            // USB outputs do not, and an empty array gives false.
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                return true;
            }
        }
        return false;
    }

}
