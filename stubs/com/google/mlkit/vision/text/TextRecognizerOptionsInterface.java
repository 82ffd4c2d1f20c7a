// Stand-in for ML Kit's TextRecognizerOptionsInterface (type of the options getClient takes).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
