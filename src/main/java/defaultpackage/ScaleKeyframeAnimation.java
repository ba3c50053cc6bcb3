/*
 * Animates a ScaleXY value from keyframes or one fixed value, and each instance builds its own
 * StaticKeyframe from these keyframes.
 */
package defaultpackage;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class ScaleKeyframeAnimation extends BaseKeyframeAnimation2<ScaleXY, ScaleXY> {

  public ScaleKeyframeAnimation() {
    // Scale 1 on both axes leaves size unchanged.
    super(new ScaleXY(1f, 1f));
  }

  public ScaleKeyframeAnimation(ScaleXY value) {
    super(value);
  }

  public ScaleKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    return new StaticKeyframe(keyframes);
  }
}
