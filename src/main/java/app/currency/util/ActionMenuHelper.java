/*
 * Builds a calculator keypad from KEYS in the keypad grid and edits whichever EditText was last
 * passed to open. Keys append to or trim that field's text, with commas removed. '=' and OK
 * replace the text with the CalcUtils result, and OK also hides the keypad. openListener and
 * closeListener must be set before open and close are called.
 */
package app.currency.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;

import com.zalnotor.currency.R;
import com.zalnotor.currency.utils.CalcUtils;

// The app's calculator keypad at the bottom of the converter; it writes into the amount field.
public class ActionMenuHelper implements View.OnClickListener {
    public static final String DONE = "OK";
    private static final String KEYS = "C ⌫ ÷ × 7 8 9 - 4 5 6 + 1 2 3 = . 0 " + DONE;

    public OnOpenListener openListener;
    public OnCloseListener closeListener;
    private final GridLayout keypad;
    private EditText input;
    private boolean typed;

    public ActionMenuHelper(Activity activity, View root) {
        keypad = root.findViewById(R.id.keypad);
        for (String key : KEYS.split(" ")) {
            Button button = new Button(activity);
            button.setText(key);
            button.setOnClickListener(this);
            // Width 0 with a column weight of 1 makes the buttons in each row share its width
            // evenly.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            keypad.addView(button, params);
        }
    }

    public void open(EditText input) {
        this.input = input;
        // Resetting typed makes the first digit or dot after opening replace the amount rather
        // than extend it.
        typed = false;
        keypad.setVisibility(View.VISIBLE);
        openListener.onOpen();
    }

    public void close() {
        calculate();
        keypad.setVisibility(View.GONE);
        closeListener.onClose();
    }

    @Override
    public void onClick(View view) {
        String key = ((Button) view).getText().toString();
        // the first digit replaces the amount; other keys go on from it
        String text = typed || !key.matches("[0-9.]") ? input.getText().toString().replace(",", "") : "";
        // From here on, every key extends the text. With "1,234" shown, a first '5' gave "5" and a
        // first '+' gave "1234+".
        typed = true;
        // OK is checked before the edits below, so it evaluates and closes instead of being typed.
        if (key.equals(DONE)) {
            close();
            return;
        }
        if (key.equals("=")) {
            calculate();
            return;
        }
        if (key.equals("C")) {
            text = "";
        } else if (key.equals("⌫")) {
            // Backspace on an empty field leaves it empty.
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else {
            text += key;
        }
        input.setText(text);
    }

    // an expression that can't be worked out stays as typed
    private void calculate() {
        try {
            input.setText(CalcUtils.evaluate(input.getText().toString().replace(",", "")));
        } catch (Exception ignored) {
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        // Asks the input method service to hide the soft keyboard shown for the view's window.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
