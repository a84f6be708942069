package com.jieli.simulated;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in for the Jieli Bluetooth SDK (com.jieli.*), not a class of that SDK: the
 * one simulated earbud device that the SDK facades (RCSPController, the scan, WatchOpImpl...)
 * share. It keeps in memory what the app sets (battery, noise mode, EQ, keys, LED, name, mic,
 * work mode, volume, custom-command state) and answers queries with it.
 * <p>
 * What the device is comes from system properties (or environment variables with dots as
 * underscores, upper case), with plain defaults:
 * jieli.sim.name ("IXNEVO Buds"), jieli.sim.mac ("12:34:56:78:9A:BC"), jieli.sim.edr (same as mac),
 * jieli.sim.pid (20), jieli.sim.vid (2), jieli.sim.uid (same as vid), jieli.sim.type (2: earbuds;
 * 5: screen charging case), jieli.sim.hnsse (0; 1 marks the neck-worn screen headset).
 * <p>
 * A screen charging case comes as a set: the case and the earbuds paired with it are two devices,
 * each with its own address and link. jieli.sim.earbuds (unset: no earbuds) gives the address of
 * the case's earbuds, jieli.sim.earbuds.name their name ("IXNEVO Buds"); they share the case's
 * pid and vid. jieli.sim.earbuds=00:00:00:00:00:00 (the address a case gives when no earbuds are
 * paired with it) is a case without earbuds: asked for them (0x70), it names that address. Asked
 * for the other part's addresses (custom command 0x70), each part answers with them; the reports the app relays to the case (custom frames AA F1 ...) are kept in relayed. The
 * case has a storage card with songs (songs), online while the app works with the case.
 * <p>
 * jieli.sim.card ("0"; "1" gives the device a storage card of photos, as the sound box's photo
 * album has): its files (photos) are listed, written by file transfers and deleted on that card.
 */
public class SimulatedDevice {

    private static volatile SimulatedDevice instance;

    public static SimulatedDevice get() {
        if (instance == null) {
            synchronized (SimulatedDevice.class) {
                if (instance == null) instance = new SimulatedDevice();
            }
        }
        return instance;
    }

    /** Company id of the manufacturer data this stand-in advertises ("JL"). */
    public static final int COMPANY_ID = 0x4A4C;

    public final String name;
    public final String mac;
    public final String edrMac;
    public final int pid;
    public final int vid;
    public final int uid;
    public final int deviceType;
    public final boolean hnsse;
    public volatile String versionName = "V1.0.0.1";
    /** The firmware must be upgraded before the device can be used (announced after connecting; a finished OTA clears it). */
    public volatile boolean mandatoryUpgrade;

