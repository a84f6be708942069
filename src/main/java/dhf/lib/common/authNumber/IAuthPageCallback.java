/*
 * Receives the choices a user makes on the auth page; OneClickLoginViewConfig calls it from its
 * custom views, and AuthPageCallbackImpl lets callers override selectively.
 */
package dhf.lib.common.authNumber;

public interface IAuthPageCallback {

    void onOneClickLogin();

    void onAccountLogin();

    void onOtherLogin(String loginType);

    class AuthPageCallbackImpl implements IAuthPageCallback {
        @Override
        public void onOneClickLogin() {
        }

        @Override
        public void onAccountLogin() {
        }

        @Override
        public void onOtherLogin(String loginType) {
        }
    }
}
