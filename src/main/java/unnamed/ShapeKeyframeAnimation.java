package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseAnimatableValue<com.airbnb.lottie.model.content.ooOOoOo, Path> {
  public ShapeKeyframeAnimation(List<Keyframe<com.airbnb.lottie.model.content.ooOOoOo>> keyframes) {
    super(keyframes);
  }

  @Override
  public List getKeyframes() {
    List<Keyframe<com.airbnb.lottie.model.content.ooOOoOo>> list = super.getKeyframes();
    return list;
  }

  @Override
  public KeyframeAnimation<com.airbnb.lottie.model.content.ooOOoOo, Path> createAnimation() {
    ShapePathAnimation animation = new ShapePathAnimation(keyframes);
    return animation;
  }

  @Override
  public boolean isStatic() {
    boolean animation_static = super.isStatic();
    return animation_static;
  }
}
