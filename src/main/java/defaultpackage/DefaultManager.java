/*
 * Creates one shared DefaultManager lazily with double-checked locking; the first getInstance call
 * builds it and every later call returns that same object.
 */
package defaultpackage;

public class DefaultManager implements ModuleManager {

    public static DefaultManager instance;

    public static DefaultManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new DefaultManager();
                }
            }
        }
        return instance;
    }

}
