/*
 * Single-method callback that is handed a RecordState each time it fires.
 */
package dhf.lib.base.listener;

import dhf.lib.base.bean.RecordState;

public interface OnRecordStateCallback {
    void onStateChange(RecordState recordState);
}
