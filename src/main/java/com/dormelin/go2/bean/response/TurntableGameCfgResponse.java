package com.dormelin.go2.bean.response;

import java.util.List;

/**
 * Reply of turntable/queryTurntableGameCfg: today's spins (used of the day's maximum) and the
 * chest tiers that open after {@code count} spins.
 */
public class TurntableGameCfgResponse {

    private int currentCount;
    private int taskMaxCount;
    private List<RewardsBean> rewards;

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    /** One chest tier: its id for turntable/turntableToCoin, the spins it needs, its coins. */
    public static class RewardsBean {
        private int id;
        private int count;
        private int reward;
        /** 0 not reached yet, 1 reached and waiting to be opened, 2 opened. */
        private int status;

        public int getId() {
            return id;
        }

        public int getCount() {
            return count;
        }

        public int getReward() {
            return reward;
        }

        public int getStatus() {
            return status;
        }
    }
}
