/*
 * Decodes an image stream into a bitmap reduced by a power-of-two sample size. A first pass reads
 * only the dimensions, and a second pass decodes at the computed size.
 */
package ab.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap getScaledBitmapOrThrow(InputStream inputStream, int width, int height) throws IOException {
        // The stream is read twice, so it is buffered and rewound between the two passes.
        inputStream = new BufferedInputStream(inputStream);
        // A mark limit of Integer.MAX_VALUE lets reset() succeed however many bytes the bounds
        // pass consumed.
        inputStream.mark(Integer.MAX_VALUE);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated.
        BitmapFactory.decodeStream(inputStream, null, options);
        options.inSampleSize = calculateSampleSize(options, width, height);
        inputStream.reset();
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    /**
     * Doubles the sample size while the halved dimensions, divided by it, still meet both
     * requested sizes. Example: a 4000x3000 image with a 1000x1000 request gives halves 2000x1500,
     * so 1 becomes 2, then 1500/2=750 < 1000 stops it. The sample size is 2, about 2000x1500.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }
}
