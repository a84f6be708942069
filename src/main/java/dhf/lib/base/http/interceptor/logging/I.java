/*
 * Static helper that writes a message to the java.util.logging logger of the given name: type 4
 * logs at INFO and any other value at WARNING. Construction always throws.
 */
package dhf.lib.base.http.interceptor.logging;

class I {

    protected I() {
        throw new UnsupportedOperationException();
    }

    static void log(int type, String loggername, String msg) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(loggername);
        switch (type) {
            case 4:
                logger.log(java.util.logging.Level.INFO, msg);
                break;
            default:
                logger.log(java.util.logging.Level.WARNING, msg);
                break;
        }
    }
}
