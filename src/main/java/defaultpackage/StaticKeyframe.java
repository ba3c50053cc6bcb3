package defaultpackage;

import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

/** Lottie's keyframe animation of a scale. */
public class StaticKeyframe extends ScaleKeyframeAnimation {
    public StaticKeyframe(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }
}
