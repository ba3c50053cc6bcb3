/*
 * Exposes one eagerly created DidService through a static getter.
 */
package defaultpackage;

public final class ServiceHolder {
    public static DidService instance = new DidService();

    public static DidService getInstance() {
        return instance;
    }
}
