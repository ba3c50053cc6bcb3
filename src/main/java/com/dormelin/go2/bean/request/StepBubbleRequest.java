package com.dormelin.go2.bean.request;

/**
 * Body of BubbleStepService.getLastGetRewardStep and stepBubble, which nothing calls.
 */
public class StepBubbleRequest {
}
