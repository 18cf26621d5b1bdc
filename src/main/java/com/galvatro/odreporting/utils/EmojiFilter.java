package com.galvatro.odreporting.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;

/**
 * Keeps emoji out of a text field: typed or pasted emoji characters are dropped and the rest of
 * the input is kept.
 */
public class EmojiFilter implements InputFilter {

    /**
     * The filter array for EditText.setFilters.
     */
    public static InputFilter[] getFilter() {
        return new InputFilter[]{new EmojiFilter()};
    }

    /**
     * Emoji pictographs are "other symbol" characters; the joiner, variation selector, keycap
     * mark and skin-tone modifiers only occur inside emoji sequences.
     */
    private static boolean isEmoji(int codePoint) {
        return Character.getType(codePoint) == Character.OTHER_SYMBOL
                || Character.getType(codePoint) == Character.SURROGATE
                || codePoint == 0x200D
                || codePoint == 0xFE0F
                || codePoint == 0x20E3
                || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean removed = false;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                removed = true;
            } else {
                kept.append(source, i, Math.min(i + length, end));
            }
            i += length;
        }
        // null accepts the input unchanged.
        if (!removed) {
            return null;
        }
        return source instanceof Spanned ? new SpannableString(kept) : kept.toString();
    }
}
