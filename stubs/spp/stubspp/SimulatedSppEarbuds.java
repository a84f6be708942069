package stubspp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the outside hardware of the SPP earbuds families (LanXun, HuiLian, MH1), not a class
 * of any maker: one simulated pair of earbuds at the far end of a classic Bluetooth RFCOMM (SPP)
 * link. It answers the frames the app's own DeviceCommManager / DeviceRepository send and keeps
 * what the app sets (work mode, 3D sound, EQ, keys, find-earbuds ringing).
 * <p>
 * Frame (both ways): 0xAB 0xCD cmd len payload[len]; commands 1 device info, 2 EQ (mode, gains...),
 * 3 work mode (0 music, 1 game), 4 3D sound (0/1), 5 key setting (key, function), 6 find earbuds (0/1).
 * A device-info reply carries the layout DeviceRepository.onFrame reads:
 * [0-1] firmware version, [2] left battery, [3] right battery, [4] work mode, [5] 3D sound,
 * [6] EQ mode, [7] EQ band count n, n gains, then key count m and m (key, function) pairs.
 * Every other command is answered with the same command and one status byte: 0 done, 1 refused
 * (a value out of range or an unknown command).
 * Bytes that are not a frame (the MH1 power-on command 00 27 01 00 02 FF 00 that Mh1Earbuds sends
 * on connect) are answered with a device-info frame, the earbuds' status report.
 * <p>
 * The link is given as two plain streams ({@link #attach}): what the app writes and where the
 * earbuds' answers go. {@link #powerOff()} ends the link from the earbuds' side.
 */
public class SimulatedSppEarbuds {
    public static final byte HEAD_1 = (byte) 0xAB;
    public static final byte HEAD_2 = (byte) 0xCD;
    public static final int CMD_DEVICE_INFO = 1;
    public static final int CMD_EQ = 2;
    public static final int CMD_WORK_MODE = 3;
    public static final int CMD_SOUND_EFFECT_3D = 4;
    public static final int CMD_KEY_SETTING = 5;
    public static final int CMD_FIND_EARBUDS = 6;

    // ---- the earbuds' state: what they report and what the app sets ----
    public volatile int firmwareVersion = 0x0102;
    public volatile int leftBattery = 70;
    public volatile int rightBattery = 65;
    public volatile int workMode;
    public volatile boolean sound3d;
    public volatile int eqMode;
    public volatile byte[] eqGains = new byte[10];
    /** key -> function */
    public final Map<Integer, Integer> keys = new LinkedHashMap<>();
    public volatile boolean ringing;
    /** While false the earbuds take frames in but neither act on them nor answer (busy / out of range). */
    public volatile boolean answering = true;
    /** Every complete frame received, as command numbers, in order. */
    public final java.util.List<Integer> received = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private volatile OutputStream toApp;
    private volatile Thread reader;

    public SimulatedSppEarbuds() {
        keys.put(1, 1);
        keys.put(2, 2);
    }

    /** Start serving a link: frames are read from fromApp, answers written to toApp. */
    public synchronized void attach(InputStream fromApp, OutputStream toApp) {
        this.toApp = toApp;
        Thread t = new Thread(() -> serve(fromApp, toApp), "SimulatedSppEarbuds");
        t.setDaemon(true);
        reader = t;
        t.start();
    }

    /** The earbuds switch off: their end of the link closes, so the app's read ends. */
    public synchronized void powerOff() {
        OutputStream out = toApp;
        toApp = null;
        Thread t = reader;
        reader = null;
        if (t != null) t.interrupt();
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    public boolean isAttached() {
        return toApp != null;
    }

    private void serve(InputStream in, OutputStream out) {
        byte[] buffer = new byte[0];
        byte[] chunk = new byte[256];
        try {
            while (!Thread.currentThread().isInterrupted()) {
                int len = in.read(chunk);
                if (len < 0) break;
                byte[] merged = Arrays.copyOf(buffer, buffer.length + len);
                System.arraycopy(chunk, 0, merged, buffer.length, len);
                buffer = handle(merged, out);
            }
        } catch (IOException e) {
            // the link is gone
        }
    }

    /** Handles every complete frame in data; returns what is left of an incomplete one. */
    private byte[] handle(byte[] data, OutputStream out) throws IOException {
        int index = 0;
        if (data.length > 0 && data[0] != HEAD_1) {
            // not a frame: the MH1 power-on command; the earbuds report their status
            received.add(-1);
            if (answering) send(out, CMD_DEVICE_INFO, info());
            return new byte[0];
        }
        while (data.length - index >= 4) {
            if (data[index] != HEAD_1 || data[index + 1] != HEAD_2) {
                index++;
                continue;
            }
            int len = data[index + 3] & 0xFF;
            if (data.length - index < 4 + len) break;
            int cmd = data[index + 2];
            byte[] payload = Arrays.copyOfRange(data, index + 4, index + 4 + len);
            index += 4 + len;
            received.add(cmd);
            if (!answering) continue;
            if (cmd == CMD_DEVICE_INFO) {
                send(out, CMD_DEVICE_INFO, info());
            } else {
                send(out, cmd, new byte[]{(byte) (apply(cmd, payload) ? 0 : 1)});
            }
        }
        return Arrays.copyOfRange(data, index, data.length);
    }

    /** Takes a setting the app sends; false when the earbuds refuse it. */
    private synchronized boolean apply(int cmd, byte[] p) {
        switch (cmd) {
            case CMD_EQ:
                if (p.length < 1) return false;
                eqMode = p[0];
                eqGains = Arrays.copyOfRange(p, 1, p.length);
                return true;
            case CMD_WORK_MODE:
                if (p.length != 1 || (p[0] != 0 && p[0] != 1)) return false;
                workMode = p[0];
                return true;
            case CMD_SOUND_EFFECT_3D:
                if (p.length != 1 || (p[0] != 0 && p[0] != 1)) return false;
                sound3d = p[0] == 1;
                return true;
            case CMD_KEY_SETTING:
                if (p.length != 2) return false;
                keys.put((int) p[0], (int) p[1]);
                return true;
            case CMD_FIND_EARBUDS:
                if (p.length != 1) return false;
                ringing = p[0] == 1;
                return true;
            default:
                return false;
        }
    }

    /** The device-info payload (layout in the header). */
    public synchronized byte[] info() {
        byte[] gains = eqGains;
        byte[] out = new byte[8 + gains.length + 1 + keys.size() * 2];
        out[0] = (byte) (firmwareVersion >> 8);
        out[1] = (byte) firmwareVersion;
        out[2] = (byte) leftBattery;
        out[3] = (byte) rightBattery;
        out[4] = (byte) workMode;
        out[5] = (byte) (sound3d ? 1 : 0);
        out[6] = (byte) eqMode;
        out[7] = (byte) gains.length;
        System.arraycopy(gains, 0, out, 8, gains.length);
        int i = 8 + gains.length;
        out[i++] = (byte) keys.size();
        for (Map.Entry<Integer, Integer> e : keys.entrySet()) {
            out[i++] = (byte) (int) e.getKey();
            out[i++] = (byte) (int) e.getValue();
        }
        return out;
    }

    /** The earbuds report their state without being asked (e.g. a battery change). */
    public void report() throws IOException {
        OutputStream out = toApp;
        if (out != null) send(out, CMD_DEVICE_INFO, info());
    }

    private static synchronized void send(OutputStream out, int cmd, byte[] payload) throws IOException {
        byte[] frame = new byte[4 + payload.length];
        frame[0] = HEAD_1;
        frame[1] = HEAD_2;
        frame[2] = (byte) cmd;
        frame[3] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        out.write(frame);
        out.flush();
    }
}