    // ---- state the app sets and reads back ----
    public volatile boolean connected;
    public volatile boolean connecting;
    public int leftBattery = 80;
    public int rightBattery = 75;
    public int caseBattery = 60;
    public String deviceName;
    public int micChannel = 1;
    public int workMode = 1;
    public byte[] selectedModes = new byte[]{0, 1, 2};
    /** 0 = normal, 1 = noise cancelling, 2 = transparency. */
    public int voiceMode = 1;
    public int eqMode = 0;
    public final byte[][] eqPresets = new byte[7][];
    public int volume = 8;
    public final int maxVolume = 16;
    public int highValue = 0;
    public int bassValue = 0;
    public boolean musicPlaying;
    public boolean advBroadcast = true;
    public boolean searching;
    /** Which side rings while searching: 0 both, 1 left, 2 right. */
    public int searchWay;
    /** {keyNum, action, function}: key 1 = left, 2 = right; action 1 single, 2 double, 3 long. */
    public final List<int[]> keySettings = new ArrayList<>();
    /** {scene, effect}. */
    public final List<int[]> ledSettings = new ArrayList<>();
    /** Custom-protocol values by command byte (ear detection, 3D audio, ANC level...). */
    public final int[] customValues = new int[256];
    private int healthSeed = 7;
    /** Of a screen charging case: the earbuds paired with it (else null). */
    public final SimulatedDevice pairedEarbuds;
    /** Of the earbuds of a screen charging case: that case (else null). */
    public final SimulatedDevice pairedCase;
    /** The address a screen charging case gives for earbuds when none are paired with it. */
    public static final String NOT_PAIRED = "00:00:00:00:00:00";
    /** A screen charging case with no earbuds paired (jieli.sim.earbuds=NOT_PAIRED). */
    public final boolean caseWithoutEarbuds;
    /** Command bytes of the reports the app relays to a screen case: music, lyrics, noise mode, EQ, work mode, find, unpair, battery, earbuds state, caller. */
    private static final java.util.List<Integer> RELAYED_REPORTS = java.util.Arrays.asList(0x10, 0x12, 0x20, 0x30, 0x40, 0x60, 0x80, 0x90, 0xB0, 0xD0);
    /** Name of the storage card of a screen charging case. */
    public static final String CARD_NAME = "SD Card 0";
    /** Of a screen charging case: the songs on its storage card (empty for other devices, which have no card). */
    public final List<String> songs = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Of a device with jieli.sim.card=1 (the sound box): the files on its storage card, e.g. PHT000.JPG. */
    public final List<String> photos = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The device has a storage card of photos (jieli.sim.card=1). */
    public final boolean photoCard;
    /** Of a screen charging case: the last report the app relayed to it (AA F1 cmd ...), by command byte. */
    public final java.util.Map<Integer, byte[]> relayed = new java.util.concurrent.ConcurrentHashMap<>();
    /** Of a colour-screen case: its scrolling texts in order, each shown (true) or hidden. */
    public final java.util.Map<String, Boolean> barrages = new java.util.LinkedHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SimulatedDevice() {
        name = setting("jieli.sim.name", "IXNEVO Buds");
        mac = setting("jieli.sim.mac", "12:34:56:78:9A:BC").toUpperCase();
        edrMac = setting("jieli.sim.edr", mac).toUpperCase();
        pid = Integer.parseInt(setting("jieli.sim.pid", "20"));
        vid = Integer.parseInt(setting("jieli.sim.vid", "2"));
        uid = Integer.parseInt(setting("jieli.sim.uid", String.valueOf(vid)));
        deviceType = Integer.parseInt(setting("jieli.sim.type", "2"));
        hnsse = "1".equals(setting("jieli.sim.hnsse", "0"));
        photoCard = "1".equals(setting("jieli.sim.card", "0"));
        restoreDefaults();
        pairedCase = null;
        String budsMac = setting("jieli.sim.earbuds", "");
        caseWithoutEarbuds = NOT_PAIRED.equals(budsMac);
        pairedEarbuds = budsMac.isEmpty() || caseWithoutEarbuds ? null : new SimulatedDevice(this, budsMac);
        if (pairedEarbuds != null) songs.addAll(Arrays.asList("Morning Walk.mp3", "Rainy Day.mp3", "Sea Waves.mp3"));
    }

    /**
     * The storage card of the device, named CARD_NAME, while it is connected and the app works
     * with it (its using device): a screen charging case, or a device with jieli.sim.card=1.
     */
    public boolean cardOnline(BluetoothDevice usingDevice) {
        return (pairedEarbuds != null || photoCard) && connected && isThisDevice(usingDevice);
    }

    /** The files on the storage card: a screen charging case's songs, else the photos. */
    public List<String> cardFiles() {
        return pairedEarbuds != null ? songs : photos;
    }

    /** The earbuds of a screen charging case: their own address, the case's pid and vid. */
    private SimulatedDevice(SimulatedDevice caseDevice, String budsMac) {
        name = setting("jieli.sim.earbuds.name", "IXNEVO Buds");
        mac = budsMac.toUpperCase();
        edrMac = mac;
        pid = caseDevice.pid;
        vid = caseDevice.vid;
        uid = caseDevice.uid;
        deviceType = 2;
        hnsse = false;
        photoCard = false;
        restoreDefaults();
        pairedCase = caseDevice;
        pairedEarbuds = null;
        caseWithoutEarbuds = false;
    }

