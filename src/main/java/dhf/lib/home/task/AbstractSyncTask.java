/*
 * Base for the tasks that AsyncTaskManager runs. It holds a random UUID, which subclasses report
 * as the task ID to the finish listener. It also holds a delay and a retry budget. Subclasses
 * supply start. Attempts are counted with addRepetitions, and allowAdd says whether another
 * attempt is still permitted.
 */
package dhf.lib.home.task;

import java.util.UUID;

public abstract class AbstractSyncTask implements AsyncTask {
    protected UUID uuid;
    protected AsyncTaskFinishListener finishListener;
    protected long delayMs;
    protected byte numberOfRepetitions;
    protected byte numberOfConsumed;
    final String tag = "异步任务";
    final String className = getClass().getCanonicalName();

    public AbstractSyncTask(AsyncTaskFinishListener finishListener) {
        this.finishListener = finishListener;
        uuid = UUID.randomUUID();
        // The default is three attempts, so allowAdd returns true while numberOfConsumed is 0, 1
        // or 2, and false from 3.
        numberOfRepetitions = 3;
    }

    @Override
    public void setFinishListener(AsyncTaskFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void setDelay(long ms) {
        this.delayMs = ms;
    }

    protected void addRepetitions() {
        // numberOfConsumed is a byte, so 128 increments from zero wrap it to -128, which makes
        // allowAdd true again.
        this.numberOfConsumed++;
    }

    protected boolean allowAdd() {
        return numberOfConsumed < numberOfRepetitions;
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
     * Makes allowAdd return false from now on, until setNumberOfRepetitions raises the limit
     * again.
     */
    public void maximumNumberOfRepeats() {
        this.numberOfConsumed = numberOfRepetitions;
    }

}
