/*
 * FAQ list entry with a string id and a title, both read-only.
 */
package dhf.lib.base.bean;

/**
 * 常见问题列表项。
 */
public class CommonProblemBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
