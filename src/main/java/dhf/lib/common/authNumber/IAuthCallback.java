/*
 * Declares the events a login flow reports to its caller: the token request, the auth page,
 * success with a token, status, cancel, a failure code and an error text. IAuthCallbackImpl
 * supplies empty bodies, so a caller can override only the events it needs.
 */
package dhf.lib.common.authNumber;

public interface IAuthCallback {
    void onGetToken();

    void onAuthPage();

    void onAuthSuccess(String token);

    void onAuthStatus(boolean success, String return_code, String msg);

    void onAuthCancel();

    void onAuthFailed(String code);

    void onAuthError(String error);


    class IAuthCallbackImpl implements IAuthCallback{

        @Override
        public void onGetToken() {

        }

        @Override
        public void onAuthPage() {

        }

        @Override
        public void onAuthSuccess(String token) {

        }

        @Override
        public void onAuthStatus(boolean init, String return_code, String msg) {

        }

        @Override
        public void onAuthCancel() {

        }

        @Override
        public void onAuthFailed(String code) {

        }

        @Override
        public void onAuthError(String error) {

        }
    }
}
