package defaultpackage;

import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

/** FreeMarker's model factory: adapts one object for templates. */
public interface ObjectAdapterFactory extends ModelFactory {
    PyObjectAdapter adapt(Object instance, ScriptContext scriptRuntime);

    @Override
    default TemplateModel create(Object object, ObjectWrapper wrapper) {
        return adapt(object, (ScriptContext) wrapper);
    }
}
