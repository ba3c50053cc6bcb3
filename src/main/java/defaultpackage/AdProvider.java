package defaultpackage;

/** One ad network's ad at a waterfall position: loads by placement, bids by eCPM, is destroyed. */
public interface AdProvider {
    String sdkName();

    void load(String placementId);

    void destroy();

    String getPlacementId();

    void setPriority(String priority);

    /** The price the network bid (for waterfall reports). */
    double getGdtEcpm();

    /** The price the app's own bidding gave this ad. */
    void setMyEcpm(double ecpm);
}
