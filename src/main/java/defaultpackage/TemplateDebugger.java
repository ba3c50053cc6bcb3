package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.Template;

import java.rmi.RemoteException;

/**
 * Debugger for templates. The remote debugger is used when a debug password
 * is configured, otherwise debugging is disabled.
 */
 public abstract class TemplateDebugger {
    /**
     * Chosen once at class load; setting the property later has no effect in this process.
     */
    public static final TemplateDebugger instance = create();
    
    public static TemplateDebugger create() {

        // Any value, even an empty one, selects the remote debugger; only an absent property
        // disables debugging.
        String pw = SystemPropertyUtil.get("freemarker.debug.password", null);
        if (pw == null) return new DisabledTemplateDebugger();
        return new RemoteTemplateDebugger();
    }
    
    /**
     * Notifies the debugging system of a template.
     * @param t the template
     */
    public static void notifyTemplate(Template t) {
        instance.onTemplate(t);
    }
    
    /**
     * Passes a debug request for the given environment to the active debugger.
     * 
     * @param env the environment.
     * @param data string package data.
     * @param line the line of the request.
     * @return the result of the active debugger.
     * @throws RemoteException when the debugger throws a remoting exception.
     */
    public static boolean handleDebugRequest(Environment env, String data, 
            int line) throws RemoteException {
        return instance.onDebugRequest(env, data, line);
    }
    
    public abstract void onTemplate(Template t);
    
    public abstract boolean onDebugRequest(Environment env,
             String data, int line) throws RemoteException;
    
    public static class DisabledTemplateDebugger extends TemplateDebugger {

        @Override
        public boolean onDebugRequest(Environment env, String data,
                int line) {
            // Debug requests are refused outright when debugging is off.
            throw new UnsupportedOperationException();
        }

        // empty
        @Override
        public void onTemplate(Template t) {
        }
    }
    
}
