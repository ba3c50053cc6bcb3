package com.dormelin.go2.bean.request;

/**
 * Body of BubbleStepService.getBubbleCoin, which nothing calls.
 */
public class GetBubbleCoinRequest {
}
