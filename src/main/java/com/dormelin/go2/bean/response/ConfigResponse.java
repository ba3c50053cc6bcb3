package com.dormelin.go2.bean.response;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The remote config (config/query and config/queryV2). Numbers are boxed so that a reply that
 * lacks a value leaves the stored one in place when ConfigManager merges the two replies.
 */
public class ConfigResponse {

    /** Percent of idiom rounds that show an ad. */
    private Float idiomDisplayAdPercent;
    /** Percent chance that a lottery win shows the privilege card. */
    private Integer privilegeRate;
    private DebrisCfgBean debrisCfg;
    private StepRewardCfgBean stepRewardCfg;
    /** Ad and feature switches, read through AdSwitch. */
    private StrategyBean strategy;
    /** Module configs by id (139 ad config, 150 cpm rule, 181 new-user bonus, ...), read through ModuleCenter. */
    private Map<String, JsonObject> moduleCfg;

    public float getIdiomDisplayAdPercent() {
        return idiomDisplayAdPercent == null ? 0f : idiomDisplayAdPercent;
    }

    public int getPrivilegeRate() {
        return privilegeRate == null ? 0 : privilegeRate;
    }

    public DebrisCfgBean getDebrisCfg() {
        return debrisCfg;
    }

    public StepRewardCfgBean getStepRewardCfg() {
        return stepRewardCfg;
    }

    public StrategyBean getStrategy() {
        return strategy;
    }

    public Map<String, JsonObject> getModuleCfg() {
        return moduleCfg;
    }

    /**
     * Fragment lottery: the ways to get more draws.
     */
    public static class DebrisCfgBean {
        private List<DebrisConfigBean> cfgList;

        public List<DebrisConfigBean> getCfgList() {
            return cfgList;
        }

        public static class DebrisConfigBean {
            /** 1001 free draw, 1002 video, 1003 turntable, 1004 idiom. */
            private int item_id;
            private int status;
            private int addGameTime;

            public int getItem_id() {
                return item_id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getAddGameTime() {
                return addGameTime;
            }
        }
    }

    /**
     * Step tiers: reaching stepNum steps earns rewardCoin coins.
     */
    public static class StepRewardCfgBean {
        private List<CfgListBean> cfgList;

        public List<CfgListBean> getCfgList() {
            return cfgList;
        }

        public static class CfgListBean {
            private int stepNum;
            private int rewardCoin;

            public int getStepNum() {
                return stepNum;
            }

            public int getRewardCoin() {
                return rewardCoin;
            }
        }
    }

    /**
     * Switches of the app's strategy. Boxed: absent means "keep the stored value".
     */
    public static class StrategyBean {
        private Boolean adDisabled;
        private Boolean vipUser;
        private Boolean directPlay;
        private Boolean cleanMain;
        private Boolean ksEntry;
        private Boolean newsFeed;
        private Boolean resultAdDisabled;
        private Boolean auditMode;

        public boolean isAdDisabled() {
            return Boolean.TRUE.equals(adDisabled);
        }

        public boolean isVipUser() {
            return Boolean.TRUE.equals(vipUser);
        }

        public boolean isDirectPlay() {
            return Boolean.TRUE.equals(directPlay);
        }

        public boolean isCleanMain() {
            return Boolean.TRUE.equals(cleanMain);
        }

        public boolean isKsEntry() {
            return Boolean.TRUE.equals(ksEntry);
        }

        public boolean isNewsFeed() {
            return Boolean.TRUE.equals(newsFeed);
        }

        public boolean isResultAdDisabled() {
            return Boolean.TRUE.equals(resultAdDisabled);
        }

        public boolean isAuditMode() {
            return Boolean.TRUE.equals(auditMode);
        }
    }
}
