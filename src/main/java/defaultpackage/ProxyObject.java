package defaultpackage;

import freemarker.ext.beans.BeanModel;

/** FreeMarker's bean model of an object; {@code target} is the wrapped object. */
public class ProxyObject extends BeanModel implements PyObjectAdapter {
    public final Object target;

    public ProxyObject(Object target, ScriptRuntime scriptRuntime) {
        super(target, scriptRuntime);
        this.target = target;
    }
}
