/*
 * Runs a two-step handshake as a state machine. getAuthData sends the open request and waits for a
 * response, then handleAuthData checks an 8-byte reply and a 2-byte result in turn, ending in pass
 * or not-pass. reset returns to idle, and setAuthPassed forces pass without any exchange.
 */
package dhf.lib.home.lanxun.auth;

import dhf.lib.home.suoai.SuoAiCmdHelper;

public final class SuoAiAuthenticator implements Authenticator {
    public static final int AUTHENTICATION_STATE_IDLE = 0;
    public static final int AUTHENTICATION_STATE_WAIT_RESPONSE = 1;
    public static final int AUTHENTICATION_STATE_WAIT_RESULT = 2;
    public static final int AUTHENTICATION_STATE_PASS = 3;
    public static final int AUTHENTICATION_STATE_NOT_PASS = 4;

    private int authenticationState = AUTHENTICATION_STATE_IDLE;

    @Override
    public byte[] getAuthData() {
        authenticationState = AUTHENTICATION_STATE_WAIT_RESPONSE;
        return SuoAiCmdHelper.startOpenDevice();
    }

    public byte[] getPidVidData() {
        return SuoAiCmdHelper.getDevicePidVid();
    }

    @Override
    public boolean handleAuthData(byte[] data) {
        switch (authenticationState) {
            case AUTHENTICATION_STATE_WAIT_RESPONSE: {
                // Length is checked first, so data[1] is never read out of range; any other reply
                // moves to not-pass.
                if (data.length == 8 && data[1] == 0x27) {
                    authenticationState = AUTHENTICATION_STATE_WAIT_RESULT;
                    return true;
                } else {
                    authenticationState = AUTHENTICATION_STATE_NOT_PASS;
                    return false;
                }
            }

            case AUTHENTICATION_STATE_WAIT_RESULT: {
                // Only the exact two bytes 0x13, 0x00 mark a pass.
                if (data.length == 2 && data[0] == 0x13 && data[1] == 0x00) {
                    authenticationState = AUTHENTICATION_STATE_PASS;
                    return true;
                } else {
                    authenticationState = AUTHENTICATION_STATE_NOT_PASS;
                    return false;
                }
            }

            // In idle, pass or not-pass, a reply is ignored and reported as handled without
            // changing state.
            default:
                return true;
        }
    }

    @Override
    public boolean isAuthPassed() {
        return authenticationState == AUTHENTICATION_STATE_PASS;
    }

    @Override
    public void reset() {
        authenticationState = AUTHENTICATION_STATE_IDLE;
    }

    public void setAuthPassed() {
        authenticationState = AUTHENTICATION_STATE_PASS;
    }
}
