package com.weldanor.libedittextwithclear;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.weldanor.libedittextwithclear.databinding.EditTextWithClearBinding;

import java.math.BigDecimal;

/**
 * Number field with a clear button, built from the edit_text_with_clear layout. The calculators
 * parse its text with new BigDecimal, so a typed ',' is turned into '.'. Text set from code (setText)
 * is kept as given, but the value limit still applies to it.
 */
public class EditTextWithClear extends FrameLayout {

    private final EditTextWithClearBinding binding;

    private long limit = Long.MAX_VALUE;
    private String limitMessage;
    private Activity activity;
    private boolean allowNegative;
    /** Digits allowed after the decimal point; -1 means any number. */
    private int maxFractionDigits = -1;

    /** True while setText writes, so the text is not treated as typed. */
    private boolean settingText;
    /** True while the guard itself rewrites the text. */
    private boolean rewriting;
    private String previous = "";

    public EditTextWithClear(Context context) {
        this(context, null);
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = EditTextWithClearBinding.inflate(LayoutInflater.from(context), this, true);
        binding.etText.addTextChangedListener(new InputGuard());
        binding.ibClear.setOnClickListener(v -> binding.etText.setText(null));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithClear);
        boolean enabled = a.getBoolean(R.styleable.EditTextWithClear_enabled, true);
        setInputType(a.getInt(R.styleable.EditTextWithClear_inputType,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        if (a.hasValue(R.styleable.EditTextWithClear_gravity)) {
            binding.etText.setGravity(a.getInt(R.styleable.EditTextWithClear_gravity, 0));
        }
        binding.etText.setHint(a.getString(R.styleable.EditTextWithClear_hint));
        setText(a.getString(R.styleable.EditTextWithClear_text));
        a.recycle();

        // enabled=false makes a read-only field (results, scale rows) that keeps the normal text
        // colour.
        if (!enabled) {
            binding.etText.setTextColor(binding.etText.getTextColors().getDefaultColor());
            binding.etText.setEnabled(false);
        }
        // A background given in the layout wins; otherwise the field gets its frame here, so the
        // calculators' setBackgroundResource (red/green frames, rect_text_edit to reset) replaces
        // it on this view.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.rect_text_edit);
        }
        updateClearButton();
    }

    public Editable getText() {
        return binding.etText.getText();
    }

    /**
     * Null clears the field.
     */
    public void setText(CharSequence text) {
        settingText = true;
        binding.etText.setText(text);
        settingText = false;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        binding.etText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        binding.etText.removeTextChangedListener(watcher);
    }

    /**
     * A value above limit is refused: the field keeps its previous text and message is shown as a
     * toast on activity. This also holds for text set from code. allowNegative lets a leading '-'
     * be typed.
     */
    public void setDigitValueLimit(long limit, String message, Activity activity, boolean allowNegative) {
        this.limit = limit;
        this.limitMessage = message;
        this.activity = activity;
        this.allowNegative = allowNegative;
        if (allowNegative) {
            setInputType(binding.etText.getInputType() | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
    }

    /**
     * As above; maxFractionDigits is the number of digits that can be typed after the decimal point
     * (a further digit is not taken).
     */
    public void setDigitValueLimit(long limit, String message, Activity activity, boolean allowNegative,
                                   int maxFractionDigits) {
        setDigitValueLimit(limit, message, activity, allowNegative);
        this.maxFractionDigits = maxFractionDigits;
    }

    /** The keyboard shows "done" for this field. */
    public void setFieldAsLast() {
        binding.etText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /** The keyboard shows "next" for this field. */
    public void setFieldAsMiddle() {
        binding.etText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    /**
     * InputType.TYPE_NULL locks the field against the keyboard. For decimal number types both '.' and ','
     * keys are taken (the locale's own number keys may offer only ','); InputGuard stores '.'.
     */
    public void setInputType(int type) {
        binding.etText.setInputType(type);
        if ((type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER) {
            boolean decimal = (type & InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0;
            binding.etText.setKeyListener(DigitsKeyListener.getInstance("0123456789" + (decimal ? ".," : "") + (allowNegative ? "-" : "")));
            binding.etText.setRawInputType(type);
        }
    }

    /** Lets the text wrap over at most lines lines. */
    public void setMultiline(int lines) {
        // setSingleLine puts the text back, which must not count as typed.
        settingText = true;
        binding.etText.setSingleLine(false);
        settingText = false;
        binding.etText.setMaxLines(lines);
    }

    public void setHint(CharSequence hint) {
        binding.etText.setHint(hint);
    }

    public void setHint(int resId) {
        binding.etText.setHint(resId);
    }

    public void setSelection(int index) {
        binding.etText.setSelection(index);
    }

    private void updateClearButton() {
        boolean show = binding.etText.length() > 0 && binding.etText.isEnabled();
        binding.ibClear.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks each change once it is made and puts the previous text back when the change is
     * refused: a leading decimal separator (with the cannotStartWithComma message), a value above
     * the limit (with the limit message), and, for typed text only, text that is not a number or
     * has too many fraction digits. A typed ',' becomes '.'.
     */
    private class InputGuard implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!rewriting) {
                previous = s.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (rewriting) {
                return;
            }
            // Typed into a number field (not set from code).
            boolean typedNumber = !settingText
                    && (binding.etText.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
            String value = typedNumber ? s.toString().replace(',', '.') : s.toString();
            String refusal = null;
            boolean refused = false;
            if (value.startsWith(".")) {
                refusal = getContext().getString(R.string.cannotStartWithComma);
                refused = true;
            } else if (typedNumber && !value.matches(allowNegative ? "-?\\d*(\\.\\d*)?" : "\\d*(\\.\\d*)?")) {
                refused = true;
            } else if (typedNumber && maxFractionDigits >= 0 && value.contains(".")
                    && value.length() - value.indexOf('.') - 1 > maxFractionDigits) {
                refused = true;
            } else if (limitMessage != null && exceedsLimit(value)) {
                refusal = limitMessage;
                refused = true;
            }

            rewriting = true;
            if (refused) {
                s.replace(0, s.length(), previous);
            } else {
                // Replaced one by one, so the cursor stays where it was.
                for (int i = s.toString().indexOf(','); typedNumber && i >= 0; i = s.toString().indexOf(',')) {
                    s.replace(i, i + 1, ".");
                }
            }
            rewriting = false;
            if (refusal != null) {
                Toast.makeText(activity != null ? activity : getContext(), refusal, Toast.LENGTH_SHORT).show();
            }
            updateClearButton();
        }

        private boolean exceedsLimit(String value) {
            try {
                return new BigDecimal(value).compareTo(BigDecimal.valueOf(limit)) > 0;
            } catch (NumberFormatException e) {
                // Empty text, a lone "-" and other text that is not (yet) a number has no value.
                return false;
            }
        }
    }
}
