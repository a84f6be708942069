/*
 * A noise-control mode entry with a mode code, a display name and an icon resource. Two static
 * helpers map a mode code to its name string or icon drawable. Each helper falls back to a default
 * for codes outside the three defined modes.
 */
package dhf.lib.home.bean;

import android.content.Context;

import dhf.lib.home.R;

/**
 * 降噪模式列表项（由设备的VoiceMode转换而来）
 * mode: 0 关闭, 1 降噪, 2 通透
 */
public class VoiceModeItem {
    public static final int MODE_CLOSE = 0;
    public static final int MODE_NOISE_REDUCTION = 1;
    public static final int MODE_TRANSPARENT = 2;

    private int mode;
    private String name;
    private int resource;

    public VoiceModeItem() {
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    /**
     * 获取模式名称
     */
    public static String getVoiceModeName(Context context, int mode) {
        // A null context returns an empty string instead of throwing.
        if (context == null) return "";
        switch (mode) {
            case MODE_CLOSE:
                return context.getString(R.string.voice_mode_close);
            case MODE_NOISE_REDUCTION:
                return context.getString(R.string.voice_mode_noise_reduction);
            case MODE_TRANSPARENT:
                return context.getString(R.string.voice_mode_transparent);
            // Any other code, negative ones included, maps to the generic unknown string.
            default:
                return context.getString(R.string.unknown);
        }
    }

    /**
     * 获取模式图标
     */
    public static int getVoiceModeResource(int mode, boolean selected) {
        // The selected flag picks one of two drawables for each mode.
        switch (mode) {
            case MODE_CLOSE:
                return selected ? R.drawable.home_icon_ordinary_mode_selected : R.drawable.home_icon_ordinary_mode_no_selected;
            case MODE_NOISE_REDUCTION:
                return selected ? R.drawable.home_icon_anc_selected : R.drawable.home_icon_anc_no_selected;
            case MODE_TRANSPARENT:
                return selected ? R.drawable.shome_icon_transparent_selected : R.drawable.shome_icon_transparent_no_selected;
            default:
                // An unknown mode returns 0, which Android treats as no resource rather than a
                // real drawable.
                return 0;
        }
    }

    @Override
    public String toString() {
        return "VoiceModeItem{" +
                "mode=" + mode +
                ", name='" + name + '\'' +
                ", resource=" + resource +
                '}';
    }
}
