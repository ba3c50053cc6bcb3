package defaultpackage;

/**
 * The daily target step count is asked for: the target known (0 when the user has none).
 */
public class StepTargetEvent {
    public final int targetStepNum;

    public StepTargetEvent(int targetStepNum) {
        this.targetStepNum = targetStepNum;
    }
}
