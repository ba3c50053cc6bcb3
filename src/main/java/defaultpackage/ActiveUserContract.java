package defaultpackage;

/**
 * Device activation (OaidActiveManager): activate once, then report the second-day stay.
 */
public interface ActiveUserContract {
}
