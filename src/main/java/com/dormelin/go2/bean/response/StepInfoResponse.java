package com.dormelin.go2.bean.response;

import java.util.List;

/**
 * The step reward rules: each rule pays its coins once a day when the steps reach its step count.
 */
public class StepInfoResponse {

    private List<Rule> rules;

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public static class Rule {
        private int stepNum;
        private int rewardCoin;

        public int getStepNum() {
            return stepNum;
        }

        public void setStepNum(int stepNum) {
            this.stepNum = stepNum;
        }

        public int getRewardCoin() {
            return rewardCoin;
        }

        public void setRewardCoin(int rewardCoin) {
            this.rewardCoin = rewardCoin;
        }
    }
}
