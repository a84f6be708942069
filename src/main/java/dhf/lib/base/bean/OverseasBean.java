/*
 * Read-only record of one overseas translation language: a numeric id, a language code and a
 * display name, with getters only.
 */
package dhf.lib.base.bean;

/**
 * 海外翻译语言。
 */
public class OverseasBean {
    private int id;
    private String code;
    private String name;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
