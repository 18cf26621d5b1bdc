/*
 * Binds an EditText to its field metadata: inputType, label, name, uid and whether the isMendatory
 * flag is set.
 */
package com.galvatro.odreporting.models

import android.widget.EditText

class DynamicEditextModel( var editText: EditText,
                            var isMendatory: Boolean,
                            var inputType: String,
                            var label: String,
                            var name: String,
                            var uid: String)
