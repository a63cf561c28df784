/*
 * Shows a dialog with no title and a transparent window, whose layout text view displays the
 * message given to the constructor; onCreate inflates the layout before setupView fills in the
 * text.
 */
package com.lorderel.CustomLib.view.CustomErrorDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.R;

import java.util.Objects;

public class CustomErrorDialog extends Dialog {

    String errorText;

    public CustomErrorDialog(@NonNull Context context,String str) {
        super(context);
        errorText = str;
    }

    private void setupView() {
        TextView textView = findViewById(R.id.error_word);
        textView.setText(errorText);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_error_dialog);

        // The layout's own background shows instead of the default dialog frame; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setupView();
    }
}
