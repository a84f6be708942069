/*
 * Holds the two strings returned for a PayPal order, an approval URL and an order code, with plain
 * getters and setters.
 */
package dhf.lib.base.bean;

public class VipOrderByPaypal {

    private String approvalUrl;
    private String orderCode;

    public String getApprovalUrl() {
        return approvalUrl;
    }

    public void setApprovalUrl(String approvalUrl) {
        this.approvalUrl = approvalUrl;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
