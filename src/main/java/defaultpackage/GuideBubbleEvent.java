package defaultpackage;

import com.dormelin.go2.bean.response.BubbleInfoBean;

/**
 * Asks the main screen to show the bubble guide for a coin bubble.
 */
public class GuideBubbleEvent {

    private final BubbleInfoBean bubbleInfo;

    public GuideBubbleEvent(BubbleInfoBean bubbleInfo) {
        this.bubbleInfo = bubbleInfo;
    }

    public BubbleInfoBean getBubbleInfo() {
        return bubbleInfo;
    }
}
