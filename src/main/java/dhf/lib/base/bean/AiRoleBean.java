/*
 * AI assistant role holding only a numeric id, exposed read-only.
 */
package dhf.lib.base.bean;

/**
 * AI 助手角色。
 */
public class AiRoleBean {
    private int id;

    public int getId() {
        return id;
    }
}
