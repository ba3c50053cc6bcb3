package defaultpackage;

/** The creative of a native ad: texts and images a page lays out itself. */
public interface NativeAdData {
    String getAdTitle();

    String getAdBody();

    String getAdCallToAction();

    String getIconUrl();

    String getCoverUrl();
}
