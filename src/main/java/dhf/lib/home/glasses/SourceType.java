/*
 * Media categories, each with an int code that valueOf(int) maps back to its constant.
 */
package dhf.lib.home.glasses;

/**
 * 媒体文件类型
 */
public enum SourceType {
    ALL(0),
    IMAGE(1),
    VIDEO(2),
    AUDIO(3);

    private final int type;

    SourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Linear search over the constants. An unknown code such as 9 returns ALL instead of throwing,
     * as the String-based valueOf would.
     */
    public static SourceType valueOf(int type) {
        for (SourceType sourceType : values()) {
            if (sourceType.type == type) {
                return sourceType;
            }
        }
        return ALL;
    }
}
