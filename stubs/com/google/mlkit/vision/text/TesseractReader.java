// Part of the ML Kit text recognition stand-in: reads an RGB picture with Tesseract (tess4j).
package com.google.mlkit.vision.text;

import net.sourceforge.tess4j.Tesseract;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

final class TesseractReader extends Tesseract {

    // Turns the picture clockwise by rotationDegrees (as ML Kit does) and reads it.
    static String read(BufferedImage picture, int rotationDegrees) throws IOException {
        String dir = System.getenv("TESSDATA_PREFIX");
        dir = dir != null ? dir : "/usr/share/tesseract-ocr/5/tessdata";
        if (!new File(dir, "eng.traineddata").isFile()) {
            throw new IllegalStateException("No eng.traineddata in " + dir);
        }
        TesseractReader tesseract = new TesseractReader();
        tesseract.setDatapath(dir);
        // English only, while ML Kit's Latin recogniser reads any Latin-script language.
        tesseract.setLanguage("eng");
        tesseract.setVariable("debug_file", "/dev/null");
        // Snapshots of small (mdpi) screens are enlarged: Tesseract misreads text under ~20 px.
        int factor = 1200 / Math.max(picture.getWidth(), picture.getHeight());
        factor = Math.max(1, Math.min(3, factor));
        tesseract.init();
        try {
            tesseract.setVariables();
            tesseract.setImage(turn(picture, rotationDegrees / 90, factor));
            return tesseract.getOCRText(null, 0).replaceAll("(?m)^\\s+|\\s+$", "");
        } finally {
            tesseract.dispose();
        }
    }

    // The picture scaled by factor and turned clockwise by quarters * 90 degrees.
    private static BufferedImage turn(BufferedImage picture, int quarters, int factor) {
        int w = picture.getWidth() * factor;
        int h = picture.getHeight() * factor;
        boolean even = quarters % 2 == 0;
        BufferedImage out = new BufferedImage(even ? w : h, even ? h : w,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.translate(quarters == 1 || quarters == 2 ? out.getWidth() : 0,
                quarters >= 2 ? out.getHeight() : 0);
        g.transform(AffineTransform.getQuadrantRotateInstance(quarters));
        g.drawImage(picture, 0, 0, w, h, null);
        g.dispose();
        return out;
    }
}
