/*
 * Stand-in for Compressor (id.zelory.compressor; the served 2.x/3.x releases lack getDefault and
 * compressToFile): only what this app calls. Shrinks an image with Android's Bitmap API so that
 * it fits MAX_WIDTH x MAX_HEIGHT (keeping its proportions and its EXIF orientation), re-encodes it
 * as JPEG at QUALITY and writes it under the app's cache directory, images/<same file name>.
 */
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Compressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    private static volatile Compressor instance;

    private final File destinationDirectory;

    private Compressor(Context context) {
        destinationDirectory = new File(context.getCacheDir(), "images");
    }

    public static Compressor getDefault(Context context) {
        if (instance == null) {
            synchronized (Compressor.class) {
                if (instance == null) {
                    instance = new Compressor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the compressed copy. Throws IllegalArgumentException when the file is not an image
     * Android can decode, UncheckedIOException when the copy can't be written.
     */
    public File compressToFile(File imageFile) {
        Bitmap bitmap = decodeScaled(imageFile);
        if (bitmap == null) {
            throw new IllegalArgumentException("Not a decodable image: " + imageFile);
        }
        bitmap = applyOrientation(bitmap, imageFile);

        if (!destinationDirectory.exists() && !destinationDirectory.mkdirs()) {
            throw new UncheckedIOException(new IOException("Can't create " + destinationDirectory));
        }
        File destination = new File(destinationDirectory, imageFile.getName());
        try (FileOutputStream out = new FileOutputStream(destination)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            bitmap.recycle();
        }
        return destination;
    }

    /** Decodes at the largest power-of-two reduction that still covers the limits, then scales to fit them. */
    private static Bitmap decodeScaled(File imageFile) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }

        int sampleSize = 1;
        while (width / (sampleSize * 2) >= MAX_WIDTH && height / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (decoded == null) {
            return null;
        }

        float ratio = Math.min(1f, Math.min((float) MAX_WIDTH / decoded.getWidth(), (float) MAX_HEIGHT / decoded.getHeight()));
        if (ratio >= 1f) {
            return decoded;
        }
        int targetWidth = Math.max(1, Math.round(decoded.getWidth() * ratio));
        int targetHeight = Math.max(1, Math.round(decoded.getHeight() * ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    /** Turns the pixels the way the camera's EXIF tag says, since the JPEG written has no tag. */
    private static Bitmap applyOrientation(Bitmap bitmap, File imageFile) {
        int degrees;
        try {
            int orientation = new ExifInterface(imageFile.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
