// Stand-in for QuadFlask colorpicker, com.flask.colorpicker (not served by the registry here): told the colour a
// ColorPickerView touch ends on.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
