/*
 * Mutable holder for one media entry with a URL, a local path, a name and a SourceType. It can be
 * built empty and filled through the setters, or filled at once by the four-argument constructor.
 * Nothing is validated, so any field may be null.
 */
package dhf.lib.home.glasses;

/**
 * 眼镜中的媒体文件（照片/视频/音频）
 */
public class MediaItem {
    private String url;
    private String localPath;
    private String name;
    private SourceType sourceType;

    public MediaItem() {
    }

    public MediaItem(String url, String localPath, String name, SourceType sourceType) {
        this.url = url;
        this.localPath = localPath;
        this.name = name;
        this.sourceType = sourceType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, and a null field prints as null, so the output
        // stays readable in logs.
        return "MediaItem{" +
                "url='" + url + '\'' +
                ", localPath='" + localPath + '\'' +
                ", name='" + name + '\'' +
                ", sourceType=" + sourceType +
                '}';
    }
}
