package com.jieli.bluetooth.bean.parameter;

/**
 * Stands in for the Jieli SDK class SearchDevParam: the "find my earbuds" operation the device
 * reports (op 1 = ringing, 0 = stopped).
 */
public class SearchDevParam {
    private final int op;

    public SearchDevParam(int op) {
        this.op = op;
    }

    public int getOp() {
        return op;
    }
}
