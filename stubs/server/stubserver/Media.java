/*
 * Stand-in for the backend's file storage (part of the backend stand-in, see StubServer): makes
 * the seeded files that the backend would hold - product pictures, white-noise sounds, firmware
 * images, web pages - from their short descriptions in seed.json, so the repository holds no
 * binary files. Pictures are one solid colour (PNG), sounds are 16-bit mono WAV, other files are
 * deterministic bytes of the given size.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {

    private Media() {
    }

    /** Content type by file name. */
    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".json")) return "application/json; charset=utf-8";
        if (p.endsWith(".html") || p.endsWith(".htm")) return "text/html; charset=utf-8";
        if (p.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** Builds the bytes of a seeded file from its description. */
    static byte[] make(String path, JsonObject d) {
        String p = path.toLowerCase();
        if (d.has("text")) {
            return d.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
        }
        if (p.endsWith(".png")) {
            return png(intOf(d, "w", 64), intOf(d, "h", 64), color(d.has("color") ? d.get("color").getAsString() : "#888888"));
        }
        if (p.endsWith(".wav")) {
            String wave = d.has("wave") ? d.get("wave").getAsString() : "sine";
            return wav(intOf(d, "seconds", 2), wave, intOf(d, "hz", 440), path.hashCode());
        }
        return bytes(path, intOf(d, "size", 1024));
    }

    private static int intOf(JsonObject d, String k, int def) {
        return d.has(k) ? d.get(k).getAsInt() : def;
    }

    private static int color(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        return (int) Long.parseLong(h, 16) & 0xFFFFFF;
    }

    /** A PNG of one colour (RGB, 8 bit). */
    static byte[] png(int w, int h, int rgb) {
        try {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) raw.write(row);
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            deflater.end();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.writeByte(8);   // bit depth
            d.writeByte(2);   // colour type RGB
            d.writeByte(0);
            d.writeByte(0);
            d.writeByte(0);
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** 16 kHz, 16-bit mono PCM: "noise" is smoothed random noise, anything else a sine of hz. */
    static byte[] wav(int seconds, String wave, int hz, long seed) {
        int rate = 16000;
        int n = rate * Math.max(1, seconds);
        byte[] pcm = new byte[n * 2];
        Random random = new Random(seed);
        double last = 0;
        for (int i = 0; i < n; i++) {
            double v;
            if ("noise".equals(wave)) {
                last = last * 0.9 + (random.nextDouble() * 2 - 1) * 0.1;
                v = last * 3;
            } else {
                v = Math.sin(2 * Math.PI * hz * i / rate) * 0.3;
            }
            int s = (int) Math.max(-32767, Math.min(32767, v * 32767));
            pcm[i * 2] = (byte) s;
            pcm[i * 2 + 1] = (byte) (s >> 8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        le32(out, 36 + pcm.length);
        writeAscii(out, "WAVE");
        writeAscii(out, "fmt ");
        le32(out, 16);
        le16(out, 1);          // PCM
        le16(out, 1);          // mono
        le32(out, rate);
        le32(out, rate * 2);   // byte rate
        le16(out, 2);          // block align
        le16(out, 16);         // bits
        writeAscii(out, "data");
        le32(out, pcm.length);
        out.write(pcm, 0, pcm.length);
        return out.toByteArray();
    }

    /** Deterministic bytes: a readable header naming the file, then pseudo-random filler. */
    static byte[] bytes(String path, int size) {
        byte[] b = new byte[Math.max(size, 16)];
        new Random(path.hashCode()).nextBytes(b);
        byte[] head = ("STUBFILE " + path + "\n").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, b, 0, Math.min(head.length, b.length));
        return b;
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    private static void le32(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }
}
