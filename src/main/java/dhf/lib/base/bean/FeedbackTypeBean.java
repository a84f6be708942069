/*
 * Feedback category with an int id and a name; Serializable so it can be passed in an Intent.
 */
package dhf.lib.base.bean;

import java.io.Serializable;

/**
 * 反馈类型（作为 Intent 参数传递）。
 */
public class FeedbackTypeBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
