/*
 * Contract for a handshake that emits auth bytes, consumes replies, and resets.
 */
package dhf.lib.home.lanxun.auth;

public interface Authenticator {
    byte[] getAuthData();
    boolean handleAuthData(byte[] data);
    boolean isAuthPassed();
    void reset();
}
