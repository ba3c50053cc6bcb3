package defaultpackage;

import freemarker.ext.jython.JythonWrapper;

/** FreeMarker's wrapper of Jython objects. */
public class PyScriptContext extends JythonWrapper implements ScriptContext {
}
