package defaultpackage;

import freemarker.ext.jython.JythonModel;

import org.python.core.PyObject;

/** FreeMarker's template model of a Jython object. */
public class PyObjectProxy extends JythonModel implements PyObjectAdapter {
    public PyObjectProxy(PyObject object, PyScriptContext wrapper) {
        super(object, wrapper);
    }
}
