/*
 * Single callback receiving the Editable after its text has changed.
 */
package com.galvatro.odreporting.interfaces;

import android.text.Editable;

public interface TextChangeListener {
    void afterTextChanged(Editable mString);
}
