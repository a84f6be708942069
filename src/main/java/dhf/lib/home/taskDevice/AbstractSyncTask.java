/*
 * Base for device sync tasks: each gets a random UUID, an optional finish listener, a start delay
 * and a retry budget. Subclasses call addRepetitions when they start. allowAdd stays true while
 * the attempts used are below the limit, 10 by default.
 */
package dhf.lib.home.taskDevice;

import java.util.UUID;

/**
 * Description : 数据同步任务
 */
public abstract class AbstractSyncTask implements SyncTask {

    final String tag="数据同步任务";
    final String className=this.getClass().getCanonicalName();
    protected SyncTaskFinishListener finishListener;
    protected UUID uuid;
    /**
     * Both counters are bytes, so the limit can be at most 127.
     */
    protected byte numberOfRepetitions;//重复次数
    protected byte numberOfConsumed;//已消耗次数
    protected long delayMs;

    @Override
    public void setFinishListener(SyncTaskFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void setDelay(long delay) {
        this.delayMs=delay;
    }

    /**
     * 表示执行了这个任务，将numberOfConsumed加一
     */
    protected void addRepetitions(){
        this.numberOfConsumed++;
    }
    /**
     * 判断当前重复次数是否允许继续加一
     */
    protected boolean allowAdd(){
        return numberOfConsumed<numberOfRepetitions;
    }

    public AbstractSyncTask(SyncTaskFinishListener finishListener) {
        this.finishListener = finishListener;
        this.uuid = UUID.randomUUID();
        this.numberOfRepetitions=10;
    }
    public UUID getUuid() {
        return uuid;
    }

    public String getUuidStr() {
        return this.uuid.toString();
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
     * Uses up the budget at once, so allowAdd returns false until the limit is raised.
     */
    public void maximumNumberOfRepeats(){
        this.numberOfConsumed=this.numberOfRepetitions;
    }

}
