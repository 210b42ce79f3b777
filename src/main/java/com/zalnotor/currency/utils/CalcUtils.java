/*
 * Evaluates a calculator-style arithmetic string and routes back presses through a fragment
 * manager. evaluate splits the text into number and operator tokens, reorders them into postfix
 * with an operator stack, then reduces the postfix with a second stack and formats the final
 * value. handleBackPress offers the press to visible fragments that implement BackPressHandler,
 * newest first, and pops the back stack only if none of them consumes it.
 */
package com.zalnotor.currency.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import base.BackPressHandler;

public class CalcUtils {

    /**
     * Only these four symbols count as operators; any other single character, such as a
     * parenthesis, is passed along as if it were an operand.
     */
    public static boolean isOperator(String token) {
        return token.equals("+") || token.equals("-") || token.equals("×") || token.equals("÷");
    }

    public static String evaluate(String expression) throws Exception {
        // 1. 将输入表达式转换成一个字符串数组，其中每个元素都是一个标记（数字或运算符）
        List<String> tokens = new ArrayList<>();
        String tmp = "";
        for (int i = 0; i < expression.length(); i++) {
            // A '-' joins the number only at index 0, so "-3+2" yields the tokens "-3", "+", "2";
            // any other non-digit, non-dot character closes the pending number and becomes a token
            // of its own.
            if (Character.isDigit(expression.charAt(i)) || expression.charAt(i) == '.' || (i == 0 && expression.charAt(i) == '-')) {
                tmp += expression.charAt(i);
            } else {
                if (tmp != "") {
                    tokens.add(tmp);
                }
                tokens.add("" + expression.charAt(i));
                tmp = "";
            }
        }
        if (tmp != "") {
            tokens.add(tmp);
        }

        // 2. 将中缀表达式转换为后缀表达式
        List<String> postfix = new ArrayList<>();
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < tokens.size(); i++) {
            String token = tokens.get(i);
            if (isOperator(token)) {
                while (!stack.isEmpty()) {
                    String topOfStack = stack.peek();
                    // Pops while the stacked operator has equal or higher precedence, which keeps
                    // same-level operators left-associative: "8-3-2" becomes 8 3 - 2 - and
                    // evaluates to 3.
                    if ((topOfStack.equals("×") && (token.equals("÷") || token.equals("×") || token.equals("+") || token.equals("-")))
                            || (topOfStack.equals("÷") && (token.equals("÷") || token.equals("×") || token.equals("+") || token.equals("-")))
                            || (topOfStack.equals("+") && (token.equals("+") || token.equals("-")))
                            || (topOfStack.equals("-") && (token.equals("+") || token.equals("-")))) {
                        postfix.add(stack.pop());
                    } else {
                        break;
                    }
                }
                stack.push(token);
            } else {
                postfix.add(token);
            }
        }

        while (!stack.isEmpty()) {
            postfix.add(stack.pop());
        }

        // 3. 通过后缀表达式求值
        Stack<String> evalStack = new Stack<>();
        for (int i = 0; i < postfix.size(); i++) {
            String token = postfix.get(i);
            if (isOperator(token)) {
                // The right operand is popped first, so for the postfix 8 3 - operand2 is 3 and
                // the result is 8-3=5.
                double operand2 = Double.parseDouble(evalStack.pop());
                double operand1 = Double.parseDouble(evalStack.pop());
                double result = 0;
                switch (token.charAt(0)) {
                    case '+':
                        result = operand1 + operand2;
                        break;
                    case '-':
                        result = operand1 - operand2;
                        break;
                    case '×':
                        result = operand1 * operand2;
                        break;
                    case '÷':
                        // A zero divisor throws instead of producing an infinite or NaN result.
                        if (operand2 == 0) {
                            throw new Exception();
                        }
                        result = operand1 / operand2;
                        break;
                }
                // The result is pushed back as text so that later operators parse it like any
                // other operand.
                token = "" + result;
            }
            evalStack.push(token);
        }

        double resultEva = Double.parseDouble(evalStack.pop());
        String resultStr = "";
        // Whole values print without a fraction, so 6.0 becomes "6"; other values use plain
        // notation, so 7÷2 gives "3.5".
        if (Math.floor(resultEva) == resultEva) {
            resultStr = "" + (long) resultEva;
        } else {
            resultStr = BigDecimal.valueOf(resultEva).toPlainString();
        }
        return resultStr;
    }

    /**
     * 找到当前处于可见状态且具有返回键处理能力的fragment
     *
     * @return 是否被处理
     */
    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return false;
        }
        // Walks from the end so the most recently added fragment is asked first; the first
        // fragment that consumes the press ends the search.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (isFragmentBackHandled(child)) {
                return true;
            }
        }
        // 如果没有fragment处理返回键，且FragmentManager中有已入栈的fragment，则弹出栈顶fragment
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * 判断fragment是否处于可见状态并已处理返回键
     */
    private static boolean isFragmentBackHandled(Fragment fragment) {
        // Short-circuit order means onBackPressed runs only for a non-null, visible fragment whose
        // user-visible hint is set and that implements BackPressHandler.
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof BackPressHandler
                && ((BackPressHandler) fragment).onBackPressed();
    }
}
