/*
 * Wraps a list of PopupWindowBean entries; the getter returns the stored list itself, or null if
 * it was never set.
 */
package dhf.lib.base.bean;

import java.util.List;

/**
 * 弹窗主题，superWindows 为其中的弹窗列表。
 */
public class NetworkPopupWindowBean {
    private List<PopupWindowBean> superWindows;

    public List<PopupWindowBean> getSuperWindows() {
        return superWindows;
    }
}
