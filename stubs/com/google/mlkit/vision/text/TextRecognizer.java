// Stand-in for ML Kit's TextRecognizer client interface.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
    Task<Text> process(InputImage image);

    // Nothing is held per recognizer here: all of them share one OCR thread.
    default void close() {
    }
}
