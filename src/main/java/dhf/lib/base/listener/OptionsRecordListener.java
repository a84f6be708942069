/*
 * Receives two separate byte-array streams, one per callback, plus RecordState updates.
 */
package dhf.lib.base.listener;

import dhf.lib.base.bean.RecordState;

/**
 * describe :  选项录音
 */
public interface OptionsRecordListener {
    void onStoreStream(byte[] storeData);

    void onEarStream(byte[] earData);

    void onRecordState(RecordState recordState);
}
