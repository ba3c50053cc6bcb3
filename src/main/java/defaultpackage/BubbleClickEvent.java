package defaultpackage;

import com.dormelin.go2.bean.response.BubbleInfoBean;

/**
 * A coin bubble was tapped (on the main screen's bubble guide or on a page).
 */
public class BubbleClickEvent {

    public final int bubbleId;
    public final int bubbleTypeId;
    public final int source;
    public final int index;
    public final BubbleInfoBean bubbleInfo;

    public BubbleClickEvent(int bubbleId, int bubbleTypeId, int source, int index, BubbleInfoBean bubbleInfo) {
        this.bubbleId = bubbleId;
        this.bubbleTypeId = bubbleTypeId;
        this.source = source;
        this.index = index;
        this.bubbleInfo = bubbleInfo;
    }
}
