/*
 * Drives the custom keypad that edits the converter amount: touching the amount or the base
 * currency area opens it, keys are pressed by their labels, and OK or back close it, while
 * CalcUtils.evaluate is checked on its own.
 */
package com.zalnotor.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalnotor.currency.utils.CalcUtils;

import org.junit.Test;

public class KeypadTest extends AppTestBase {
    private View keypad() {
        return main.findViewById(R.id.keypad);
    }

    /**
     * Every keypad child is assumed to be a Button; all presses are idled once, at the end.
     */
    private void press(String... keys) {
        ViewGroup keypad = (ViewGroup) keypad();
        for (String key : keys) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                if (((Button) keypad.getChildAt(i)).getText().toString().equals(key)) {
                    keypad.getChildAt(i).performClick();
                }
            }
        }
        idle();
    }

    private void touchAmount() {
        fragment.amountInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
    }

    @Test
    public void typedExpressionBecomesTheAmount() {
        startApp();
        touchAmount();
        assertEquals(View.VISIBLE, keypad().getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.navigation).getVisibility());
        // ⌫ removes the 5, so the text becomes 20×4+5, which OK evaluates to 85.
        press("2", "5", "⌫", "0", "×", "4", "+", "5");
        assertEquals("20×4+5", fragment.amountInput.getText().toString());
        press("OK");
        assertEquals("85.00", fragment.amountInput.getText().toString());
        assertEquals(View.GONE, keypad().getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation).getVisibility());
        assertEquals("CNY 603.69, HKD 661.65, JPY 12,919.03, EUR 73.53, GBP 64.6", rows());
        touchAmount();
        assertEquals(View.VISIBLE, keypad().getVisibility());
    }

    @Test
    public void expressionThatCannotBeWorkedOutStaysAsTyped() {
        startApp();
        fragment.baseCurrencyLayout.performClick();
        press("5", "÷", "0", "=");
        // Pressing = on an expression that cannot be evaluated leaves the text unchanged, and OK
        // keeps it too while the amount stays 100.
        assertEquals("5÷0", fragment.amountInput.getText().toString());
        press("OK");
        assertEquals("5÷0", fragment.amountInput.getText().toString());
        assertEquals(100, fragment.amount, 0);
        assertFalse(fragment.menuShown);
    }

    @Test
    public void backClosesTheKeypadThenLeaves() {
        startApp();
        fragment.baseCurrencyLayout.performClick();
        press("7");
        // The first back only closes the keypad and commits 7; the second finishes the activity.
        main.onBackPressed();
        assertEquals(View.GONE, keypad().getVisibility());
        assertEquals("7.00", fragment.amountInput.getText().toString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void evaluateKeepsPrecedenceAndDecimals() throws Exception {
        assertEquals("14", CalcUtils.evaluate("2+3×4"));
        assertEquals("1", CalcUtils.evaluate("9-4-4"));
        assertEquals("3.5", CalcUtils.evaluate("7÷2"));
        assertEquals("0.75", CalcUtils.evaluate("1.5×0.5"));
        assertEquals("-1", CalcUtils.evaluate("-3+2"));
        // The result is plain digits, not the exponent form Double.toString gives for 10000000.5.
        assertEquals("10000000.5", CalcUtils.evaluate("9999999.5+1"));
        // Division by zero and a trailing operator must throw; any Exception type passes.
        for (String bad : new String[]{"5÷0", "5+"}) {
            try {
                CalcUtils.evaluate(bad);
                fail(bad);
            } catch (Exception expected) {
            }
        }
    }
}
