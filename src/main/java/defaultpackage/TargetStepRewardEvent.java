package defaultpackage;

/**
 * The daily target-step reward was paid.
 */
public class TargetStepRewardEvent {
}
