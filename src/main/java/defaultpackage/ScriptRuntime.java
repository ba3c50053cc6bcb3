package defaultpackage;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.Configuration;

/** FreeMarker's bean wrapper for script objects, with the result types of a script run. */
public class ScriptRuntime extends BeansWrapper implements ScriptContext {
    public ScriptRuntime() {
        super(Configuration.VERSION_2_3_32);
    }

    /** What a script run gave back. */
    public static class Result {
    }

    /** Why a script run failed. */
    public static class Failure extends Exception {
    }
}
