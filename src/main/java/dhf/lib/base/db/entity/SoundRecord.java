package dhf.lib.base.db.entity;

/**
 * 录音记录，SoundRecordDao 的数据类型。SoundRecordDao 未接入 DbHelper，本类没有被读取的成员。
 */
public class SoundRecord {
}
