package defaultpackage;

/** What an {@link AbstractAd} reports: its load, show and click, and the download it may start. */
public interface AdListener {
    void onAdRequest(AbstractAd ad);

    void onAdLoaded(AbstractAd ad);

    void onAdError(AbstractAd ad, String error);

    void onAdImpression(AbstractAd ad);

    void onAdClicked(AbstractAd ad);

    void onAdClosed(AbstractAd ad);

    default void onDownloadStart() {
    }

    default void onAdDownloadFinished() {
    }

    default void onAdInstalled() {
    }

    default void onAdActive() {
    }

    default void onAdTryPlay() {
    }

    default void onAdDislikeSelected() {
    }

    default void onRenderSuccess() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoComplete() {
    }
}
