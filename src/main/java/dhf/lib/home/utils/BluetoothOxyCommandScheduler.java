/*
 * Same queued sending as the heart-rate scheduler, but for three commands, spaced DELAY_MS apart
 * on the main looper after the first runs on the caller's thread.
 */
package dhf.lib.home.utils;

import android.os.Handler;
import android.os.Looper;

import dhf.lib.home.manager.D12Manager;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Description: 血氧串行指令发送
 */
public class BluetoothOxyCommandScheduler {

    private static final long DELAY_MS = 50; // 指令间隔

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Queue<Runnable> commandQueue = new ArrayDeque<>();

    /**
     * 开始发送指令
     */
    public void sendCommandsSequentially() {
        // Clearing first drops any commands left from an earlier run before the three are added
        // again.
        commandQueue.clear();

        commandQueue.add(this::sendGetHeartTimer);
        commandQueue.add(this::getOxyType);
        commandQueue.add(this::getOxyOfflineData);

        sendNextCommand();
    }

    /**
     * 发送下一条指令
     */
    private void sendNextCommand() {
        Runnable command = commandQueue.poll();
        if (command != null) {
            command.run();
            if (!commandQueue.isEmpty()) {
                // With three queued commands, they are sent at about 0, 50 and 100 ms. No callback
                // is posted after the last one.
                handler.postDelayed(this::sendNextCommand, DELAY_MS);
            }
        }
    }

    // ----------- 各指令发送方法 -----------
    private void sendGetHeartTimer() {
        D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{});
    }

    private void getOxyType() {
        D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{});
    }

    private void getOxyOfflineData() {
        D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{});
    }
}
