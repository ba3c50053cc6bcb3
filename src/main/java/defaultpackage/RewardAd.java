package defaultpackage;

/** A full-screen (reward or interstitial) video ad that a page loads ahead and shows on demand. */
public interface RewardAd {
}
