// Stand-in for ML Kit's TextRecognition: its recognizers hand the picture to Tesseract.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextRecognition {
    // One background thread runs all OCR, in request order.
    private static final ExecutorService OCR_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mlkit-text-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The options argument is never read here, whereas ML Kit picks its recognition model from the
     * options passed to getClient.
     */
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return image -> {
            TaskCompletionSource<Text> source = new TaskCompletionSource<>();
            try {
                // Pixels are copied now, on the caller's thread, while the bitmap is still valid.
                BufferedImage picture = toImage(image.getBitmapInternal());
                int rotation = image.getRotationDegrees();
                OCR_THREAD.execute(() -> {
                    try {
                        source.setResult(new Text(TesseractReader.read(picture, rotation)));
                    } catch (Throwable e) {
                        source.setException(e instanceof Exception ? (Exception) e
                                : new IllegalStateException("Text recognition failed: " + e, e));
                    }
                });
            } catch (RuntimeException e) {
                source.setException(e);
            }
            return source.getTask();
        };
    }

    // Copies the bitmap into an RGB image, laying see-through pixels over white.
    private static BufferedImage toImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage argb = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        argb.setRGB(0, 0, w, h, pixels, 0, w);
        BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(argb, 0, 0, Color.WHITE, null);
        g.dispose();
        return rgb;
    }
}
