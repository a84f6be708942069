/*
 * Abstract holder for a time range and a list of health records that a subclass turns into display
 * data. Setting the list is what triggers parsing, through the subclass's parse. A parse that
 * reads startTime or endTime sees whatever was set at that moment, so the range has to be set
 * before the list for the parse to use it.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.HealthEntity;

import java.util.List;

/**
 * 心率数据VO基类
 */
public abstract class BaseVo {
    protected long startTime;
    protected long endTime;
    protected List<HealthEntity> healthEntities;

    public BaseVo() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<HealthEntity> getHealthEntities() {
        return healthEntities;
    }

    /**
     * 设置数据库数据并解析
     */
    public void setHealthEntities(List<HealthEntity> healthEntities) {
        // The list is stored before parse runs, so a parse that calls getHealthEntities already
        // sees the new list.
        this.healthEntities = healthEntities;
        // A null list is passed straight through, and handling it is left to the subclass's parse.
        parse(healthEntities);
    }

    /**
     * 数据类型
     */
    public abstract byte getType();

    /**
     * 生成测试数据
     */
    public abstract List<HealthEntity> createTestData(long startTime, long endTime);

    protected abstract void parse(List<HealthEntity> healthEntities);
}
