package defaultpackage;

/** Adapts any object as a WrappedPyObject, which reads as its toString(). */
public class WrappedPyObjectAdapterFactory implements ObjectAdapterFactory {
    @Override
    public PyObjectAdapter adapt(Object instance, ScriptContext scriptRuntime) {
        return new WrappedPyObject(instance, (ScriptRuntime) scriptRuntime);
    }
}
