package com.dormelin.go2.bean.response;

import java.util.List;

/**
 * The user's quiz task for today: answers allowed and given, and the three stage chests.
 */
public class IdiomTaskDetail {

    private int taskMaxCount;
    private int currentCount;
    private List<RewardListBean> rewardList;

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    /**
     * A stage chest: it opens after count answers and pays reward coins; withDraw once opened.
     */
    public static class RewardListBean {
        private int id;
        private int count;
        private int reward;
        private boolean withDraw;

        public int getId() {
            return id;
        }

        public int getCount() {
            return count;
        }

        public int getReward() {
            return reward;
        }

        public boolean isWithDraw() {
            return withDraw;
        }
    }
}
