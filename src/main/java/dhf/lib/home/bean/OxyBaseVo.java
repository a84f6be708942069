/*
 * Abstract holder for a time range and a list of blood-oxygen records, built the same way as the
 * health-record base. Setting the list triggers the subclass's parse, and any range the parse
 * reads must be set first.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.OxyEntity;

import java.util.List;

/**
 * 血氧数据VO基类
 */
public abstract class OxyBaseVo {
    protected long startTime;
    protected long endTime;
    protected List<OxyEntity> oxyEntities;

    public OxyBaseVo() {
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

    public List<OxyEntity> getOxyEntities() {
        return oxyEntities;
    }

    /**
     * 设置数据库数据并解析
     */
    public void setOxyEntities(List<OxyEntity> oxyEntities) {
        // The list is stored before parsing, so getOxyEntities returns the new list while parse
        // runs.
        this.oxyEntities = oxyEntities;
        // A null list reaches parse unchanged, and the subclass decides what to do with it.
        parse(oxyEntities);
    }

    /**
     * 数据类型
     */
    public abstract byte getType();

    /**
     * 生成测试数据
     */
    public abstract List<OxyEntity> createTestData(long startTime, long endTime);

    protected abstract void parse(List<OxyEntity> oxyEntities);
}
