// Stand-in for QuadFlask colorpicker, com.flask.colorpicker (not served by the registry here): told each new colour
// a touch moves onto in a ColorPickerView.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
