package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A target with a fixed size that keeps its request and loads nothing into views.
 */
public abstract class SizedTarget<T> implements ImageTarget<T> {
  private final int width;
  private final int height;

  @Nullable
  private com.bumptech.glide.request.oO0oo0oo request;

  /**
   * Integer.MIN_VALUE keeps the original width and height.
   */
  public SizedTarget() {
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  public SizedTarget(int width, int height) {
    if (!com.bumptech.glide.util.o0Oo0OO0.oOooo00(width, height)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
          + " but given width: " + width + " and height: " + height);
    }
    this.width = width;
    this.height = height;
  }

  @Override
  public final void getSize(@NonNull SizeCallback cb) {
    cb.onSizeReady(width, height);
  }

  @Override
  public final void removeCallback(@NonNull SizeCallback cb) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {}

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {}

  @Override
  @Nullable
  public final com.bumptech.glide.request.oO0oo0oo getRequest() {
    return request;
  }

  @Override
  public final void setRequest(@Nullable com.bumptech.glide.request.oO0oo0oo request) {
    this.request = request;
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
