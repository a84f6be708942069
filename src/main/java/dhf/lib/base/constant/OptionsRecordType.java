/*
 * Names the recording operations as enum constants. Declaration order fixes their ordinal values
 * at 0 for init through 5 for release, so reordering them changes those ordinals.
 */
package dhf.lib.base.constant;

/**
 * 录音操作类型（DhfBaseFunction.Home.optionsRecord）：初始化、开始 / 停止充电仓或耳机端录音、释放。
 */
public enum OptionsRecordType {
    init,
    startRecordStore,
    startRecordEar,
    stopRecordStore,
    stopRecordEar,
    release
}
