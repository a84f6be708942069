/*
 * Drops any click that arrives within 500 ms of the last accepted click; subclasses handle
 * accepted clicks in performClick.
 */
package dhf.lib.base.utils;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        //两次点击间隔大于500毫秒才能响应点击操作
        if ((currentTime - lastClickTime) < 500) {
            return;
        }
        lastClickTime = currentTime;

        performClick(v);
    }

    protected abstract void performClick(View v);
}
