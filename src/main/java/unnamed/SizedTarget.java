/*
 * A Glide Target with a fixed size that reports that size at once and keeps the request Glide
 * attaches to it. By default it ignores lifecycle, start and failure callbacks, and subclasses
 * supply the resource handling.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * A target with a fixed size that keeps its request and loads nothing into views.
 */
public abstract class SizedTarget<T> implements Target<T> {
  private final int width;
  private final int height;

  @Nullable
  private Request request;

  /**
   * SIZE_ORIGINAL keeps the original width and height.
   */
  public SizedTarget() {
    // SIZE_ORIGINAL in both dimensions asks Glide for the resource at its source size.
    this(SIZE_ORIGINAL, SIZE_ORIGINAL);
  }

  public SizedTarget(int width, int height) {
    // Zero or negative sizes other than SIZE_ORIGINAL are rejected here, so getSize never reports
    // an unusable size.
    if (!Util.isValidDimensions(width, height)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
          + " but given width: " + width + " and height: " + height);
    }
    this.width = width;
    this.height = height;
  }

  @Override
  public final void getSize(@NonNull SizeReadyCallback cb) {
    // The callback fires synchronously, so there is never a pending callback for removeCallback to
    // drop.
    cb.onSizeReady(width, height);
  }

  @Override
  public final void removeCallback(@NonNull SizeReadyCallback cb) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {}

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {}

  @Override
  @Nullable
  public final Request getRequest() {
    return request;
  }

  @Override
  public final void setRequest(@Nullable Request request) {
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
