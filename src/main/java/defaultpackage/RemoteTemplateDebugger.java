package defaultpackage;

import freemarker.core.Environment;
import freemarker.debug.impl.DebuggerService;
import freemarker.template.Template;

import java.rmi.RemoteException;

/** Hands templates and debug requests to FreeMarker's remote (RMI) debugger service. */
public class RemoteTemplateDebugger extends TemplateDebugger {
    @Override
    public void onTemplate(Template t) {
        DebuggerService.registerTemplate(t);
    }

    @Override
    public boolean onDebugRequest(Environment env, String data, int line) throws RemoteException {
        return DebuggerService.suspendEnvironment(env, data, line);
    }
}
