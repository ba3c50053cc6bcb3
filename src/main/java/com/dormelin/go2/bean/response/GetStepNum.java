package com.dormelin.go2.bean.response;

/**
 * Reply of BubbleStepService.getStepNum, which nothing calls.
 */
public class GetStepNum {
}
