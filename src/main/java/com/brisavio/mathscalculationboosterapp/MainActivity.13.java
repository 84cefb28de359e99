package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Toast;

import N0.p_2;
import W0.b_2;
import f3.i_2;
import i.l_2;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Stack;

public class MainActivity extends l_2 {
    /**
     * Every intermediate result passes through this pattern, so it is rounded to at most two
     * decimals with trailing zeros dropped. For example, 2.50 gives "2.5", 1/3 gives "0.33", and
     * the default half-even rounding turns 0.125 into "0.12".
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    private Handler opHandler;
    private RadioButton rbCustomParameters;
    private String notificationPermission = "";
    private CheckBox percentBx, noOf50QBx, noOf35QBx;
    private ArrayList<String> operatorsList;
    private Dialog operatorDialog;
    private OperatorsAdapter operatorsAdapter;
    private int noOfStar = 0;
    private String rStat = null;
    private Toast customToast;

    /**
     * === Create a FUNCTION to show a Toast Notification in the Application ===
     */
    private void showToast(String message) {
        customToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        customToast.show();
    }


    /**
     * === Create a FUNCTION to perform expression simplification ===
     */
    private String simplifyExpression(String expression, StringBuilder steps) {
        String previous;
        // Stages run in precedence order: parentheses, roots, powers, products and quotients, then
        // sums. The pass repeats until a full pass leaves the string unchanged.
        do {
            previous = expression;
            expression = simplifyParentheses(expression, steps);
            expression = simplifyFunctions(expression, steps);
            expression = simplifyOperators(expression, steps, "^");
            expression = simplifyOperators(expression, steps, "*/");
            expression = simplifyAddSubtract(expression, steps);
        } while (!expression.equals(previous)); // Keep simplifying until no further changes
        return expression;
    }

    /**
     * === Function to simplify square and cube root single operators ===
     */
    private String simplifyFunctions(String expression, StringBuilder steps) {
        // Functions handled here
        String[] functions = new String[]{"sqrt", "cbrt"};
        // Loop through each function to handle all occurrences
        for (String function : functions) {
            // Each replacement swaps one function name for a plain number, so the loop ends once
            // none remain.
            while (expression.contains(function)) {
                int startIndex = expression.indexOf(function);
                // The +1 turns the operand's last index into the exclusive end that substring
                // expects.
                int endIndex = findRightOperand(expression, startIndex + function.length()) + 1;
                String opExpr = expression.substring(startIndex, endIndex);
                double result = evaluateExpression(opExpr);
                expression = expression.substring(0, startIndex) + df.format(result) + expression.substring(endIndex);
                steps.append("=").append(expression).append("\n");
            }
        }
        return expression;
    }

    /**
     * === Function to handle simplification of operators like *, /, ^ ===
     */
    private String simplifyOperators(String expression, StringBuilder builder, String operators) {
        while (containsAnyOperator(expression, operators)) {
            for (char operator : operators.toCharArray()) {
                if (expression.contains(String.valueOf(operator))) {
                    int opIndex = expression.indexOf(operator);
                    int leftStart = findLeftOperand(expression, opIndex);
                    int rightEnd = findRightOperand(expression, opIndex) + 1;
                    String operatorExpression = expression.substring(leftStart, rightEnd);
                    double result = evaluateExpression(operatorExpression);
                    expression = expression.substring(0, leftStart) + df.format(result) + expression.substring(rightEnd);
                    builder.append("=").append(expression).append("\n");
                    break; // Restart loop since we modified the expression
                }
            }
        }
        return expression;
    }

