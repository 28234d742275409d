/*
 * Lazily built singleton holding a typeface loaded from the app's assets. Text2Icon applies that
 * typeface to a view, and setTextBottomSize resizes the part of a view's text after its first line
 * break.
 */
package com.elrera.until;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class TextFont {

    private static TextFont font;

    private Typeface typeface;

    private TextFont(Context context) {
        // Loading the typeface reads the font file, so it happens once, on the first getInstance.
        typeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
    }

    public static TextFont getInstance(Context context) {
        if (font == null)
            font = new TextFont(context);
        return font;
    }

    /**
     * Draws the view's text with the icon font, so an icon glyph in the text shows as the icon.
     */
    public void Text2Icon(TextView view) {
        view.setTypeface(typeface);
    }

    /**
     * Sizes the text after the first line break to size (in dp); text without a line break is
     * sized as a whole.
     */
    public void setTextBottomSize(TextView view, float size) {
        String text = view.getText().toString();
        // indexOf returns -1 when there is no break, so start becomes 0 and the whole text is
        // sized; for "A\nHome", start is 2.
        int start = text.indexOf("\n") + 1;
        SpannableString span = new SpannableString(text);
        // The true flag makes size be read in dip.
        span.setSpan(new AbsoluteSizeSpan((int) size, true), start, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }
}
