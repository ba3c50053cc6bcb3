package defaultpackage;

import freemarker.ext.beans.BeansWrapper;

/** FreeMarker's bean wrapper for script objects, with the result types of a script run. */
public class ScriptRuntime extends BeansWrapper implements ScriptContext {
    /** What a script run gave back. */
    public static class Result {
    }

    /** Why a script run failed. */
    public static class Failure extends Exception {
    }
}
