package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimationHolder {
    private final List<Mask> masks;
    private final List<KeyframeAnimation<com.airbnb.lottie.model.content.ooOOoOo, Path>> maskPaths;
    private final List<KeyframeAnimation<Integer, Integer>> opacities;

    public MaskAnimationHolder(List<Mask> masks) {
        this.masks = masks;
        maskPaths = new ArrayList<>(masks.size());
        opacities = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); i++) {
            maskPaths.add(masks.get(i).oO000oo0().createAnimation());
            opacities.add(masks.get(i).o0ooOOo().createAnimation());
        }
    }

    public List<KeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
        List<KeyframeAnimation<Integer, Integer>> opacities = this.opacities;
        return opacities;
    }

    public List<Mask> getMasks() {
        List<Mask> masks = this.masks;
        return masks;
    }

    public List<KeyframeAnimation<com.airbnb.lottie.model.content.ooOOoOo, Path>> getMaskAnimations() {
        List<KeyframeAnimation<com.airbnb.lottie.model.content.ooOOoOo, Path>> maskPaths = this.maskPaths;
        return maskPaths;
    }
}
