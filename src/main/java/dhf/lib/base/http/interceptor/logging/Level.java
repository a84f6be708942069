/*
 * Four levels in declared order NONE, BASIC, HEADERS, BODY, with ordinals 0 to 3.
 */
package dhf.lib.base.http.interceptor.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY;

    Level() {
    }
}
