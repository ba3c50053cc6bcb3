package defaultpackage;

/** The buffer behind a BufferedSource (the ad SDK's repackaged okio Buffer); no member is called. */
public class zq {
}
