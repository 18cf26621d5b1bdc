/*
 * Binds a CheckBox widget to its field metadata: label, name, inputType, uid, the isMendatory flag
 * and a boolean value.
 */
package com.galvatro.odreporting.models

import android.widget.CheckBox

class DynamicCheckBoxModel( var checkBox: CheckBox,
                            var isMendatory: Boolean,
                            var label: String,
                            var name: String,
                            var value: Boolean,
                            var inputType: String,
                            var uid: String)
