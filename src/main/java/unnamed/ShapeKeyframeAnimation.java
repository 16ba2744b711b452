package unnamed;

import android.graphics.Path;
import android.os.Build;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseAnimatableValue<com.airbnb.lottie.model.content.ooOOoOo, Path> {
  public ShapeKeyframeAnimation(List<Keyframe<com.airbnb.lottie.model.content.ooOOoOo>> keyframes) {
    super(keyframes);
  }

  @Override
  public List getKeyframes() {
    List<Keyframe<com.airbnb.lottie.model.content.ooOOoOo>> list = super.getKeyframes();
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return list;
  }

  @Override
  public KeyframeAnimation<com.airbnb.lottie.model.content.ooOOoOo, Path> createAnimation() {
    ShapePathAnimation animation = new ShapePathAnimation(keyframes);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return animation;
  }

  @Override
  public boolean isStatic() {
    boolean animation_static = super.isStatic();
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return animation_static;
  }
}
