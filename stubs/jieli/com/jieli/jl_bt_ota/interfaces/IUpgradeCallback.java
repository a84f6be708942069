package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_rcsp.model.base.BaseError;

/**
 * Stands in for the Jieli OTA library's upgrade callback: start, progress (type 0 = checking the
 * firmware file, 1 = upgrading; progress 0..100), stop (success), cancel, error. Called on the
 * main thread.
 */
public interface IUpgradeCallback {
    void onStartOTA();

    void onProgress(int type, float progress);

    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
