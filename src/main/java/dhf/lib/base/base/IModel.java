/*
 * Declares one cleanup hook, onCleared, through which a model releases its resources.
 */
package dhf.lib.base.base;

public interface IModel {
    /**
     * 建议在此方法中释放一些资源
     */
    void onCleared();
}
