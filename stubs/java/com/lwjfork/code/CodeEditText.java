/*
 * Local stand-in for com.lwjfork.code.CodeEditText (lwjfork/CodeEditText, not served by the registry).
 * Replaces the library's verification-code input with a plain EditText that takes up to 6 digits
 * (the 6 cells of the verify-code screen) and reports every change and the completed code.
 * Only the members the app calls are here.
 */
package com.lwjfork.code;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CodeEditText extends AppCompatEditText {

    /** Number of code cells. */
    private static final int CODE_LENGTH = 6;

    private OnTextChangedListener onTextChangedListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangedListener == null) {
                    return;
                }
                onTextChangedListener.onCodeChanged(s);
                if (s.length() == CODE_LENGTH) {
                    onTextChangedListener.onInputCompleted(s);
                }
            }
        });
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.onTextChangedListener = listener;
    }

    public interface OnTextChangedListener {
        /** Called after every change of the entered code. */
        void onCodeChanged(CharSequence text);

        /** Called when all cells are filled. */
        void onInputCompleted(CharSequence text);
    }
}
