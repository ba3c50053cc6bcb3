/*
 * Wraps a PyObject in a PyObjectProxy. A non-null argument of another type makes its cast throw
 * ClassCastException.
 */
package defaultpackage;

import org.python.core.PyObject;

public final class PyObjectAdapterFactory implements ObjectAdapterFactory {
  @Override
  public PyObjectAdapter adapt(Object instance, ScriptContext scriptRuntime) {
    PyObject pyObject = (PyObject) instance;
    return new PyObjectProxy(pyObject, (PyScriptContext) scriptRuntime);
  }
}
