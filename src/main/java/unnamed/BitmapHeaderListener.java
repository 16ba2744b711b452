package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Configures an {@link ImageDecoder} for the requested size, format, hardware use and color space.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class BitmapHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
  private final com.bumptech.glide.load.resource.bitmap.oo000Ooo downsampler =
      com.bumptech.glide.load.resource.bitmap.oo000Ooo.oO000oo0();
  private final DecodeFormat decodeFormat;
  private final DownsampleStrategy downsampleStrategy;
  private final PreferredColorSpace colorSpace;
  private final int requestedWidth;
  private final int requestedHeight;
  private final boolean allowHardware;

  public BitmapHeaderListener(int requestedWidth, int requestedHeight,
      @NonNull com.bumptech.glide.load.o0Oo0Oo options) {
    this.requestedWidth = requestedWidth;
    this.requestedHeight = requestedHeight;
    decodeFormat = options.o0ooOOo(com.bumptech.glide.load.resource.bitmap.o0OOO0O.oooO00OO);
    downsampleStrategy = options.o0ooOOo(DownsampleStrategy.ooOOoOo);
    allowHardware =
        options.o0ooOOo(com.bumptech.glide.load.resource.bitmap.o0OOO0O.oo00oo00_3) != null
            && options.o0ooOOo(com.bumptech.glide.load.resource.bitmap.o0OOO0O.oo00oo00_3);
    colorSpace = options.o0ooOOo(com.bumptech.glide.load.resource.bitmap.o0OOO0O.oO000oo0);
  }

  @Override
  public void onHeaderDecoded(@NonNull ImageDecoder decoder,
      @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
    if (downsampler.oo00oo00(requestedWidth, requestedHeight, allowHardware, false)) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    } else {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
    if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
    decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
      @Override
      public boolean onPartialImage(
              @NonNull ImageDecoder.DecodeException exception) {
        // Partial decodes are not accepted.
        return false;
      }
    });
    Size size = info.getSize();
    // Integer.MIN_VALUE means the original dimension.
    int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
    int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

    float densityMultiplier = downsampleStrategy.oO000oo0(size.getWidth(),
            size.getHeight(), targetWidth, targetHeight);

    int sampleWidth = Math.round(size.getWidth() * densityMultiplier);
    int sampleHeight = Math.round(size.getHeight() * densityMultiplier);

    if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
      String message = "Resizing from ["
              + size.getWidth() + "" + size.getHeight() + ""
              + sampleWidth + "" + sampleHeight + "]"
              + " scaleFactor: " + densityMultiplier;
    }

    decoder.setTargetSize(sampleWidth, sampleHeight);
    if (colorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
