/*
 * Wraps a single TransResultDate under the field name result.
 */
package dhf.lib.base.bean;

public class TransResult {
    TransResultDate result;

    public TransResultDate getResult() {
        return result;
    }

    public void setResult(TransResultDate result) {
        this.result = result;
    }
}
