package com.dormelin.go2.bean.response;

/**
 * Reply of BubbleStepService.getStepInfo, which nothing calls.
 */
public class StepInfoResponse {
}
