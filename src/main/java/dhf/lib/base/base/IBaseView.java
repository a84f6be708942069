/*
 * Declares the setup hooks a view implements: reading passed parameters, loading data and
 * observing its ViewModel.
 */
package dhf.lib.base.base;

public interface IBaseView {
    /**
     * 初始化界面传递参数
     */
    void initParam();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化ViewModel的监听
     */
    void initViewObservable();
}
