package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stand-in for QuadFlask's colour picker (not served here): the positive button's callback.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
