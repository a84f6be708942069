/*
 * Defines the feature switches an app answers through its BaseApplication subclass. Every abstract
 * method must be answered by the subclass, while the five concrete methods give defaults that a
 * subclass may override.
 */
package dhf.lib.base;

/**
 * 功能开关，由 BaseApplication.newDhfSwitch() 提供
 */
public abstract class DhfSwitch {

    public abstract boolean hasTouristLogin();

    public abstract boolean hasOneKeyLogin();

    public abstract boolean hasGoogleLogin();

    public abstract boolean hasWinXinLogin();

    public abstract boolean hasVip();

    public abstract boolean hasTrans();

    public abstract boolean hasMusicPlayer();

    public abstract boolean hasSearchDevice();

    public abstract boolean hasWidget();

    public abstract boolean isAMapToUse();

    public abstract boolean hasCommonConnect();

    public abstract boolean hasPops();

    //联系我们
    public boolean hasAboutUs() {
        // The only default that is on; the other four defaults return false.
        return true;
    }

    public boolean hasAiMusic() {
        return false;
    }

    //黑色主题界面
    public boolean isBlackUi() {
        return false;
    }

    public boolean noNeedVipTimeToUseTrans() {
        return false;
    }

    //个人信息显示身高体重等健康项
    public boolean personHasHeartUi() {
        return false;
    }
}
