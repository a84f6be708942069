/*
 * Null checks that return their argument unchanged, so a caller can check and assign in one
 * expression. The second form puts the message's string value in the exception.
 */
package dhf.lib.base.utils.compression;

final class Preconditions {
    static <T> T checkNotNull(final T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    static <T> T checkNotNull(final T reference, final Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
