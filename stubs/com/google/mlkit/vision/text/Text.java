// Stand-in for ML Kit's Text: the text found in an image.
package com.google.mlkit.vision.text;

/**
 * Only the whole string is kept, with no text blocks, unlike ML Kit's Text.
 */
public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
