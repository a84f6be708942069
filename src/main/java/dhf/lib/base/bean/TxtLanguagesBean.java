/*
 * Mutable record of one text translation language with an id, a code and a name. Each field has
 * both a getter and a setter, so a JSON mapper can fill it through the setters.
 */
package dhf.lib.base.bean;

/**
 * 文本翻译语言（fastjson 解析）。
 */
public class TxtLanguagesBean {
    private int id;
    private String code;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
