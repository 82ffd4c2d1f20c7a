package com.selsaren.ytsub;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextRecogActivityTest extends AppTestBase {

    @Test
    public void buttonReadsTheWordsImgShowsIntoText() throws Exception {
        TextRecogActivity activity = Robolectric.buildActivity(TextRecogActivity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(40);
        new Canvas(picture).drawText("Fresh bread", 40, 110, paint);
        ((ImageView) activity.findViewById(R.id.img)).setImageBitmap(picture);

        TextView text = activity.findViewById(R.id.text);
        ((ViewGroup) text.getParent()).getChildAt(1).performClick();
        for (int i = 0; i < 300 && text.getText().length() == 0; i++) {
            idle();
            Thread.sleep(100);
        }
        assertTrue(text.getText().toString(), text.getText().toString().contains("Fresh bread"));
    }
}
