package defaultpackage;

/** A native ad placed in a dialog (type 128, the free pieces chance): the plain coin view with its ad. */
public class NativeAdRequest extends TaskConfig {
}
