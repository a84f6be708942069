/*
 * Holds a single read-only address for the language list.
 */
package dhf.lib.base.bean;

/**
 * 语言列表地址。
 */
public class LanguageUrlBean {
    private String langueListUrl;

    public String getLangueListUrl() {
        return langueListUrl;
    }
}