    /** The settings the device leaves the factory with (also what a factory reset restores). */
    private synchronized void restoreDefaults() {
        deviceName = name;
        micChannel = 1;
        workMode = 1;
        selectedModes = new byte[]{0, 1, 2};
        voiceMode = 1;
        eqMode = 0;
        highValue = 0;
        bassValue = 0;
        keySettings.clear();
        ledSettings.clear();
        Arrays.fill(customValues, 0);
        byte[][] presets = {
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},      // 0 normal
                {5, 4, 2, 0, -1, -1, 0, 2, 4, 5},    // 1 rock
                {-1, 0, 2, 4, 5, 4, 2, 0, -1, -1},   // 2 pop
                {4, 3, 2, 0, 0, 0, 0, 2, 3, 4},      // 3 classic
                {3, 2, 0, 2, -2, -2, 0, 2, 3, 4},    // 4 jazz
                {2, 2, 1, 0, -1, 0, 1, 2, 3, 3},     // 5 country
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}};     // 6 custom
        for (int i = 0; i < presets.length; i++) eqPresets[i] = presets[i].clone();
        for (int key = 1; key <= 2; key++) {
            keySettings.add(new int[]{key, 1, 3});
            keySettings.add(new int[]{key, 2, key == 1 ? 1 : 2});
            keySettings.add(new int[]{key, 3, 0xFF});
        }
        ledSettings.add(new int[]{1, 1});
        ledSettings.add(new int[]{2, 2});
        customValues[0xD4] = 1; // 佩戴检测开
    }

    private static String setting(String key, String def) {
        String v = System.getProperty(key);
        if (v == null || v.isEmpty()) v = System.getenv(key.replace('.', '_').toUpperCase());
        return v == null || v.isEmpty() ? def : v;
    }

    // ---------------------------------------------------------------- identity

    public boolean isThisDevice(BluetoothDevice device) {
        return device != null && isThisAddress(device.getAddress());
    }

    public boolean isThisAddress(String address) {
        return address != null && (address.equalsIgnoreCase(mac) || address.equalsIgnoreCase(edrMac));
    }

    public BluetoothDevice bleDevice() {
        return remoteDevice(mac);
    }

    public BluetoothDevice edrDevice() {
        return remoteDevice(edrMac);
    }

    /** A device from Android's adapter; the simulated one also gets its name (where the adapter lets it be set). */
    public BluetoothDevice remoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address.toUpperCase())) return null;
        BluetoothDevice device = adapter.getRemoteDevice(address.toUpperCase());
        if (isThisAddress(address)) giveName(device);
        else if (pairedEarbuds != null && pairedEarbuds.isThisAddress(address)) pairedEarbuds.giveName(device);
        return device;
    }

    private void giveName(BluetoothDevice device) {
        try {
            if (deviceName.equals(device.getName())) return;
        } catch (SecurityException ignored) {
        }
        // Under Robolectric, Android's BluetoothDevice is shadowed and its name is set there.
        try {
            Class<?> shadow = Class.forName("org.robolectric.shadow.api.Shadow");
            Object s = shadow.getMethod("extract", Object.class).invoke(null, device);
            s.getClass().getMethod("setName", String.class).invoke(s, deviceName);
        } catch (Throwable ignored) {
        }
    }

    // ---------------------------------------------------------------- advertising

    /**
     * The scan record this device advertises: flags, manufacturer data and the complete name.
     * Manufacturer payload (record index): 5-6 company id, 7-8 pid, 9-10 vid, 11-12 uid,
     * 13 device type, 14 connect way, 15 popup flag (1 = show), 16 needs classic link (0),
     * 17 product class (6 = neck-worn screen headset), 18-23 EDR address, 24 left battery,
     * 25 right battery, 26 case battery.
     */
    public synchronized byte[] advertisement() {
        byte[] nameBytes = deviceName.getBytes(StandardCharsets.UTF_8);
        if (nameBytes.length > 29) nameBytes = Arrays.copyOf(nameBytes, 29);
        byte[] raw = new byte[27 + 2 + nameBytes.length];
        raw[0] = 0x02;
        raw[1] = 0x01;
        raw[2] = 0x06;
        raw[3] = 23;
        raw[4] = (byte) 0xFF;
        raw[5] = (byte) (COMPANY_ID & 0xFF);
        raw[6] = (byte) (COMPANY_ID >> 8);
        putShort(raw, 7, pid);
        putShort(raw, 9, vid);
        putShort(raw, 11, uid);
        raw[13] = (byte) deviceType;
        raw[14] = 0;
        raw[15] = 1;
        raw[16] = 0;
        raw[17] = (byte) (hnsse ? 6 : 0);
        String[] parts = edrMac.split(":");
        for (int i = 0; i < 6; i++) raw[18 + i] = (byte) Integer.parseInt(parts[i], 16);
        raw[24] = (byte) leftBattery;
        raw[25] = (byte) rightBattery;
        raw[26] = (byte) caseBattery;
        raw[27] = (byte) (nameBytes.length + 1);
        raw[28] = 0x09;
        System.arraycopy(nameBytes, 0, raw, 29, nameBytes.length);
        return raw;
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 8);
        b[at + 1] = (byte) v;
    }

    // ---------------------------------------------------------------- settings

    /** Applies a device-settings write; returns the device's status (0 ok, 2 name too long). */
    public synchronized int applySetting(int type, byte[] data) {
        if (data == null) return -1;
        switch (type) {
            case 1: // 按键 {keyNum, action, function}
                if (data.length < 3) return -1;
                for (int[] k : keySettings) {
                    if (k[0] == data[0] && k[1] == data[1]) {
                        k[2] = data[2] & 0xFF;
                        return 0;
                    }
                }
                keySettings.add(new int[]{data[0], data[1], data[2] & 0xFF});
                return 0;
            case 2: // 灯效 {scene, effect}
                if (data.length < 2) return -1;
                for (int[] l : ledSettings) {
                    if (l[0] == data[0]) {
                        l[1] = data[1];
                        return 0;
                    }
                }
                ledSettings.add(new int[]{data[0], data[1]});
                return 0;
            case 3: // 设备名
                return setDeviceName(new String(data, StandardCharsets.UTF_8));
            case 4: // 麦克风通道
                if (data.length < 1) return -1;
                micChannel = data[0];
                return 0;
            case 5: // 工作模式
                if (data.length < 1) return -1;
                workMode = data[0];
                return 0;
            case 10: { // 可切换的声音模式（位掩码）
                int mask = 0;
                for (byte b : data) mask = (mask << 8) | (b & 0xFF);
                List<Byte> modes = new ArrayList<>();
                for (int i = 0; i < 3; i++) if ((mask & (1 << i)) != 0) modes.add((byte) i);
                if (modes.size() < 2) return 1;
                selectedModes = new byte[modes.size()];
                for (int i = 0; i < modes.size(); i++) selectedModes[i] = modes.get(i);
                return 0;
            }
            default:
                return 0;
        }
    }

    public synchronized int setDeviceName(String newName) {
        if (newName == null || newName.isEmpty()) return 1;
        if (newName.getBytes(StandardCharsets.UTF_8).length > 20) return 2;
        deviceName = newName;
        return 0;
    }

    // ---------------------------------------------------------------- custom protocol

    /**
     * Handles one custom-protocol command frame (AA F0 cmd value chk 55) and returns the frames
     * the device sends back (6-byte payloads: AA F1 cmd value key chk). Health measurements
     * (0xC3/0xC5 heart rate, 0xC1/0xCA blood oxygen,
     * 0xD6 HRV) answer with values in plausible ranges; 0xD5 (steps, distance, calories) and 0xCF
     * (light-leakage readings) answer with longer frames.
     */
    public synchronized List<byte[]> handleCustom(byte[] cmd) {
        List<byte[]> replies = new ArrayList<>();
        if (cmd == null || cmd.length < 3 || cmd[0] != (byte) 0xAA) return replies;
        int op = cmd[2] & 0xFF;
        int value = cmd.length > 3 ? cmd[3] & 0xFF : 0;
        SimulatedDevice partner = pairedEarbuds != null ? pairedEarbuds : pairedCase;
        if (partner != null && op == 0x70) { // 带屏仓套装：询问另一方的 MAC 地址
            replies.add(macFrame(partner, 0));
            replies.add(macFrame(partner, 1));
            return replies;
        }
        if (caseWithoutEarbuds && op == 0x70) { // 未配耳机的带屏仓：耳机位报未配对地址
            replies.add(selfMacFrame(2, 0, NOT_PAIRED));
            replies.add(selfMacFrame(2, 1, NOT_PAIRED));
            return replies;
        }
        if (pairedEarbuds != null && cmd.length > 3 && cmd[1] == (byte) 0xF1 && RELAYED_REPORTS.indexOf(op) >= 0) { // 仓：APP 转发的上报，显示，不回复
            relayed.put(op, cmd.clone());
            return replies;
        }
        if (op == 0xA0) { // 改名（仓、挂脖耳机…）：AA F0 A0 名字（UTF-8），重启后生效
            setDeviceName(new String(cmd, 3, cmd.length - 3, StandardCharsets.UTF_8));
            return replies;
        }
        if (pairedEarbuds != null && op == 0x16 && value == 0x01) { // 仓恢复出厂：回 2 仓正在恢复
            restoreDefaults();
            replies.add(frame(op, 2, 0));
            return replies;
        }
        if (pairedCase != null && op == 0xB0) { // 仓的耳机：查询耳机状态（B1）回 2 已连接，其他状态指令只接收
            if (cmd.length > 4 && (cmd[4] & 0xFF) == 0xB1) replies.add(frame(op, 2, 0));
            return replies;
        }
        switch (op) {
            case 0x90: // 电量
                replies.add(frame(op, 1, leftBattery));
                replies.add(frame(op, 2, rightBattery));
                return replies;
            case 0xC3: case 0xC5: // 心率
                replies.add(frame(op, 60 + nextHealth(35), nextHealth(250) + 1));
                return replies;
            case 0xC1: case 0xCA: // 血氧
                replies.add(frame(op, 95 + nextHealth(5), nextHealth(250) + 1));
                return replies;
            case 0xC4: // 佩戴状态
                replies.add(frame(op, 1, 0));
                return replies;
            case 0xD6: // HRV 单次测量（毫秒）
                replies.add(frame(op, 30 + nextHealth(50), nextHealth(250) + 1));
                return replies;
            case 0xD5: // 运动数据：步数、距离（0.1 米）、卡路里（0.1 千卡），各 3 字节高位在前
                int steps = 2000 + nextHealth(6000);
                replies.add(longFrame(op, steps, steps * 7, steps / 3));
                return replies;
            case 0xCF: // 漏光测试：绿灯、红灯、红外灯读数，各 4 字节高位在前
                replies.add(longFrame(op, 30000 + nextHealth(2000), 20000 + nextHealth(2000), 10000 + nextHealth(2000)));
                return replies;
            case 0x70: // 询问 MAC 地址：不成套的带屏设备（如音箱）报自己的 BLE 地址（仓位）和经典音频地址（耳机位）；挂脖耳机本身成套，先报耳机位
                replies.add(selfMacFrame(1, 1, mac));
                replies.add(hnsse ? 0 : 1, selfMacFrame(2, 0, edrMac));
                return replies;
            case 0x3C: case 0x3E: case 0x41: { // 彩屏仓弹幕：AA F0 3C/3E/41 文字 码 55（3C 显示、3E 隐藏、41 删除）
                if (cmd.length < 5) return replies;
                String text = new String(cmd, 3, cmd.length - 5, StandardCharsets.UTF_8);
                if (op == 0x41) barrages.remove(text);
                else barrages.put(text, op == 0x3C);
                return replies;
            }
            case 0x4B: // 彩屏仓：查询弹幕，逐条报文字（0x49），再报条数（0x4B）
                for (String text : barrages.keySet()) replies.add(textFrame(0x49, text));
                replies.add(frame(op, barrages.size(), 0));
                return replies;
            case 0xC2: case 0x14: // 是否支持 OTA：耳机回 1，仓回 2
                replies.add(frame(op, op == 0x14 ? 2 : 1, 0));
                return replies;
            case 0x16: // 耳机复位（值 3）：恢复出厂设置
                if (value == 0x03) restoreDefaults();
                replies.add(frame(op, value, 0));
                return replies;
            case 0xA5: // 空间音效：1 开、0 关，其他值（如 5）为查询
                if (value == 0 || value == 1) customValues[op] = value;
                replies.add(frame(op, customValues[op], 0));
                return replies;
            case 0xD4: // 佩戴检测：2 开、3 关，1 为查询；回报 1 开、0 关
                if (value == 2) customValues[op] = 1;
                else if (value == 3) customValues[op] = 0;
                replies.add(frame(op, customValues[op], 0));
                return replies;
            case 0x20: // 降噪
                if (value == 0x03) {
                    replies.add(frame(op, voiceMode, 0));
                } else {
                    voiceMode = value;
                    replies.add(frame(op, value, 0));
                }
                return replies;
            default:
                // 设置类指令：记住值并回显；查询（值为0）回显已记住的值
                if (value != 0) customValues[op] = value;
                replies.add(frame(op, customValues[op], 0));
                return replies;
        }
    }

    /**
     * A part of a screen charging case set reports the other part's address: AA F1 70, state (1 the
     * case, 2 the earbuds), link (1 BLE, 0 classic), address length 6, the six address bytes, chk, 55.
     */
    private static byte[] macFrame(SimulatedDevice partner, int link) {
        return selfMacFrame(partner.pairedCase != null ? 2 : 1, link, link == 1 ? partner.mac : partner.edrMac);
    }

    /** AA F1 cmd, the text (UTF-8), chk, 55. */
    private static byte[] textFrame(int op, String text) {
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        byte[] f = new byte[3 + t.length + 2];
        f[0] = (byte) 0xAA;
        f[1] = (byte) 0xF1;
        f[2] = (byte) op;
        System.arraycopy(t, 0, f, 3, t.length);
        int chk = 0;
        for (int i = 2; i < 3 + t.length; i++) chk += f[i];
        f[f.length - 2] = (byte) chk;
        f[f.length - 1] = 0x55;
        return f;
    }

    /** AA F1 70, state (1 case side, 2 audio side), link (1 BLE, 0 classic), length 6, the six address bytes, chk, 55. */
    private static byte[] selfMacFrame(int state, int link, String address) {
        String[] parts = address.split(":");
        byte[] f = new byte[14];
        f[0] = (byte) 0xAA;
        f[1] = (byte) 0xF1;
        f[2] = 0x70;
        f[3] = (byte) state;
        f[4] = (byte) link;
        f[5] = 6;
        for (int i = 0; i < 6; i++) f[6 + i] = (byte) Integer.parseInt(parts[i], 16);
        int chk = 0;
        for (int i = 2; i < 12; i++) chk += f[i];
        f[12] = (byte) chk;
        f[13] = 0x55;
        return f;
    }

    private int nextHealth(int bound) {
        healthSeed = (healthSeed * 1103515245 + 12345) & 0x7FFFFFFF;
        return (healthSeed >> 8) % bound;
    }

    private static byte[] frame(int op, int value, int key) {
        byte[] f = new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) op, (byte) value, (byte) key, 0};
        f[5] = (byte) (f[2] + f[3] + f[4]);
        return f;
    }

    /** A reply carrying three readings: AA F1 cmd, then 3-byte values (0xD5) or 4-byte values (others), chk, 55. */
    private static byte[] longFrame(int op, int a, int b, int c) {
        int width = op == 0xD5 ? 3 : 4;
        byte[] f = new byte[3 + 3 * width + 2];
        f[0] = (byte) 0xAA;
        f[1] = (byte) 0xF1;
        f[2] = (byte) op;
        int[] values = {a, b, c};
        int chk = op;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < width; j++) {
                f[3 + i * width + j] = (byte) (values[i] >> (8 * (width - 1 - j)));
                chk += f[3 + i * width + j];
            }
        }
        f[f.length - 2] = (byte) chk;
        f[f.length - 1] = 0x55;
        return f;
    }

    /** Wraps a 6-byte (or longer) payload as the packet the SPP link hands to the app: 8-byte head, payload, 1-byte tail. */
    public static byte[] packet(byte[] payload) {
        byte[] p = new byte[8 + payload.length + 1];
        p[0] = (byte) 0xF5;
        p[1] = 0x4A;
        p[2] = 0x4C;
        p[3] = (byte) 0xFF;
        p[4] = 0;
        p[5] = (byte) (payload.length >> 8);
        p[6] = (byte) payload.length;
        p[7] = 0;
        System.arraycopy(payload, 0, p, 8, payload.length);
        p[p.length - 1] = (byte) 0xEF;
        return p;
    }

    // ---------------------------------------------------------------- threads

    public void post(Runnable r) {
        mainHandler.post(r);
    }

    public void postDelayed(Runnable r, long ms) {
        mainHandler.postDelayed(r, ms);
    }

    public void removeCallbacks(Runnable r) {
        mainHandler.removeCallbacks(r);
    }
}
