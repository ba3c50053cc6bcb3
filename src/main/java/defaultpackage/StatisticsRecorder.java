package defaultpackage;

import com.zentetec.common.util.SceneStatistics;

import java.util.ArrayList;
import java.util.List;

/** The ad statistics of the ads alive now: each shown ad's builder until the ad goes away. */
public class StatisticsRecorder {
    private static final StatisticsRecorder INSTANCE = new StatisticsRecorder();
    private final List<SceneStatistics.AdStatisticBuilder> builders = new ArrayList<>();

    public static StatisticsRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(SceneStatistics.AdStatisticBuilder builder) {
        if (builder != null && !builders.contains(builder)) {
            builders.add(builder);
        }
    }

    public synchronized void remove(SceneStatistics.AdStatisticBuilder builder) {
        builders.remove(builder);
    }
}
