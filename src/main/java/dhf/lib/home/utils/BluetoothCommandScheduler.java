/*
 * Sends a fixed sequence of four commands to the earbuds through D12Manager, one at a time.
 * sendCommandsSequentially refills the queue and runs the first command at once on the caller's
 * thread. Each later command is polled in a main-looper Handler callback DELAY_MS after the
 * previous one, so the four go out at about 0, 50, 100 and 150 ms.
 */
package dhf.lib.home.utils;

import android.os.Handler;
import android.os.Looper;

import dhf.lib.home.manager.D12Manager;

import java.util.ArrayDeque;
import java.util.Queue;

public class BluetoothCommandScheduler {

    private static final long DELAY_MS = 50; // 指令间隔
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the commands still to send, in send order. sendNextCommand takes them from the head.
     */
    private final Queue<Runnable> commandQueue = new ArrayDeque<>();

    /**
     * 启动串行指令发送流程
     */
    public void sendCommandsSequentially() {
        // 1. 初始化指令队列
        commandQueue.clear();

        // 2. 按顺序添加指令
        commandQueue.add(this::sendGetHeartTimer);
        commandQueue.add(this::sendGetHeartLimit);
        commandQueue.add(this::getHeartType);
        commandQueue.add(this::getHeartOfflineData);

        // 3. 开始执行队列
        sendNextCommand();
    }

    /**
     * 执行下一条指令
     */
    private void sendNextCommand() {
        // poll returns null on an empty queue, which ends the chain.
        Runnable command = commandQueue.poll();
        if (command != null) {
            command.run();
            // 如果队列中还有指令，延迟执行下一条
            if (!commandQueue.isEmpty()) {
                // A callback is posted only while commands remain, so no extra callback runs after
                // the last command.
                handler.postDelayed(this::sendNextCommand, DELAY_MS);
            }
        }
    }

    // ----------- 各指令发送方法 -----------
    private void sendGetHeartTimer() {
        D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{});
    }

    private void sendGetHeartLimit() {
        D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{});
    }

    private void getHeartType() {
        D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{});
    }

    private void getHeartOfflineData() {
        D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{});
    }
}
