package defaultpackage;

import java.util.List;

/**
 * 模块 120：广告位设置。每个 AdInfo 是一个广告位（按任务标志 flag 或 agent 广告位 id 查找）的加载与展示限制。
 */
public class AdSettings {

    public static final int MODULE_ID = 120;

    private String nativeAdSource;
    private String popupAdSource;
    private String videoAdSource;
    private String resultBoardSetting;
    private List<AdInfo> adInfos;

    public String getNativeAdSource() {
        return nativeAdSource;
    }

    public String getPopupAdSource() {
        return popupAdSource;
    }

    public String getVideoAdSource() {
        return videoAdSource;
    }

    public String getResultBoardSetting() {
        return resultBoardSetting;
    }

    /**
     * The slot whose flag has all bits of taskFlag, or null.
     */
    public AdInfo getAdInfo(long taskFlag) {
        if (adInfos != null) {
            for (AdInfo info : adInfos) {
                if ((info.flag & taskFlag) == taskFlag) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * The slot with this ad unit id or placement, or null.
     */
    public AdInfo getAdInfo(String unitIdOrPlacement) {
        if (adInfos != null && unitIdOrPlacement != null) {
            for (AdInfo info : adInfos) {
                if (unitIdOrPlacement.equals(info.adUnitId) || unitIdOrPlacement.equals(info.placement)) {
                    return info;
                }
            }
        }
        return null;
    }

    public static class AdInfo {
        private long flag;
        private String placement;
        private String adUnitId;
        private int adType;
        private int loadRate = 100;
        private int maxLoadCount = 99;
        private int maxShowCount;
        private int limitCount;
        private int refreshCount;
        private long requestInterval;
        private long refreshInterval;

        public String getAdUnitId() {
            return adUnitId;
        }

        public int getAdType() {
            return adType;
        }

        public int getLoadRate() {
            return loadRate;
        }

        public int getMaxLoadCount() {
            return maxLoadCount;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public int getRefreshCount() {
            return refreshCount;
        }

        public long getRequestInterval() {
            return requestInterval;
        }

        /** Seconds between two loads of a bottom ad. */
        public long getRefreshInterval() {
            return refreshInterval;
        }
    }
}
