/*
 * Custom view that fills its bounds with a background color and draws one line of text, centered
 * both ways, with equal runs of a repeated separator string on each side filling the spare width.
 * Sizes, text and separator colors and the bold flag are copied into the paints by updatePaints,
 * so call it after changing them; text, separator and background color are read at draw time.
 * onSizeChanged redraws on width changes because the separator count depends on width.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public final class SplitLabelView extends View {
    public int customWidth;
    public int customHeight;
    public int backgroundColor;
    public final Paint backgroundPaint;
    public float baseTextSize;
    public boolean boldText;
    public String separator;
    public int separatorColor;
    public final Paint separatorPaint;
    public String text;
    public int textColor;
    public final Paint textPaint;
    public float textScale;

    public SplitLabelView(Context context, AttributeSet attributeSet) {
        // Flags 4 leaves bit 2 clear, so this constructor keeps the attribute set.
        this(context, attributeSet, 4);
    }

    // bit 2 of flags drops the attribute set
    public SplitLabelView(Context context, AttributeSet attributeSet, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
        this.text = (String) Dictionaries.defaultTexts.get(0);
        this.separator = "=";
        this.backgroundColor = 869478191;
        this.textColor = -4776932;
        this.separatorColor = -16777216;
        this.boldText = true;
        this.textScale = 1.0f;
        this.baseTextSize = 15.0f;
        this.backgroundPaint = new Paint(1);
        this.textPaint = new Paint(1);
        this.separatorPaint = new Paint(1);
        this.setWillNotDraw(false);
        this.updatePaints();
    }

    public final void updatePaints() {
        // Unit 2 is COMPLEX_UNIT_SP; for example base 15 times scale 1.2 is 18sp, which is 36 px
        // at a scaled density of 2.
        float f = TypedValue.applyDimension(2, this.baseTextSize * this.textScale, this.getResources().getDisplayMetrics());
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, (int)(this.boldText ? 1 : 0));
        this.textPaint.setTypeface(typeface);
        this.textPaint.setTextSize(f);
        this.textPaint.setColor(this.textColor);
        this.separatorPaint.setTypeface(Typeface.MONOSPACE);
        this.separatorPaint.setTextSize(f);
        this.separatorPaint.setColor(this.separatorColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        // Content width excludes horizontal padding; with none left, even the background is
        // skipped.
        int n = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        if (n <= 0) {
            return;
        }
        Paint.Style fILL = Paint.Style.FILL;
        this.backgroundPaint.setStyle(fILL);
        this.backgroundPaint.setColor(this.backgroundColor);
        canvas.drawRect(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight(), this.backgroundPaint);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // Baseline that centers the glyphs vertically: height 40, ascent -20 and descent 5 give 20
        // + 7.5 = 27.5.
        float f2 = (float)this.getHeight() / 2.0f - (fontMetrics.ascent + fontMetrics.descent) / 2.0f;
        String string = this.separator;
        Paint paint = this.separatorPaint;
        float charWidth = paint.measureText(string);
        float textWidth = this.textPaint.measureText(this.text);
        // A separator measuring 0.5 px or less, such as an empty one, stops drawing after the
        // background, which also keeps the division below away from zero.
        if (charWidth <= 0.5f) {
            return;
        }
        float totalWidth = (float)n;
        float remaining = totalWidth - textWidth;
        // Copies per side: width 300, text 100 and separator 10 give (200 / 2) / 10 = 10; text
        // wider than the content makes this negative, and it is clamped to 0 below.
        int pairCount = (int)(remaining / 2.0 / (double)charWidth);
        int repeatCount = pairCount < 0 ? 0 : pairCount;
        String pattern = TextUtils2.repeat(string, repeatCount);
        paint = this.separatorPaint;
        String tail = TextUtils2.repeat(string, repeatCount);
        float contentWidth = textWidth + paint.measureText(pattern) + this.separatorPaint.measureText(tail);
        // Any width left over by the truncation is split evenly on both sides; in the example the
        // content is 100 + 100 + 100, so drawing starts at paddingLeft.
        float startX = ((float)(totalWidth - contentWidth) / 2.0f) + (float)this.getPaddingLeft();
        if (repeatCount > 0) {
            canvas.drawText(pattern, startX, f2, this.separatorPaint);
            startX += this.separatorPaint.measureText(pattern);
        }
        canvas.drawText(this.text, startX, f2, this.textPaint);
        float endX = startX + textWidth;
        if (repeatCount > 0) {
            canvas.drawText(tail, endX, f2, this.separatorPaint);
        }
    }

    @Override
    public final void onMeasure(int n, int n2) {
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        float f = fontMetrics.descent - fontMetrics.ascent + (float)this.getPaddingTop() + (float)this.getPaddingBottom();
        int n3 = View.getDefaultSize(this.getSuggestedMinimumWidth(), n);
        // Example: a line height of 20 with no padding requests 22 px after the 1.1 factor, while
        // Math.max keeps at least the vertical padding.
        this.setMeasuredDimension(n3, Math.max(this.getPaddingTop() + this.getPaddingBottom(), View.resolveSize((int)(f * 1.1f), n2)));
    }

    @Override
    public final void onSizeChanged(int n, int n2, int n3, int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        if (n != n3) {
            this.invalidate();
        }
    }
}
