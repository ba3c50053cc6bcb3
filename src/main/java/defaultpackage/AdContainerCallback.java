package defaultpackage;

/** View of a {@link RewardVideoController}: told when the controller's ad has loaded. */
public interface AdContainerCallback {
    void onAdLoad(String placement);
}
