package defaultpackage;

/** A manager of one app module; DefaultManager is the one with no module behind it. */
public interface ModuleManager {
}
