/*
 * Proxy wrapper whose string form is the wrapped target's toString. FACTORY holds one shared
 * WrappedPyObjectAdapterFactory.
 */
package defaultpackage;

public class WrappedPyObject extends ProxyObject implements StringProvider {
  public WrappedPyObject(Object obj, ScriptRuntime scriptRuntime) {
    super(obj, scriptRuntime);
  }

  public static final ObjectAdapterFactory FACTORY = new WrappedPyObjectAdapterFactory();

  @Override
  public String getAsString() {
    return target.toString();
  }
}
