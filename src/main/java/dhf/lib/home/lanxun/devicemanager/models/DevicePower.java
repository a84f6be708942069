/*
 * Pairs the left and right battery levels, each wrapped in an immutable Power. DeviceRepository
 * fills it from two unsigned bytes of the device-info frame, so levels there range from 0 to 255.
 */
package dhf.lib.home.lanxun.devicemanager.models;

/**
 * 左右耳电量
 */
public class DevicePower {
    private final Power leftSidePower;
    private final Power rightSidePower;

    public DevicePower(int leftLevel, int rightLevel) {
        this.leftSidePower = new Power(leftLevel);
        this.rightSidePower = new Power(rightLevel);
    }

    public Power getLeftSidePower() {
        return leftSidePower;
    }

    public Power getRightSidePower() {
        return rightSidePower;
    }

    public static class Power {
        private final int powerLevel;

        public Power(int powerLevel) {
            this.powerLevel = powerLevel;
        }

        public int getPowerLevel() {
            return powerLevel;
        }
    }
}
