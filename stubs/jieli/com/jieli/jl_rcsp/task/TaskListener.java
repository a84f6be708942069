package com.jieli.jl_rcsp.task;

/**
 * Stands in for the Jieli SDK interface TaskListener: progress of a device task (begin,
 * progress 0..100, finish, error, cancel).
 */
public interface TaskListener {
    void onBegin();

    void onProgress(int progress);

    void onFinish();

    void onError(int code, String msg);

    void onCancel(int reason);
}
