package com.jieli.jl_rcsp.interfaces.listener;

/**
 * Stands in for the Jieli SDK interface ThreadStateListener: a worker thread started / finished
 * (thread id).
 */
public interface ThreadStateListener {
    void onStart(long id);

    void onFinish(long id);
}
