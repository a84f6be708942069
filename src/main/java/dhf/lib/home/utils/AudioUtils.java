/*
 * Static helpers that read and set the media (STREAM_MUSIC) volume and query audio output state
 * through the system AudioManager. None of them keep state: six of the eight methods fetch the
 * AudioManager from BaseApplication's application context on every call, and ignore any Context
 * argument. isHeadphoneConnected(Context) uses the passed context instead. Its array overload runs
 * the same device-type check on an output list the caller already has.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import dhf.lib.base.BaseApplication;

public class AudioUtils {
    /**
     * 设置手机系统音量
     * @param volume
     */
    public static synchronized void setPhoneSystemVolume(int volume) {
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // The volume is a stream index, not a percentage, so scale it with
        // getPhoneSystemMaxVolume(). For example, 50% of a maximum of 15 is 15 * 50 / 100 = 7
        // after integer division.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    /**
     * 获取手机系统音量
     */
    public static synchronized int getPhoneSystemVolume() {
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取手机系统最大音量
     */
    public static synchronized int getPhoneSystemMaxVolume() {
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 查询手机是否正在播放音频
     */
    public static synchronized boolean phoneIsPlaying(){
        AudioManager am = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // isMusicActive reports music playback on the device as a whole, not only playback started
        // by this app.
        return am.isMusicActive();
    }

    /**
     * 检查免提是否开启
     * @param context
     */
    public static boolean isSpeakerphoneOn (Context context){
        AudioManager audioManager = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isSpeakerphoneOn();
    }
    /**
     * 判断耳机是否连接
     * @param context
     */
    public static boolean isHeadsetOn(Context context) {
        AudioManager audioManager = (AudioManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // This counts Bluetooth SCO (call audio) or a wired headset. A Bluetooth A2DP media
        // headset does not make this true, unlike isHeadphoneConnected.
        return audioManager.isBluetoothScoOn() || audioManager.isWiredHeadsetOn();
    }

    /**
     * 检查耳机是否连接
     * @param context
     */
    public static boolean isHeadphoneConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // GET_DEVICES_OUTPUTS limits the list to output devices. AudioManager.getDevices needs API
        // level 23 or later.
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo device : devices) {
            int type = device.getType();
            // The method returns on the first wired headphone, wired headset or A2DP device. An
            // empty device list yields false.
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查耳机是否连接
     * @param devices
     */
    public static boolean isHeadphoneConnected(AudioDeviceInfo[] devices) {
        // devices must be non-null, because the for-each loop dereferences it. An empty array
        // yields false.
        for (AudioDeviceInfo device : devices) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                return true;
            }
        }
        return false;
    }
}
