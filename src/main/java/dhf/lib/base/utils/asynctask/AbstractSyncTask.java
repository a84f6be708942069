/*
 * Base for tasks run through AsyncTaskManager. It holds a random UUID used in reports, the finish
 * listener, a delay value and a retry budget. Subclasses implement start and report through
 * finishListener. Callers use allowAdd to decide whether the task may be queued again:
 * addRepetitions spends one attempt and maximumNumberOfRepeats spends them all.
 */
package dhf.lib.base.utils.asynctask;

import java.util.UUID;

abstract class AbstractSyncTask implements AsyncTask {
    final String tag = "异步任务";
    final String className = getClass().getCanonicalName();
    protected byte numberOfRepetitions;
    protected byte numberOfConsumed;
    protected AsyncTaskFinishListener finishListener;
    protected long delayMs;
    protected UUID uuid;


    public AbstractSyncTask(AsyncTaskFinishListener listener) {
        this.finishListener = listener;
        this.uuid = UUID.randomUUID();
        this.numberOfRepetitions = 3;
    }

    @Override
    public void setFinishListener(AsyncTaskFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void setDelay(long delayMs) {
        this.delayMs = delayMs;
    }

    /**
     * 累加消耗次数
     */
    protected void addRepetitions() {
        this.numberOfConsumed++;
    }

    /**
     * 允许添加至异步任务设备
     */
    protected boolean allowAdd() {
        // With the default budget of 3, this returns true after 0, 1 or 2 consumed attempts. After
        // the third addRepetitions the count reaches 3 and it returns false.
        if (numberOfConsumed < numberOfRepetitions) {
            return true;
        }
        return false;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getUuidStr() {
        return uuid.toString();
    }

    public byte getNumberOfRepetitions() {
        return numberOfRepetitions;
    }

    public byte getNumberOfConsumed() {
        return numberOfConsumed;
    }

    public void setNumberOfRepetitions(byte numberOfRepetitions) {
        this.numberOfRepetitions = numberOfRepetitions;

    }

    /**
     * 直接将 已消耗数量 设置为最大值
     * 使不可添加任务以终止任务
     */
    public void maximumNumberOfRepeats() {
        this.numberOfConsumed = this.numberOfRepetitions;
    }
}
