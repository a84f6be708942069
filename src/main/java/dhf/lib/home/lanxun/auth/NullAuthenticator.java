/*
 * Authenticator that skips the handshake: it sends no data, rejects every reply, and always
 * reports the check as passed.
 */
package dhf.lib.home.lanxun.auth;

public final class NullAuthenticator implements Authenticator {
    @Override
    public byte[] getAuthData() {
        return null;
    }

    @Override
    public boolean handleAuthData(byte[] data) {
        return false;
    }

    @Override
    public boolean isAuthPassed() {
        return true;
    }

    @Override
    public void reset() {
        // nothing to do
    }
}