    /**
     * === Function to handle parentheses simplification ===
     */
    private String simplifyParentheses(String expression, StringBuilder steps) {
        Stack<Integer> stack = new Stack<>();
        for (int i = 0; i < expression.length(); i++) {
            if (expression.charAt(i) == '(') {
                stack.push(i);
            } else if (expression.charAt(i) == ')') {
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException("Mismatched parentheses in expression: " + expression);
                }
                // The first ')' pairs with the most recently opened '(', so the innermost pair is
                // reduced first.
                int start = stack.pop();
                int end = i;
                String innerExpression = expression.substring(start + 1, end);
                String simplifiedInner;
                // Check if the inner expression contains functions or operators
                if (innerExpression.contains("sqrt") || innerExpression.contains("cbrt") || innerExpression.contains("^")) {
                    simplifiedInner = simplifyFunctions(innerExpression, steps);
                    expression = expression.substring(0, start) + simplifiedInner + expression.substring(end + 1);
                } else {
                    double result = evaluateExpression(innerExpression);
                    expression = expression.substring(0, start) + df.format(result) + expression.substring(end + 1);
                }
                // Append the updated steps
                steps.append("=").append(expression).append("\n");
                // Only the first closed pair is handled per call
                return expression;
            }
        }
        // If stack is not empty, parentheses mismatch exists
        if (!stack.isEmpty()) {
            // Reached only when the string holds no ')', because the first ')' returns early.
            // "((1)" becomes "(1" on one pass and throws here on the next.
            throw new IllegalArgumentException("Mismatched parentheses in expression: " + expression);
        }
        return expression;
    }

    /**
     * === Function to handle simplification of addition and subtraction ===
     */
    private String simplifyAddSubtract(String expression, StringBuilder steps) {
        ArrayList<String> terms = new ArrayList<>();
        StringBuilder currentTerm = new StringBuilder();

        for (int i = 0; i < expression.length(); i++) {
            char c = expression.charAt(i);

            // A sign closes the previous term and opens the next with the sign attached; a leading
            // sign has nothing before it, so no empty term is added.
            if (c == '+' || c == '-') {
                if (currentTerm.length() > 0) {
                    terms.add(currentTerm.toString());
                    currentTerm = new StringBuilder();
                }
                currentTerm.append(c);  // Keep the operator
            } else {
                currentTerm.append(c);
            }
        }

        // Keeps the last term; an empty expression yields no terms and sums to 0.
        if (currentTerm.length() > 0) {
            terms.add(currentTerm.toString());
        }

        double result = 0.0;
        StringBuilder negatives = new StringBuilder();

        // Positive terms are summed at once, while negative terms are kept as text after that sum
        // so the step line shows them: "5-2+3" splits into "5", "-2", "+3", sums to 8, shows "8-2"
        // and evaluates to 6.
        for (String term : terms) {
            if (term.startsWith("+")) {
                result += evaluateExpression(term.substring(1));
            } else if (term.startsWith("-")) {
                negatives.append(term);
            } else {
                result += evaluateExpression(term);
            }
        }
        if (negatives.length() > 0) {
            negatives.insert(0, df.format(result));
            steps.append("=").append(negatives).append("\n");
        } else {
            negatives.append(df.format(result));
        }
        double transRes = evaluateExpression(String.valueOf(negatives));

        String finalResult = df.format(transRes);
        // The closing line is added only if that value is not already a step line, and it has no
        // trailing newline.
        if (!steps.toString().contains("=" + finalResult + "\n")) {
            steps.append("=").append(finalResult).append(" (Ans.)");
        }
        return finalResult;
    }

    /**
     * === Function to solve complex math calculation problems ===
     */
    private String solveExpression(String expression) {
        expression = preprocessExpression(expression);
        StringBuilder outputStep = new StringBuilder(i_2.d(expression, "\n"));
        // Stops once a whole simplification round returns the string unchanged.
        while (true) {
            String newExpression = simplifyExpression(expression, outputStep);
            if (newExpression.equals(expression)) {
                // No further simplification possible
                break;
            }
            expression = newExpression;
        }
        return outputStep.append("=").append(df.format(evaluateExpression(expression)))
                .append(" (Ans.)").toString();
    }

    /**
     * === Create a FUNCTION to cancel reminders of solving Maths exercises ===
     */
    public void cancelReminder2(String cancel) {
        p_2 cancelled = p_2.c(this);
        b_2 status = new b_2(cancelled, cancel, 1);
        cancelled.d.s(status);
    }


    /**
     * == MainActivity Class Method to define the activity life cycle operation for
     * using the Back Button(onBackPressed).
     * This method is activated if the user presses the Android back-button on his device. ==
     */
    @Override
    public void onBackPressed() {
        // Any exception while showing the exit dialog falls back to the default back handling, so
        // the back button still responds.
        try {
            showExitDialog();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }
}
