package com.dormelin.go2.bean.response;

/**
 * Reply of BubbleStepService.getLastGetRewardStep, which nothing calls.
 */
public class LastGetRewardStep {
}
