// Stand-in for constraint-layout 2.x's MotionLayout, which the served constraint-layout 1.1.3 does
// not have. Only what the app calls: a layout with a start (collapsed: first child only) and an
// end state (expanded: all children), moved between by transitionToStart/transitionToEnd, with a
// listener told when a transition completes.
package android.support.constraint.motion;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

public class MotionLayout extends ConstraintLayout {

    public static final int STATE_START = 0;
    public static final int STATE_END = 1;

    public interface TransitionListener {
        void onTransitionCompleted(MotionLayout motionLayout, int currentId);
    }

    private TransitionListener transitionListener;
    private int currentState = STATE_END;

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.transitionListener = listener;
    }

    public void transitionToStart() {
        transitionTo(STATE_START);
    }

    public void transitionToEnd() {
        transitionTo(STATE_END);
    }

    private void transitionTo(int state) {
        currentState = state;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(state == STATE_END ? View.VISIBLE : View.GONE);
        }
        if (transitionListener != null) {
            transitionListener.onTransitionCompleted(this, state);
        }
    }
}
