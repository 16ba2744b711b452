/*
 * Sets up an Android ImageDecoder once the image header is read, using a Glide request's size and
 * Options. The constructor reads the format, downsample strategy, hardware permission and
 * preferred color space from the Options. onHeaderDecoded then picks a hardware or software
 * allocator, lowers memory use for RGB_565, and rejects partial images. It also scales the output
 * by the strategy's factor and chooses a target color space.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.request.target.Target;

/**
 * Configures an {@link ImageDecoder} for the requested size, format, hardware use and color space.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class BitmapHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
  /**
   * Shared Glide helper that decides whether a bitmap of the requested size may use hardware
   * memory.
   */
  private final HardwareConfigState hardwareConfigState =
      HardwareConfigState.getInstance();
  private final DecodeFormat decodeFormat;
  private final DownsampleStrategy downsampleStrategy;
  private final PreferredColorSpace colorSpace;
  private final int requestedWidth;
  private final int requestedHeight;
  private final boolean allowHardware;

  public BitmapHeaderListener(int requestedWidth, int requestedHeight,
      @NonNull Options options) {
    this.requestedWidth = requestedWidth;
    this.requestedHeight = requestedHeight;
    decodeFormat = options.get(Downsampler.DECODE_FORMAT);
    downsampleStrategy = options.get(DownsampleStrategy.OPTION);
    // An unset option would be null and fail when unboxed, so the null check treats it as false.
    allowHardware =
        options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null
            && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
    colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
  }

  @Override
  public void onHeaderDecoded(@NonNull ImageDecoder decoder,
      @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
    if (hardwareConfigState.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardware, false)) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    } else {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
    if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
    // Returning false makes a partial or corrupt image end the decode with an error instead of
    // giving back an incomplete bitmap.
    decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
      @Override
      public boolean onPartialImage(
              @NonNull ImageDecoder.DecodeException exception) {
        // Partial decodes are not accepted.
        return false;
      }
    });
    Size size = info.getSize();
    // SIZE_ORIGINAL means no size was requested, so the source dimensions become the target.
    int targetWidth = requestedWidth == Target.SIZE_ORIGINAL ? size.getWidth() : requestedWidth;
    int targetHeight = requestedHeight == Target.SIZE_ORIGINAL ? size.getHeight() : requestedHeight;

    float densityMultiplier = downsampleStrategy.getScaleFactor(size.getWidth(),
            size.getHeight(), targetWidth, targetHeight);

    // The factor scales the source, not the target: with a 4000x3000 source and a strategy that
    // returns 0.25, the decoder outputs 1000x750.
    int sampleWidth = Math.round(size.getWidth() * densityMultiplier);
    int sampleHeight = Math.round(size.getHeight() * densityMultiplier);

    decoder.setTargetSize(sampleWidth, sampleHeight);
    if (colorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Display P3 is used only when it was asked for and the source itself is wide gamut; every
        // other case falls back to sRGB, and a null preference leaves the decoder's default.
        boolean isP3Eligible =
                colorSpace == PreferredColorSpace.DISPLAY_P3
                && info.getColorSpace() != null
                && info.getColorSpace().isWideGamut();

        decoder.setTargetColorSpace(
                ColorSpace.get(isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
      } else {
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
      }
    }
  }
}
