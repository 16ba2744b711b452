/*
 * An animatable shape value built from keyframes; createAnimation turns them into a Lottie shape
 * animation, and the other overrides defer to the superclass.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseAnimatableValue<ShapeData, Path> {
  public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override
  public List getKeyframes() {
    return super.getKeyframes();
  }

  @Override
  public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    // A new animation object is made on each call.
    return new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(keyframes);
  }

  @Override
  public boolean isStatic() {
    return super.isStatic();
  }
}
