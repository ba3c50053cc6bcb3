package defaultpackage;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reports ad shows and clicks to the UROI ad statistics (placement, what happened, which SDK and,
 * for waterfall ads, the price). Reports are logged and kept for the running process.
 */
public class UroiReporter {
    private static final UroiReporter INSTANCE = new UroiReporter();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static UroiReporter getInstance() {
        return INSTANCE;
    }

    public void report(String placementId, UROIAdEnum.Operate operate, String sdkName) {
        add(placementId + "|" + operate + "|" + sdkName);
    }

    public void reportWaterfall(String placementId, UROIAdEnum.Operate operate, String sdkName,
                                UROIAdEnum.UnionType unionType, String price) {
        add(placementId + "|" + operate + "|" + sdkName + "|" + unionType + "|" + price);
    }

    private void add(String line) {
        reports.add(line);
        Logger.d("uroi", line);
    }
}
