/*
 * Renders a text layer of a Lottie animation each frame. The constructor subscribes the layer to
 * its text animation and to any optional fill color, stroke color, stroke width and tracking
 * animations. b then sets both paints from those animations or the document data. It draws the
 * text either as cached glyph shape paths or as typeface characters, chosen by lottieDrawable.G().
 * Both draw paths move the canvas after each character, and b's save and restore undo that
 * movement. addValueCallback routes dynamic values to the matching animation.
 */
package defaultpackage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextLayer extends BaseLayer {
    // Reused to draw and measure one character at a time.
    public final char[] charBuffer = new char[1];
    /**
     * Scratch objects reused for every glyph path, so drawing allocates no new rect or matrix.
     */
    public final RectF bounds = new RectF();
    public final Matrix textMatrix = new Matrix();
    /**
     * Separate fill and stroke paints share typeface, size and alpha, and b sets them each frame.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Paint.Style.FILL);
        }
    };
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Paint.Style.STROKE);
        }
    };
    /**
     * Glyph shapes are built once per FontCharacter and reused across frames. The HashMap relies
     * on FontCharacter's equality.
     */
    public final Map<FontCharacter, List<ShapeContent>> glyphCache = new HashMap<>();

    public final LottieDrawable lottieDrawable;
    public final AnimatableTextValue textAnimation;
    public final LottieComposition composition;
    /**
     * Each optional animation stays null when the layer's text properties lack it, and the
     * document value is used instead.
     */
    @Nullable
    public BaseKeyframeAnimation<Integer, Integer> fillColorAnimation;
    @Nullable
    public BaseKeyframeAnimation<Integer, Integer> strokeColorAnimation;
    @Nullable
    public BaseKeyframeAnimation<Float, Float> strokeWidthAnimation;
    @Nullable
    public BaseKeyframeAnimation<Float, Float> trackingAnimation;

    public TextLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        this.lottieDrawable = lottieDrawable;
        this.composition = layerModel.a();

        textAnimation = layerModel.q().a();
        textAnimation.a(this);
        a(textAnimation);

        TextAnimationProperties d = layerModel.r();
        // A null properties object leaves all four optional animations null.
        if (d != null && d.a != null) {
            fillColorAnimation = d.a.a();
            fillColorAnimation.a(this);
            a(fillColorAnimation);
        }
        if (d != null && d.b != null) {
            strokeColorAnimation = d.b.a();
            strokeColorAnimation.a(this);
            a(strokeColorAnimation);
        }
        if (d != null && d.c != null) {
            strokeWidthAnimation = d.c.a();
            strokeWidthAnimation.a(this);
            a(strokeWidthAnimation);
        }
        if (d != null && d.d != null) {
            trackingAnimation = d.d.a();
            trackingAnimation.a(this);
            a(trackingAnimation);
        }
    }

    @Override
    public void b(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        canvas.save();
        // The canvas matrix is replaced by parentMatrix only for typeface drawing. Glyph drawing
        // instead applies parentMatrix to each path in drawGlyph.
        if (!lottieDrawable.G()) {
            canvas.setMatrix(parentMatrix);
        }
        DocumentData documentData = textAnimation.g();
        Font font = composition.f().get(documentData.b);
        // A font missing from the composition draws nothing, and restore still balances the save.
        if (font == null) {
            canvas.restore();
            return;
        }

        if (fillColorAnimation != null) {
            fillPaint.setColor(fillColorAnimation.g());
        } else {
            fillPaint.setColor(documentData.h);
        }

        if (strokeColorAnimation != null) {
            strokePaint.setColor(strokeColorAnimation.g());
        } else {
            strokePaint.setColor(documentData.i);
        }

        // The value is a percentage. 50 gives 50 * 255 / 100 = 127 in integer math, and 100 gives
        // 255.
        int opacity = u.c().g();
        int alpha = opacity * 255 / 100;
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);

        if (strokeWidthAnimation != null) {
            strokePaint.setStrokeWidth(strokeWidthAnimation.g());
        } else {
            // Without an animation, the document stroke width is scaled by the parent matrix
            // scale. An animated width is used as given.
            float parentScale = MiscUtils.a(parentMatrix);
            strokePaint.setStrokeWidth((float) (documentData.j * MiscUtils.a() * parentScale));
        }

        if (lottieDrawable.G()) {
            drawTextGlyphs(documentData, parentMatrix, font, canvas);
        } else {
            drawTextWithTypeface(documentData, font, parentMatrix, canvas);
        }
        canvas.restore();
    }

    public final void drawTextWithTypeface(DocumentData documentData, Font font, Matrix parentMatrix,
                                      Canvas canvas) {
        float parentScale = MiscUtils.a(parentMatrix);
        Typeface typeface = lottieDrawable.a(font.a(), font.c());
        // When no typeface is found for the font, nothing is drawn.
        if (typeface == null) {
            return;
        }
        String text = documentData.a;
        FontAssetDelegate textDelegate = lottieDrawable.t();
        // A text delegate may replace the string before drawing. The glyph path always uses the
        // document text.
        if (textDelegate != null) {
            text = textDelegate.a(text);
        }
        fillPaint.setTypeface(typeface);
        float fontSize = (float) (documentData.c * MiscUtils.a());
        fillPaint.setTextSize(fontSize);
        // The stroke paint copies the fill paint's typeface and size, so outlines line up with
        // fills.
        strokePaint.setTypeface(fillPaint.getTypeface());
        strokePaint.setTextSize(fillPaint.getTextSize());

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            drawCharacter(c, documentData, canvas);

            // Each character is drawn at the origin, then the canvas moves right by its measured
            // width plus tracking. Tracking is a tenth of the document value (50 gives 5) plus any
            // animated amount, multiplied by the parent scale.
            charBuffer[0] = c;
            float charWidth = fillPaint.measureText(charBuffer, 0, 1);
            float trackingPx = documentData.e / 10.0F;
            if (trackingAnimation != null) {
                trackingPx += trackingAnimation.g();
            }
            canvas.translate(charWidth + (trackingPx * parentScale), 0);
        }
    }

    public final void drawTextGlyphs(DocumentData documentData, Matrix parentMatrix, Font font,
                                Canvas canvas) {
        // A document size of 24 gives a glyph scale of 0.24.
        float fontScale = (float) documentData.c / 100f;
        float parentScale = MiscUtils.a(parentMatrix);
        String text = documentData.a;
        for (int i = 0; i < text.length(); i++) {
            int c = FontCharacter.a(text.charAt(i), font.a(), font.c());
            FontCharacter character = composition.b().get(c);
            // Characters absent from the composition are skipped without moving the canvas.
            if (character == null) {
                continue;
            }
            drawGlyph(character, parentMatrix, fontScale, documentData, canvas);
            // The advance multiplies character.b() by the glyph scale and the parent scale.
            // Tracking is added as in drawTextWithTypeface.
            float tx = (float) character.b() * fontScale * MiscUtils.a() * parentScale;
            float charSpacing = documentData.e / 10.0F;
            if (trackingAnimation != null) {
                charSpacing += trackingAnimation.g();
            }
            canvas.translate(tx + charSpacing * parentScale, 0);
        }
    }

    public final void drawGlyph(FontCharacter character, Matrix parentMatrix, float fontScale,
                           DocumentData documentData, Canvas canvas) {
        List<ShapeContent> contents = getGlyphContents(character);
        for (int j = 0; j < contents.size(); j++) {
            Path path = contents.get(j).b();
            path.computeBounds(bounds, false);
            textMatrix.set(parentMatrix);
            // Calling preTranslate then preScale makes the matrix parent × translate × scale. Each
            // point is therefore scaled by fontScale first, then shifted up by documentData.g,
            // then mapped by parentMatrix.
            textMatrix.preTranslate(0, (float) -documentData.g * MiscUtils.a());
            textMatrix.preScale(fontScale, fontScale);
            path.transform(textMatrix);
            // When k is true, fill is drawn first and the stroke sits on top; otherwise the fill
            // covers the stroke's inner half.
            if (documentData.k) {
                drawGlyphPath(path, fillPaint, canvas);
                drawGlyphPath(path, strokePaint, canvas);
            } else {
                drawGlyphPath(path, strokePaint, canvas);
                drawGlyphPath(path, fillPaint, canvas);
            }
        }
    }

    public final void drawGlyphPath(Path path, Paint paint, Canvas canvas) {
        // Skips drawing for a fully transparent paint or a zero-width stroke.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
            return;
        }
        canvas.drawPath(path, paint);
    }

    public final void drawCharacter(char c, DocumentData documentData, Canvas canvas) {
        charBuffer[0] = c;
        // Uses the same fill-and-stroke order as drawGlyph.
        if (documentData.k) {
            drawCharsIfVisible(charBuffer, fillPaint, canvas);
            drawCharsIfVisible(charBuffer, strokePaint, canvas);
        } else {
            drawCharsIfVisible(charBuffer, strokePaint, canvas);
            drawCharsIfVisible(charBuffer, fillPaint, canvas);
        }
    }

    public final void drawCharsIfVisible(char[] chars, Paint paint, Canvas canvas) {
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
            return;
        }
        // Draws one character at the current origin; callers move the canvas between characters.
        canvas.drawText(chars, 0, 1, 0, 0, paint);
    }

    public final List<ShapeContent> getGlyphContents(FontCharacter character) {
        if (glyphCache.containsKey(character)) {
            return glyphCache.get(character);
        }
        // The first call for a character builds one ShapeContent per shape model, and later calls
        // return the same list.
        List<ContentModel> shapes = character.a();
        int size = shapes.size();
        List<ShapeContent> contents = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ContentModel shape = shapes.get(i);
            contents.add(
                    new ShapeContent(lottieDrawable, this, shape));
        }
        glyphCache.put(character, contents);
        return contents;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable final LottieValueCallback<T> callback) {
        // super handles the shared properties first. A property whose animation is absent reaches
        // only super.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.a && fillColorAnimation != null) {
            fillColorAnimation.a((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.b && strokeColorAnimation != null) {
            strokeColorAnimation.a((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.k && strokeWidthAnimation != null) {
            strokeWidthAnimation.a((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.l && trackingAnimation != null) {
            trackingAnimation.a((LottieValueCallback<Float>) callback);
        }
    }
}
