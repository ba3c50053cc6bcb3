package defaultpackage;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.util.JsonReader;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.Collections;

/** The Lottie-side parsers and the scale animation of defaultpackage. */
@RunWith(RobolectricTestRunner.class)
public class LibraryAnimationParsersTest {

    @Test
    public void pointParsersReadArraysObjectsAndBareNumbersScaled() throws Exception {
        assertPoint(4, 6, PointValueParser.INSTANCE.parse(reader("[2, 3, 9]"), 2f));
        assertPoint(3, 4, PointValueParser.INSTANCE.parse(reader("{\"x\": 1.5, \"y\": [2, 0]}"), 2f));
        JsonReader inArray = reader("[5, 7]");
        inArray.beginArray();
        assertPoint(5, 7, PointValueParser.INSTANCE.parse(inArray, 1f));
        assertPoint(1, 2, PointFParser.INSTANCE.parse(reader("[1, 2]"), 1f));
    }

    @Test
    public void scaleAnimationDefaultsToOneAndFollowsItsKeyframes() {
        ScaleXY unit = new ScaleKeyframeAnimation().createAnimation().getValue();
        assertEquals(1f, unit.getScaleX(), 0f);
        ScaleXY given = new ScaleKeyframeAnimation(Collections.singletonList(new Keyframe<>(new ScaleXY(2f, 3f))))
                .createAnimation().getValue();
        assertEquals(2f, given.getScaleX(), 0f);
        assertEquals(3f, given.getScaleY(), 0f);
    }

    private static JsonReader reader(String json) {
        return new JsonReader(new StringReader(json));
    }

    private static void assertPoint(float x, float y, PointF p) {
        assertEquals(x, p.x, 0.001f);
        assertEquals(y, p.y, 0.001f);
    }
}
