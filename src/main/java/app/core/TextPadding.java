/*
 * Pads text symmetrically to fit a pixel width measured with a TextPaint. padToWidth estimates how
 * many pads each side needs from measured widths. It then drops one pad per side at a time while
 * the result is too wide, never going below four per side. The two colors are parsed once, when
 * the class is loaded.
 */
package app.core;

import android.graphics.Color;
import android.text.TextPaint;

import java.util.Objects;

/** 文本填充类：在文本左右两侧重复填充字符串，使结果接近目标宽度，每侧至少填充 4 个 */
public final class TextPadding {

    public static final int primaryColor = Color.parseColor(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
    public static final int accentColor = Color.parseColor(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * 在文本两侧填充重复字符串
     *
     * @param paint      文字画笔
     * @param text       待处理文本
     * @param targetDime 目标宽度
     */
    public static String padToWidth(TextPaint paint, String text, int targetDime) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        Objects.requireNonNull(text);
        // One pixel is kept back from the target and negative results are clamped to 0; a target
        // of 0 gives -1, which becomes 0.
        float targetDimeF = (float) (targetDime - 1);
        if (!(targetDimeF >= 0)) {
            targetDimeF = 0;
        }
        float fillWidth = paint.measureText(StringFogDecoder.fogImpl.decrypt(new byte[]{70}, new byte[]{}));
        // A width under 1, including zero or NaN, is raised to 1 so the per-side division below
        // cannot divide by zero.
        if (!(fillWidth >= 1)) {
            fillWidth = 1;
        }
        float textWidth = paint.measureText(text);
        int i; // 每侧填充个数
        // Per side, floor((target - textWidth) / 2 / fillWidth) is kept only if it is at least 4;
        // for example, target 99 becomes 98, text 40 and fill 5 give floor(58 / 2 / 5) = 5.
        if ((targetDimeF > textWidth) && (i = (int) Math.floor((targetDimeF - textWidth) / 2d / fillWidth)) >= 4) {
        } else {
            i = 4;
        }
        String lText = TextUtils2.repeat(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), i);
        String rText = TextUtils2.repeat(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), i);
        String fText = CommonUtils.joinThree(lText, text, rText);

        boolean isLoop = true;
        while (isLoop) {
            isLoop = false;
            // Each pass removes one pad per side and measures again, stopping once the result fits
            // or four per side remain.
            if (i > 4 && paint.measureText(fText) > targetDimeF) {
                i -= 1;
                lText = TextUtils2.repeat(StringFogDecoder.fogImpl.decrypt(new byte[]{-75}, new byte[]{}), i);
                rText = TextUtils2.repeat(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), i);
                fText = CommonUtils.joinThree(lText, text, rText);
                isLoop = true;
            }
        }

        // [NOTE] 填充后仍超出目标宽度时，两侧各只保留 4 个填充
        if (paint.measureText(fText) > targetDimeF) {
            // The pads are rebuilt only when the result is longer than the bare text; the text
            // itself is never cut, so the result can stay wider than the target.
            if (fText.length() > text.length()) {
                lText = TextUtils2.repeat(StringFogDecoder.fogImpl.decrypt(new byte[]{-59}, new byte[]{}), 4);
                rText = TextUtils2.repeat(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), 4);
                fText = CommonUtils.joinThree(lText, text, rText);
            }
        }

        return fText;
    }
}
