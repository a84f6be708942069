/*
 * Wraps the list of screensavers; getScreensavers returns the stored list itself, or null when
 * nothing was set.
 */
package dhf.lib.base.bean;

import java.util.List;

/**
 * 屏保列表。
 */
public class ScreensaversBean {
    private List<ScreensaverBean> screensavers;

    public List<ScreensaverBean> getScreensavers() {
        return screensavers;
    }
}
