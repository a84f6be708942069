package com.jieli.jl_rcsp.task;

/**
 * Stands in for the Jieli SDK class ITask: a device task that can be started, watched and
 * cancelled.
 */
public abstract class ITask {
    protected TaskListener listener;
    protected volatile boolean run;

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public boolean isRun() {
        return run;
    }

    public abstract void start();

    public abstract void cancel(byte reason);
}
