/*
 * Holds an address and a flag saying whether a new address is needed, with plain getters and
 * setters and no checks.
 */
package dhf.lib.base.bean;

public class ReconnectBean {
    private String address;
    private boolean isNeedNewAddress;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isNeedNewAddress() {
        return isNeedNewAddress;
    }

    public void setNeedNewAddress(boolean needNewAddress) {
        isNeedNewAddress = needNewAddress;
    }
}
