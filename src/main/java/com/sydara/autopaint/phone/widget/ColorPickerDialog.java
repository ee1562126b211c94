/*
 * One colour, mColor, is kept in step across the swatch, the three bars and the hex field. Moving
 * a bar rebuilds mColor from hue, saturation and brightness and rewrites the swatch and hex text;
 * a complete hex value sets mColor and rewrites the swatch and the bars. showColor does every
 * write made from code, while mUpdating is set so the listeners those writes fire leave mColor
 * alone. The constructor is private, so the dialog can only be made through Builder.build.
 */
package com.sydara.autopaint.phone.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;

import java.util.Locale;

/**
 * Colour picker built in code: a swatch, three bars for hue, saturation and brightness, and, when
 * the builder enables it, a field for the colour as six hex digits (RRGGBB). OK hands the colour
 * to the OnColorPickedListener; Cancel closes the dialog without a call.
 */
public class ColorPickerDialog extends AlertDialog {

    private final OnColorPickedListener mListener;
    private final View mSwatch;
    private final SeekBar mHueBar;
    private final SeekBar mSaturationBar;
    private final SeekBar mValueBar;
    private final EditText mHexEdit;
    private int mColor;
    // 代码设置控件时置位，避免滑块与十六进制输入互相回调
    private boolean mUpdating = false;

    private ColorPickerDialog(Context context, int color, boolean hexValueEnabled,
                              OnColorPickedListener listener) {
        super(context);
        mListener = listener;
        // The alpha byte is always forced to opaque, e.g. 0x00FF0000 becomes 0xFFFF0000, so the
        // swatch never shows a transparent colour.
        mColor = 0xFF000000 | color;
        // Sixteen density-independent pixels in pixels, e.g. 48 on a density 3 screen; it is the
        // side and top padding, and the swatch is three times as tall (144 px).
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, 0);
        mSwatch = new View(context);
        content.addView(mSwatch, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, padding * 3));

        SeekBar.OnSeekBarChangeListener barListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!mUpdating) {
                    // The hue bar runs 0 to 360 and is used directly as degrees, while the
                    // saturation and brightness bars run 0 to 100 and are scaled to 0 to 1, e.g.
                    // 0, 100, 100 gives opaque red 0xFFFF0000.
                    float[] hsv = {mHueBar.getProgress(), mSaturationBar.getProgress() / 100f,
                            mValueBar.getProgress() / 100f};
                    mColor = Color.HSVToColor(hsv);
                    // Only the swatch and hex field are redrawn; the bars already hold the values
                    // the colour came from.
                    showColor(true, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // The bars must all exist before any code reads them, which is why showColor is first
        // called only after every view has been built.
        mHueBar = addBar(context, content, "H", 360, barListener);
        mSaturationBar = addBar(context, content, "S", 100, barListener);
        mValueBar = addBar(context, content, "V", 100, barListener);

        mHexEdit = new EditText(context);
        mHexEdit.setSingleLine();
        // Six characters at most, so only RRGGBB can be typed and the alpha stays out of reach.
        mHexEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mHexEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a complete RRGGBB value changes the colour.
                if (!mUpdating && s.toString().matches("[0-9a-fA-F]{6}")) {
                    // Six hex digits give at most 0xFFFFFF, which fits in an int before the opaque
                    // alpha is added.
                    mColor = 0xFF000000 | Integer.parseInt(s.toString(), 16);
                    // The hex field is not rewritten here, so the text the user is typing is not
                    // replaced under the cursor.
                    showColor(false, true);
                }
            }
        });
        // When hidden, the field is still built and still updated by showColor, so mHexEdit is
        // never null in showColor.
        mHexEdit.setVisibility(hexValueEnabled ? View.VISIBLE : View.GONE);
        content.addView(mHexEdit);
        setView(content);

        // Sets the opening state of every view, e.g. a start colour of 0xFF0000 shows "FF0000" and
        // sets the bars to 0, 100, 100.
        showColor(true, true);
        setButton(BUTTON_POSITIVE, UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"),
                new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener, OK just closes the dialog.
                        if (mListener != null) {
                            mListener.onColorPicked(mColor);
                        }
                    }
                });
        // A null click listener still gives a button that closes the dialog, with no call to the
        // listener.
        setButton(BUTTON_NEGATIVE, UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"),
                (OnClickListener) null);
    }

    private static SeekBar addBar(Context context, LinearLayout content, String label, int max,
                                  SeekBar.OnSeekBarChangeListener listener) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView name = new TextView(context);
        name.setText(label);
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setOnSeekBarChangeListener(listener);
        row.addView(name);
        // Zero width with weight 1 lets the bar take all the row width the label leaves.
        row.addView(bar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(row);
        return bar;
    }

    /**
     * Shows mColor on the swatch and, as asked, in the hex field and on the bars.
     */
    private void showColor(boolean updateHex, boolean updateBars) {
        mUpdating = true;
        mSwatch.setBackgroundColor(mColor);
        if (updateHex) {
            // The mask drops the alpha and %06X pads with zeros, e.g. 0xFF0000FF becomes "0000FF".
            mHexEdit.setText(String.format(Locale.US, "%06X", 0xFFFFFF & mColor));
        }
        if (updateBars) {
            float[] hsv = new float[3];
            Color.colorToHSV(mColor, hsv);
            // Progress values are whole numbers, so the bars may land on a slightly different
            // colour from the typed one; mColor keeps the typed value because mUpdating makes the
            // bar listener skip these changes.
            mHueBar.setProgress(Math.round(hsv[0]));
            mSaturationBar.setProgress(Math.round(hsv[1] * 100));
            mValueBar.setProgress(Math.round(hsv[2] * 100));
        }
        // Cleared again so that later changes made by the user are handled.
        mUpdating = false;
    }

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    public static class Builder {
        private final Context mContext;
        private final int mColor;
        private boolean mHexValueEnabled = false;
        private OnColorPickedListener mListener;

        /**
         * color is the colour the picker opens on.
         */
        public Builder(Context context, int color) {
            mContext = context;
            mColor = color;
        }

        public Builder setHexValueEnabled(boolean enabled) {
            mHexValueEnabled = enabled;
            return this;
        }

        public Builder setOnColorPickedListener(OnColorPickedListener listener) {
            mListener = listener;
            return this;
        }

        public ColorPickerDialog build() {
            return new ColorPickerDialog(mContext, mColor, mHexValueEnabled, mListener);
        }
    }
}
