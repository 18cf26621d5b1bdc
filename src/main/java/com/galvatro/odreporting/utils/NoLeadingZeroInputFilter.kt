package com.galvatro.odreporting.utils

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned

class NoLeadingZeroInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val result = dest?.toString().orEmpty().replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")
        // Checks the text as it would be after the edit, so an entry starting with 0 is dropped.
        // Returning null accepts the input.
        if (result.isNotEmpty() && result[0] == '0') {
            return if (source is Spanned) SpannableString("") else ""
        }
        return null
    }
}
