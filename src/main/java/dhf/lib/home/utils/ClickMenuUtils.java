/*
 * Routes a tapped menu item to its screen. An item with routeType 1 opens its link in WebFragment.
 * Any other item is dispatched on its route string to hooks held by DhfApp, and to the heart-rate
 * screen, which requires the context to be a BaseActivity. For the ai, translate, windows,
 * whitenoise and aimusic routes, a tourist sees the login dialog instead. A hook that is null, or
 * a route not listed, leaves the tap with no effect.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.os.Bundle;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.BaseActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.home.fragment.HeartRateFragment;

public class ClickMenuUtils {
    public static void clickMenu(Context context,MenuBean item, MyBaseFragment baseFragment,boolean isTourist){
        // 菜单点击事件跳转逻辑
        if (item.getRouteType() == 1) { // webView
            if (item.getLinkUrl() != null) {
                WebFragment.start(context, item.getTranslatedName(), item.getLinkUrl());
            }
        } else {
            // getRoute() must be non-null, because a switch on a null String throws
            // NullPointerException.
            switch (item.getRoute()) {
                //记录
                case "ai":
                    // The early return skips the navigation. baseFragment must be non-null
                    // whenever isTourist is true for these routes.
                    if (isTourist) {
                        baseFragment.showTouristLoginDialog();
                        return;
                    }

                    if (DhfApp.mAiTranslateFunction != null) {
                        DhfApp.mAiTranslateFunction.skipToAi(context);
                    }
                    break;
                //翻译
                case "translate":
                    if (isTourist) {
                        baseFragment.showTouristLoginDialog();
                        return;
                    }

                    if (DhfApp.mAiTranslateFunction != null) {
                        DhfApp.mAiTranslateFunction.skipToTrans(context, true);
                    }
                    break;
                //除湿
                case "dewatering":
                    // No tourist check applies here. This route and "clear" open the same tools
                    // hook and differ only in the boolean passed.
                    if (DhfApp.mCommonFunction != null) {
                        DhfApp.mCommonFunction.skipToTools(context, true);
                    }
                    break;
                //浮窗
                case "windows":
                    if (isTourist) {
                        baseFragment.showTouristLoginDialog();
                        return;
                    }
                    if (DhfApp.mCommonFunction != null) {
                        DhfApp.mCommonFunction.skipToPop(context);
                    }
                    break;
                //白噪音
                case "whitenoise":
                    if (isTourist) {
                        baseFragment.showTouristLoginDialog();
                        return;
                    }

                    if (DhfApp.mCommonFunction != null) {
                        Bundle bundle = new Bundle();
                        // The white noise screen receives RECORD_PAGE_SHOW_BACK set to true in its
                        // arguments.
                        bundle.putBoolean("RECORD_PAGE_SHOW_BACK", true);
                        DhfApp.mCommonFunction.skipToWhiteNoise(context, bundle);
                    }
                    break;
                //音乐
                case "aimusic":
                    if (isTourist) {
                        baseFragment.showTouristLoginDialog();
                        return;
                    }

                    if (DhfApp.mAiTranslateFunction != null) {
                        DhfApp.mAiTranslateFunction.skipToMusic(context);
                    }
                    break;
                //清洗
                case "clear":
                    if (DhfApp.mCommonFunction != null) {
                        DhfApp.mCommonFunction.skipToTools(context, false);
                    }
                    break;
                //心率
                case "heartrate":
                    ((BaseActivity) context).startContainerActivity(HeartRateFragment.class.getCanonicalName());
                    break;
                // Opens the item's link in WebFragment, like routeType 1, but only when it is
                // reached through this route string.
                case "game":
                    if (item.getLinkUrl() != null) {
                        WebFragment.start(context, item.getTranslatedName(), item.getLinkUrl());
                    }
                    break;

                // Any route not listed above is ignored without error.
                default:
                    break;
            }
        }
    }
}
