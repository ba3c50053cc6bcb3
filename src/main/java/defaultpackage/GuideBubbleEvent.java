package defaultpackage;

import com.dormelin.go2.bean.response.BubbleInfoBean;

/**
 * Asks the main screen to show the bubble guide for a coin bubble.
 */
public class GuideBubbleEvent {

    private BubbleInfoBean bubbleInfo;

    public BubbleInfoBean getBubbleInfo() {
        return bubbleInfo;
    }
}
