package defaultpackage;

import freemarker.template.ObjectWrapper;

/** FreeMarker's object wrapper, as the script adapters name it. */
public interface ScriptContext extends ObjectWrapper {
}
