/*
 * RxJava observer that turns failed requests into user feedback. onError reads the code from a
 * ResponseThrowable and either shows the toast bound to it or sends an invalid session to the
 * login screen. A success code carrying the data-is-null message is routed to onNullData. onNext,
 * onComplete and onNullData do nothing here, so subclasses override what they need.
 */
package dhf.lib.base.base;

import dhf.lib.base.DhfApp;
import dhf.lib.base.R;
import dhf.lib.base.constant.Constant;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.http.ResponseThrowable;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.manager.SingleDialogManager;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.Utils;

import io.reactivex.observers.DisposableObserver;

public abstract class MyDisposableObserver<T> extends DisposableObserver<T> {

   /**
    * Empty by default; a subclass that wants the emitted value overrides it.
    */
   @Override
   public void onNext(T t) {
   }

   /**
    * Dispatch uses ResponseThrowable.code alone, and the message is read only in the success case.
    * Case labels must be distinct compile-time constants, so the Constant.HttpCodeRule values
    * below cannot equal any literal code in this switch.
    */
   @Override
   public void onError(Throwable e) {
      // Errors of any other type fall past this check with no toast and no callback.
      if (e instanceof ResponseThrowable) {
         switch (((ResponseThrowable) e).code) {
            // ResponseHandler throws with this code and the exact message data is null when the
            // result is missing. Only that message reaches onNullData; a success code with any
            // other message is dropped.
            case Constant.HttpCodeRule.RESPONSE_CODE_SUCCESS:
               if ("data is null".equals(((ResponseThrowable) e).message)) {
                  onNullData();
               }
               break;
            case 2503:
               // From here on each case shows one short toast. Its string resource is looked up
               // through the context from Utils, so this observer needs no screen reference of its
               // own.
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_2503));
               break;
            case 2504:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_2504));
               break;
            // Labels stacked with no statement between them fall through to one shared message, as
            // these three codes do.
            case 108:
            case 3555:
            case 3559:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_108_3555_3559));
               break;
            case 3556:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_3556));
               break;
            case 3558:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_3558));
               break;
            case 3508:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_3508));
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_5006));
               break;
            case 5006:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_5006));
               break;
            case 5005:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_5005));
               break;
            // 3503 shares the resource named after 200103.
            case 3503:
            case 200103:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200103));
               break;
            case 200107:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200107));
               break;
            // The 2001xx and 2002xx codes are not in numeric order. A new code can be added
            // anywhere, provided its value is not already a label.
            case 200101:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200101));
               break;
            case 200102:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200102));
               break;
            case 200104:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200104));
               break;
            case 200106:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200106));
               break;
            case 200210:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200210));
               break;
            case 200209:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200209));
               break;
            case 200212:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200212));
               break;
            // Both codes show the resource named after 200320.
            case 200320:
            case 200321:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200320));
               break;
            case 200105:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200105));
               break;
            case 200214:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200214));
               break;
            case 200211:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200211));
               break;
            case 200215:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200215));
               break;
            case 200216:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200216));
               break;
            case 200213:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200213));
               break;
            case 200108:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200108));
               break;
            case 200410:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200404));
               break;
            // 200404 and 200402 share the resource named after 200402.
            case 200404:
            case 200402:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200402));
               break;
            case 200408:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200408));
               break;
            case 200409:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200409));
               break;
            case 200406:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200406));
               break;
            case 200405:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200405));
               break;
            case 200407:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200407));
               break;
            case 200403:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200403));
               break;
            case 200401:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200401));
               break;
            case 200416:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200416));
               break;
            case 200415:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_200415));
               break;
            // Codes 400001 to 400006 each map to a resource of matching name.
            case 400001:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_400001));
               break;
            case 400002:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_400002));
               break;
            case 400003:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_400003));
               break;
            case 400004:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_400004));
               break;
            case 400005:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_400005));
               break;
            case 400006:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_400006));
               break;
            // All three token constants share one branch. Outside tourist mode it prompts with a
            // dialog; in tourist mode it does nothing.
            case Constant.HttpCodeRule.RESPONSE_INVALID_TOKEN:
            case Constant.HttpCodeRule.RESPONSE_EXPIRED_TOKEN:
            case Constant.HttpCodeRule.RESPONSE_SINGLE_TOKEN:
               if (!CacheUtil.getTouristModel()) {
                  // Only the confirm button carries work; the message resource and listener go to
                  // SingleDialogManager.
                  SingleDialogManager.getInstance().showDialog(R.string.ios_string_332, new OneClickDialog.OnClickListenerImpl() {
                     @Override
                     public void onConfirm() {
                        super.onConfirm();
                        // Order: the stored token, cached user info and vip type are overwritten
                        // first, then every activity is finished, then the login screen is opened.
                        CacheUtil.setToken("");
                        CacheUtil.clearCacheUserInfoToSpFromSp();
                        CacheUtil.setVipType("");
                        AppManager.getAppManager().finishAllActivity();

                        //跳转登录界面
                        DhfApp.touristLoginActivity();
                     }
                  });
               }
               break;
            // Each of these codes maps to a resource of the same name.
            case 201011:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_201011));
               break;
            case 201013:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_201013));
               break;
            case 201014:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_201014));
               break;
            case 201015:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_201015));
               break;
            case 201016:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_201016));
               break;
            case 201017:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_201017));
               break;
            // 501001 to 501005 likewise map one to one.
            case 501001:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_501001));
               break;
            case 501002:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_501002));
               break;
            case 501003:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_501003));
               break;
            case 501004:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_501004));
               break;
            case 501005:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_501005));
               break;
            // These codes use the music_error resources named after each code.
            case 3500:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_3500));
               break;
            case 3502:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_3502));
               break;
            case 3504:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_3504));
               break;
            case 3505:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_3505));
               break;
            case 3700:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_3700));
               break;
            case 21014:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_21014));
               break;
            case 21500:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_21500));
               break;
            case 21077:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_21077));
               break;
            case 21099:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_21099));
               break;
            case 21088:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_21088));
               break;
            case 21066:
               ToastUtils.showShort(Utils.getContext().getString(R.string.music_error_21066));
               break;
            // 100010 shares the message of 100020; the codes that follow, up to 100100, each have
            // their own.
            case 100010:
            case 100020:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_100020));
               break;
            case 100030:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_100030));
               break;
            case 100040:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_100040));
               break;
            case 100050:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_100050));
               break;
            case 100060:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_100060));
               break;
            case 100070:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_100070));
               break;
            case 100080:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_100080));
               break;
            case 100090:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_100090));
               break;
            // Last case. With no default branch, an unlisted code ends the switch with no
            // feedback.
            case 100100:
               ToastUtils.showShort(Utils.getContext().getString(R.string.error_code_100100));
               break;
         }
      }
   }

   /**
    * Hook for a successful response with no data, reached only through the success case in
    * onError; empty by default.
    */
   public void onNullData() {

   }

   /**
    * Empty by default; a subclass that needs work on completion overrides it.
    */
   @Override
   public void onComplete() {
   }
}
