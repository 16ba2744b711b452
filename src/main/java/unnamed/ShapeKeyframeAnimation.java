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
    List<Keyframe<ShapeData>> list = super.getKeyframes();
    return list;
  }

  @Override
  public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation animation =
        new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(keyframes);
    return animation;
  }

  @Override
  public boolean isStatic() {
    boolean animation_static = super.isStatic();
    return animation_static;
  }
}
