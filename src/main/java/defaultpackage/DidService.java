package defaultpackage;

/**
 * The device-id service that ServiceHolder shares; no caller uses a member of it.
 */
public class DidService {
}
