/*
 * Holds two lists of popup window ids, with getters and setters that pass the list references
 * through unchanged.
 */
package dhf.lib.base.bean;

import java.util.ArrayList;

public class UserPopupWindowInfoBean {

    /**
     * Both lists stay null until set, and the getters return the stored list itself, so a caller's
     * edits change this bean.
     */
    private ArrayList<Integer> usedWindowsIds;
    private ArrayList<Integer> useringWindowsIds;

    public ArrayList<Integer> getUsedWindowsIds() {
        return usedWindowsIds;
    }

    public void setUsedWindowsIds(ArrayList<Integer> usedWindowsIds) {
        this.usedWindowsIds = usedWindowsIds;
    }

    public ArrayList<Integer> getUseringWindowsIds() {
        return useringWindowsIds;
    }

    public void setUseringWindowsIds(ArrayList<Integer> useringWindowsIds) {
        this.useringWindowsIds = useringWindowsIds;
    }
}
