/*
 * TextView that draws its own text in place of the default drawing and justifies wrapped lines by
 * spreading their characters across the view width. onDraw walks the lines of the TextView's
 * layout and moves the baseline down by the line height after each one. Lines ending in a newline,
 * and the last line, are drawn left-aligned at the left padding. Every other line goes through
 * drawJustifiedLine, which spaces its characters evenly.
 */
package com.dormelin.go2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

public class WordAlignTextView extends AppCompatTextView {
    public TextPaint paint;
    public int viewWidth;
    public int baselineY = 0;


    public WordAlignTextView(Context context) {
        super(context);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    public WordAlignTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();

    }


    /**
     * Uses the TextView's own paint, set to the text color and drawable state current at
     * construction.
     */
    public final void initPaint() {
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }


    /**
     * True for a line longer than three characters whose first two characters are spaces.
     */
    public final boolean startsWithIndent(String line) {
        return line.length() > 3 && line.charAt(0) == 32 && line.charAt(1) == 32;
    }

    /**
     * False for an empty line or one ending in a newline, so paragraph ends are not stretched.
     */
    public final boolean shouldJustify(String line) {
        return line.length() == 0 ? false : line.charAt(line.length() - 1) != 10;
    }

    @Override
    public void onDraw(Canvas canvas) {
        baselineY = 0;
        viewWidth = getMeasuredWidth();
        baselineY += getTextSize();
        String trimmedText = getText().toString();
        Layout layout = getLayout();
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = trimmedText.substring(lineStart, lineEnd);
            if (shouldJustify(line)) {
                // The final line stays left-aligned even without a trailing newline.
                if (i == lineCount - 1) {
                    canvas.drawText(line, (float) getPaddingLeft(), (float) baselineY, paint);
                } else {
                    drawJustifiedLine(canvas, line, StaticLayout.getDesiredWidth(trimmedText, lineStart, lineEnd, paint));
                }
            } else {
                canvas.drawText(line, (float) getPaddingLeft(), (float) baselineY, paint);
            }
            baselineY += getLineHeight();
        }
    }

    public final void drawJustifiedLine(Canvas canvas, String line, float desiredWidth) {
        float x = 0.0f;
        if (startsWithIndent(line)) {
            canvas.drawText("", ((float) getPaddingLeft()) + 0.0f, (float) this.baselineY, this.paint);
            x = 0.0f + StaticLayout.getDesiredWidth("", this.paint);
            line = line.substring(1);
        }
        // Spreads the remaining width evenly between the characters.
        float d = (this.viewWidth - desiredWidth - getPaddingLeft() * 2) / (line.length() - 1);
        // Each character is drawn at the left padding plus x, and x then grows by that character's
        // width plus d. For example, a view 500 px wide with 10 px padding and an 11-character
        // line measuring 400 px gives d = (500 - 400 - 20) / 10 = 8 px between characters.
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, this.paint);
            canvas.drawText(c, ((float) getPaddingLeft()) + x, (float) this.baselineY, this.paint);
            x += cw + d;
        }
    }
}
