/*
 * Declares six plain state constants, with no fields or behavior attached.
 */
package dhf.lib.base.db.entity;

public enum DownState {
    START,
    DOWN,
    PAUSE,
    STOP,
    ERROR,
    FINISH,
    ;
}
