/*
 * Fills each row of a quiz review list from a database cursor and, on request, shows a worked
 * solution for that row's question. onBindViewHolder moves the cursor to the row's position, reads
 * the question, timing and answer columns into fields, and picks one of two layouts by test type:
 * four options with a lettered answer, or a typed number checked against the stored one. Flags in
 * SharedPref pick the background colours from the theme and the prompt text from the language.
 * When a row is expanded, getAnswer reads the qStr field set earlier in the same bind and runs the
 * step solver: preprocessExpression, then repeated passes over brackets, roots, powers,
 * multiply/divide and add/subtract, each reducing part of the text with exp4j and writing
 * intermediate forms to a steps buffer. Expansion is stored per position in expandedStates and
 * only pro users can toggle it; other users get a dialog that opens an upgrade screen.
 */
package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;

public class SolutionAdapter extends RecyclerView.Adapter<SolutionAdapter.SolutionViewHolder> {

    private Context context;
    private Cursor cursor;

    /**
     * Only tested for the substring "Mixed", which picks the longer "in details" wording of the
     * solution prompt.
     */
    private String testNumber;
    private SharedPref sharedPref;
    /**
     * At most two fraction digits with no trailing zeros, so 4.0 prints "4" and 1/3 prints "0.33".
     * Locale.ROOT keeps '.' as the separator on every device. This matters because formatted
     * results are spliced back into the expression text and parsed again by exp4j, which would not
     * read a comma as a decimal point.
     */
    private DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private String testTypeStr = "";
    /**
     * These row fields are overwritten on every bind. getAnswer reads qStr, so it gives the right
     * question only when called after qStr is assigned in the same bind.
     */
    private String idStr = "";
    private String qStr = "";
    private String timeTakenStr = "";
    private String testNumberStr = "";
    /**
     * Set only when the row's correctOp text is not empty. Otherwise it keeps whatever value an
     * earlier bind stored.
     */
    private double correctAnsD;
    private double enteredAnsD;
    /**
     * Holds the most recently created upgrade dialog so that its button handlers can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * Maps an adapter position to whether its solution is expanded. Missing keys read as false, so
     * every row starts collapsed.
     */
    private SparseBooleanArray expandedStates;

    public SolutionAdapter(Context context, Cursor cursor, SharedPref sharedPref, String testNumber) {
        this.context = context;
        this.cursor = cursor;

        this.sharedPref = sharedPref;
        this.testNumber = testNumber;

        expandedStates = new SparseBooleanArray();

    }


    @Override
    public SolutionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent lets the row's layout params apply. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(AppResourceIds.layout.quiz_solutions_list_items, parent, false);
        return new SolutionViewHolder(view);

    }


    /**
     * Returns true as soon as any single character of operators appears anywhere in input. An
     * empty operators string gives false.
     */
    private boolean containsAnyOperator(String input, String operators) {
        for (char operator : operators.toCharArray()) {
            if (input.contains(String.valueOf(operator))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the index of the leftmost character of operators in input, or -1 if none appears.
     */
    private int findFirstOperator(String input, String operators) {
        int first = -1;
        for (char operator : operators.toCharArray()) {
            int index = input.indexOf(operator);
            if (index != -1 && (first == -1 || index < first)) {
                first = index;
            }
        }
        return first;
    }

    /**
     * Returns the start index of the operand that ends just before operatorIndex. An operand is a
     * run of digits, '.', '%' and letters, so in "12*3" with the '*' at 2 the result is 0. If the
     * character before the operator is none of these, such as ')', the result is operatorIndex
     * itself and the operand is empty.
     */
    private int findLeftOperand(String input, int operatorIndex) {
        int j = operatorIndex - 1;
        while (j >= 0 && (Character.isDigit(input.charAt(j)) || input.charAt(j) == '.' || input.charAt(j) == '%' || Character.isLetter(input.charAt(j)))) {
            j--;
        }
        // A '-' that opens the text or follows an operator is the operand's sign, as when a
        // bracket came out negative: "(2-5)^2" becomes "-3^2", whose base is -3.
        if (j >= 0 && input.charAt(j) == '-' && (j == 0 || "+-*/^".indexOf(input.charAt(j - 1)) >= 0)) {
            j--;
        }
        return j + 1;
    }

    /**
     * Returns the index of the operand's last character. For "12*3" with the '*' at 2 it returns
     * 3, and for "2*-3" it returns 3 after stepping over the sign. Scanning starts one past
     * operatorIndex, so the character at operatorIndex is never itself tested; when nothing
     * follows, the result is operatorIndex.
     */
    private int findRightOperand(String input, int operatorIndex) {
        int j = operatorIndex + 1;
        // A '-' right after an operator is the sign of the operand.
        if (j < input.length() && input.charAt(j) == '-' && "+-*/^".indexOf(input.charAt(operatorIndex)) >= 0) {
            j++;
        }
        while (j < input.length() && (Character.isDigit(input.charAt(j)) || input.charAt(j) == '.' || input.charAt(j) == '%' || Character.isLetter(input.charAt(j)))) {
            j++;
        }
        return j - 1;
    }

    /**
     * A new builder is made on every call, so each sub-expression is parsed on its own. Any parse
     * or evaluation exception yields 0.0, and that 0 is then formatted into the steps like a real
     * result, so a bad fragment does not stop the solver.
     */
    private double evaluateExpression(final String input) {
        final Function sqrt = new Function("sqrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.sqrt(args[0]);
            }
        };

        final Function cbrt = new Function("cbrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.cbrt(args[0]);
            }
        };

        try {
            ExpressionBuilder expressionBuilder = new ExpressionBuilder(input);
            // The two functions must be put in before the expression is built.
            expressionBuilder.functions(sqrt, cbrt);
            return expressionBuilder.build().evaluate();
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }



    /**
     * Turns the display symbols into exp4j syntax before solving. The division and multiplication
     * signs become '/' and '*', the root signs become function names, and superscripts 2 to 8
     * become '^' powers.
     */
    private String preprocessExpression(String input) {
        // Order matters: whitespace is removed before the '%' rule so that "50 %" also becomes
        // "(50/100)". A digit run directly before '(' gets an explicit '*', so "2(3+4)" becomes
        // "2*(3+4)".
        return input.replace('÷', '/')
                .replace('\u00D7','*')
                .replace("√", "sqrt")
                .replace("∛", "cbrt") // Replace "∛" with "cbrt"
                .replace("²", "^2")
                .replace("³", "^3")
                .replace("⁴", "^4")
                .replace("⁵", "^5")
                .replace("⁶", "^6")
                .replace("⁷", "^7")
                .replace("⁸", "^8")
                .replaceAll("\\s+", "") // Remove all whitespaces
                .replaceAll("(\\d+)%", "($1/100)")
                .replaceAll("(\\d+)\\(", "$1*(");
    }

    private String prioritizeAdditionOverSubtraction(String input, StringBuilder steps) {
        int i;
        while (input.contains("+")) {
            i = input.indexOf("+");
            int left = findLeftOperand(input, i);
            int right = findRightOperand(input, i);
            String subExpression = input.substring(left, right + 1);
            double subResult = evaluateExpression(subExpression);
            String formattedSubResult = df.format(subResult);
            input = input.substring(0, left) + formattedSubResult + input.substring(right + 1);
            steps.append("=").append(input).append("\n");
        }
        while (input.contains("-")) {
            i = input.indexOf("-");
            int left = findLeftOperand(input, i);
            int right = findRightOperand(input, i);
            String subExpression = input.substring(left, right + 1);
            double subResult = evaluateExpression(subExpression);
            String formattedSubResult = df.format(subResult);
            input = input.substring(0, left) + formattedSubResult + input.substring(right + 1);
            steps.append("=").append(input).append("\n");
        }
        return input;
    }


    /**
     * Adds all unsigned and '+' terms first, then applies the '-' terms. For "5-3+2" the terms are
     * "5", "-3" and "+2". The total is 7, so the step "=7-3" is logged and the result is "4". A
     * step is logged only when there is at least one '-' term.
     */
    private String simplifyAddSubtract(String input, StringBuilder steps) {
        ArrayList<String> terms = new ArrayList<>();
        StringBuilder term = new StringBuilder();

        // Each '+' or '-' closes the current term and starts a new one with the sign at its front.
        // A sign at index 0 lands on the empty first term, so "-5" gives one term "-5".
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '+' || c == '-') {
                if (term.length() > 0) {
                    terms.add(term.toString());
                    term = new StringBuilder();
                }
                term.append(c);
            } else {
                term.append(c);
            }
        }

        if (term.length() > 0) {
            terms.add(term.toString());
        }

        StringBuilder resultBuilder = new StringBuilder();
        double total = 0.0;

        // Terms are evaluated one by one with exp4j. Signed terms have their sign stripped before
        // evaluation, and '-' terms are kept as text in their original order.
        for (String t : terms) {
            if (t.startsWith("+")) {
                total += evaluateExpression(t.substring(1));
            } else if (t.startsWith("-")) {
                resultBuilder.append(t);
            } else {
                total += evaluateExpression(t);
            }
        }

        if (resultBuilder.length() > 0) {
            // The summed positive part goes in front of the kept '-' terms. With only "-5", this
            // gives "0-5".
            resultBuilder.insert(0, df.format(total));
            steps.append("=").append(resultBuilder).append("\n");
        } else {
            resultBuilder.append(df.format(total));
        }

        // The combined text is evaluated once more and formatted, so the returned value is always
        // a single formatted number.
        String result = df.format(evaluateExpression(resultBuilder.toString()));

        // "(Ans.)" is added only if this result has not already been logged as its own step. This
        // method runs on every pass of simplifyExpression and solveExpression, so the marker can
        // be written more than once; getAnswer keeps the text only up to the first one.
        if (!steps.toString().contains("=" + result + "\n")) {
            steps.append("=").append(result).append(" (Ans.)");
        }

        return result;
    }


    /**
     * Reduces in precedence order on each pass: every bracket pair, then sqrt and cbrt, then '^',
     * then '*' and '/' together, then addition and subtraction. Passes repeat until one pass
     * leaves the text unchanged.
     */
    private String simplifyExpression(String input, StringBuilder steps) {
        while (true) {
            String previousInput = input;
            while (input.contains("(")) {
                // Each call removes one bracket pair, and a bracket that is never closed raises an
                // exception, so this loop does not spin on a leftover '('.
                input = simplifyParentheses(input, steps);
            }
            input = simplifyFunctions(input, steps);
            input = simplifyOperators(input, steps, "^");
            input = simplifyOperators(input, steps, "*/");
            input = simplifyAddSubtract(input, steps);

            if (input.equals(previousInput)) {
                break;
            }
        }
        return input;
    }


    /**
     * Replaces one innermost bracket pair with its value and logs the new text. The exception
     * thrown for unbalanced brackets propagates out through the solver to the catch in getAnswer,
     * which then shows an empty solution.
     */
    private String simplifyParentheses(String input, StringBuilder steps) {
        Stack<Integer> stack = new Stack<>();
        // The first ')' found is matched with the most recent '(', so the innermost pair is always
        // handled first. In "((1+2)*3)" the pair around "1+2" goes first, giving "(3*3)".
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) == '(') {
                stack.push(i);
            } else if (input.charAt(i) == ')') {
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException("Mismatched parentheses in expression: " + input);
                }
                int start = stack.pop();
                String innerExpression = input.substring(start + 1, i);
                // If the inner text holds sqrt, cbrt or ^, the functions are reduced first and then
                // the inner text is evaluated. Otherwise the whole inner text is evaluated, so
                // "(2+3)*4" becomes "5*4".
                if (innerExpression.contains("sqrt") || innerExpression.contains("cbrt") || innerExpression.contains("^")) {
                    String simplifiedInner = simplifyFunctions(innerExpression, steps);
                    input = input.substring(0, start) + df.format(evaluateExpression(simplifiedInner)) + input.substring(i + 1);
                    steps.append("=").append(input).append("\n");
                    return input;
                } else {
                    double innerResult = evaluateExpression(innerExpression);
                    // The whole inner text goes to exp4j at once, so the steps show only its value
                    // and not its own sub-steps. A negative value such as "(2-5)" becoming "-3" is
                    // later read as a signed operand by findLeftOperand.
                    input = input.substring(0, start) + df.format(innerResult) + input.substring(i + 1);
                    steps.append("=").append(input).append("\n");
                    return input;
                }
            }
        }
        // Reached only when no ')' was found; an unclosed '(' is still on the stack.
        if (!stack.isEmpty()) {
            throw new IllegalArgumentException("Mismatched parentheses in expression: " + input);
        }
        return input;
    }

    /**
     * Reduces every sqrt first and then every cbrt, one occurrence per iteration, each from the
     * leftmost match.
     */
    private String simplifyFunctions(String input, StringBuilder steps) {
        String[] functions = {"sqrt", "cbrt"};
        for (String function : functions) {
            while (input.contains(function)) {
                int start = input.indexOf(function);
                // findRightOperand begins scanning one past the index it is given, so the first
                // character after the function name is always part of the operand, whatever it is.
                int end = findRightOperand(input, start + function.length());
                String subExpression = input.substring(start, end + 1);
                double value = evaluateExpression(subExpression);
                String formattedValue = df.format(value);
                input = input.substring(0, start) + formattedValue + input.substring(end + 1);
                steps.append("=").append(input).append("\n");
            }
        }
        return input;
    }

    private String simplifyOperators(String input, StringBuilder steps, String operators) {
        while (containsAnyOperator(input, operators)) {
            for (char operator : operators.toCharArray()) {
                if (input.contains(String.valueOf(operator))) {
                    // The loop variable only checks that the group still has an operator; the
                    // position used is the leftmost one of any operator in the group.
                    int opIndex = findFirstOperator(input, operators);
                    int left = findLeftOperand(input, opIndex);
                    int right = findRightOperand(input, opIndex);
                    // The left operand is bracketed so that a signed base is raised whole.
                    String subExpression = "(" + input.substring(left, opIndex) + ")" + input.substring(opIndex, right + 1);
                    double subResult = evaluateExpression(subExpression);
                    String formattedSubResult = df.format(subResult);
                    input = input.substring(0, left) + formattedSubResult + input.substring(right + 1);
                    steps.append("=").append(input).append("\n");
                    // The text has changed, so the scan restarts from the while test with fresh
                    // indices.
                    break;
                }
            }
        }
        return input;
    }


    /**
     * The returned text is the preprocessed expression on its first line, then one "=..." line per
     * reduction, ending with the final value and "(Ans.)".
     */
    private String solveExpression(String expression) {
        expression = preprocessExpression(expression);
        // Steps open with the preprocessed form, in exp4j syntax; getAnswer turns the symbols back
        // for display.
        StringBuilder steps = new StringBuilder(expression + "\n");

        while (true) {
            String previousExpression = expression;
            expression = simplifyExpression(expression, steps);

            // simplifyExpression already loops until nothing changes, so this outer loop normally
            // stops after one extra pass that leaves the text unchanged.
            if (expression.equals(previousExpression)) {
                break;
            }
        }

        double result = evaluateExpression(expression);
        steps.append("=").append(df.format(result)).append(" (Ans.)");
        return steps.toString();
    }


    /**
     * Returns the formatted step text for the question in qStr, or "" if solving throws or no
     * "(Ans.)" marker is found.
     */
    private String getAnswer() {
        String answer = "";
        try {
            // The last four characters of the question text are dropped before solving. A question
            // shorter than four characters makes substring throw, and the catch below then returns
            // "".
            String finalExpression = solveExpression(qStr.substring(0, qStr.length() - 4));

            // Turns exp4j syntax back into display symbols: root names, '×', '÷', and superscripts
            // for powers 2 through 8.
            String formattedExpression = finalExpression.replaceAll("sqrt", "√")
                    .replaceAll("cbrt", "∛")
                    .replace("*", "×")
                    .replace("/", "÷")
                    .replace("^2", "²")
                    .replace("^3", "³")
                    .replace("^4", "⁴")
                    .replace("^5", "⁵")
                    .replace("^6", "⁶")
                    .replace("^7", "⁷")
                    .replace("^8", "⁸");
            // index + 6 keeps the six characters of "(Ans.)" itself. Anything after the first
            // marker is cut off.
            int index = formattedExpression.indexOf("(Ans.)");
            if (index != -1) {
                answer = formattedExpression.substring(0, index + 6).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answer;
    }



    /**
     * Runs for each visible row and rewrites the row fields before using them. getAnswer depends
     * on qStr having been read first, so the solution code must stay after the cursor reads.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(final SolutionViewHolder holder, @SuppressLint("RecyclerView") final int i) {

        // If the cursor cannot move to this position, nothing is bound and the recycled view keeps
        // its previous content.
        if (cursor.moveToPosition(i)) {

            testTypeStr = cursor.getString(cursor.getColumnIndexOrThrow("testType"));

            idStr = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

            qStr = cursor.getString(cursor.getColumnIndexOrThrow("qText"));

            timeTakenStr = cursor.getString(cursor.getColumnIndexOrThrow("tTPerQ"));

            // Shows the row id as "Q.<id>.".
            holder.tvId.setText("Q." + idStr + ".");

            holder.tvQText.setText(qStr);

            holder.tvTimeTaken.setText(timeTakenStr);

            // Only "op" and "enter" are laid out; any other type gets just the id, question and
            // raw time text.
            if (testTypeStr.equals("op")) {

                // In option tests the correct value comes from the ansText column, read as a
                // number and shown with df.
                double correctAnsDouble = cursor.getDouble(cursor.getColumnIndexOrThrow("ansText"));

                String optionA = cursor.getString(cursor.getColumnIndexOrThrow("op1T"));
                String optionB = cursor.getString(cursor.getColumnIndexOrThrow("op2T"));
                String optionC = cursor.getString(cursor.getColumnIndexOrThrow("op3T"));
                String optionD = cursor.getString(cursor.getColumnIndexOrThrow("op4T"));

                String chosenOp = cursor.getString(cursor.getColumnIndexOrThrow("qChosenOp"));
                String correctOp = cursor.getString(cursor.getColumnIndexOrThrow("correctOp"));

                holder.tvQText.setText(qStr);

                holder.tvOp1.setText(optionA);
                holder.tvOp2.setText(optionB);
                holder.tvOp3.setText(optionC);
                holder.tvOp4.setText(optionD);

                // ----- Displaying correct answer --------- start ----------

                if (correctOp.equals("op1")) {
                    // The answer reads as the option's letter label, ". ", and the formatted
                    // value. A correctOp other than op1 to op4 leaves tvAns unchanged.
                    holder.tvAns.setText(context.getResources().getString(AppResourceIds.string.optionAStr) + ". " + df.format(correctAnsDouble));
                } else if (correctOp.equals("op2")) {
                    holder.tvAns.setText(context.getResources().getString(AppResourceIds.string.optionBStr) + ". " + df.format(correctAnsDouble));
                } else if (correctOp.equals("op3")) {
                    holder.tvAns.setText(context.getResources().getString(AppResourceIds.string.optionCStr) + ". " + df.format(correctAnsDouble));
                } else if (correctOp.equals("op4")) {
                    holder.tvAns.setText(context.getResources().getString(AppResourceIds.string.optionDStr) + ". " + df.format(correctAnsDouble));
                }

                // ===== Displaying correct answer =========== END ========

                // ----- Displaying chosen answer with their background color -------- start --------

                if (chosenOp.equals("op1")) {
                    holder.tvChosenOp.setText(context.getResources().getString(AppResourceIds.string.optionAStr));

                    // A chosen option equal to correctOp gets the "correct" colour set and any
                    // other choice gets the "wrong" set. In both, the night theme is checked
                    // before the cool theme, and the default colours apply when neither flag is
                    // set. The same three-way check repeats for each option.
                    if (chosenOp.equals(correctOp)) {
                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#374A26"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#58684A"));
                            } else {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#498D23"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#402A24"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#6E504A"));
                            } else {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#C74F42"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (chosenOp.equals("op2")) {
                    holder.tvChosenOp.setText(context.getResources().getString(AppResourceIds.string.optionBStr));

                    if (chosenOp.equals(correctOp)) {
                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#374A26"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#58684A"));
                            } else {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#498D23"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#402A24"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#6E504A"));
                            } else {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#C74F42"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (chosenOp.equals("op3")) {
                    holder.tvChosenOp.setText(context.getResources().getString(AppResourceIds.string.optionCStr));

                    if (chosenOp.equals(correctOp)) {
                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#374A26"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#58684A"));
                            } else {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#498D23"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#402A24"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#6E504A"));
                            } else {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#C74F42"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (chosenOp.equals("op4")) {
                    holder.tvChosenOp.setText(context.getResources().getString(AppResourceIds.string.optionDStr));

                    if (chosenOp.equals(correctOp)) {
                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#374A26"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#58684A"));
                            } else {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#498D23"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#402A24"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#6E504A"));
                            } else {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#C74F42"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Any chosenOp other than op1 to op4, such as an empty value, counts as not
                    // answered and gets the neutral colour set.
                    holder.tvChosenOp.setText(context.getResources().getString(AppResourceIds.string.notAnsweredStr));
                    try {
                        if (sharedPref.loadNightTheme()) {
                            holder.tvChosenOp.setBackgroundColor(Color.parseColor("#212020"));
                        } else if (sharedPref.loadCoolTheme()) {
                            holder.tvChosenOp.setBackgroundColor(Color.parseColor("#262D30"));
                        } else {
                            holder.tvChosenOp.setBackgroundColor(Color.parseColor("#9A9393"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Exactly "0" and "1" take the singular unit; every other text, such as "5", takes
                // the plural.
                if (!timeTakenStr.equals("0") && !timeTakenStr.equals("1")) {
                    holder.tvTimeTaken.setText(timeTakenStr + " " + context.getResources().getString(AppResourceIds.string.secondsStr));
                } else {
                    holder.tvTimeTaken.setText(timeTakenStr + " " + context.getResources().getString(AppResourceIds.string.secondStr));
                }

            } else if (testTypeStr.equals("enter")) {
                // Typed-answer rows have no options, so that layout is hidden.
                holder.layoutOptions.setVisibility(View.GONE);

                String chosenOp = cursor.getString(cursor.getColumnIndexOrThrow("qChosenOp"));

                // In typed tests correctOp holds the answer as a number in text form, not an
                // option key.
                String correctOp = cursor.getString(cursor.getColumnIndexOrThrow("correctOp"));

                if (!correctOp.equals("")) {
                    // Must parse as a double: parseDouble is outside any try, so text that is not
                    // a number throws out of the bind.
                    correctAnsD = Double.parseDouble(correctOp);
                }

                if (!chosenOp.equals("")) {
                    // A lone "." or "-" cannot be parsed as a number, so it is shown as entered
                    // and marked wrong without parsing.
                    if (chosenOp.equals(".") || chosenOp.equals("-")) {

                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#402A24"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#6E504A"));
                            } else {
                                holder.tvChosenOp.setBackgroundColor(Color.parseColor("#C74F42"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        holder.tvChosenOp.setText(chosenOp);

                        // In every typed-answer case the correct-answer box gets the "correct"
                        // colour set.
                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvAns.setBackgroundColor(Color.parseColor("#374A26"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvAns.setBackgroundColor(Color.parseColor("#58684A"));
                            } else {
                                holder.tvAns.setBackgroundColor(Color.parseColor("#498D23"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        // Like the correct answer, this must parse as a double; no catch surrounds
                        // it.
                        enteredAnsD = Double.parseDouble(chosenOp);

                        // Compared as numbers, not as text, so an entry of "2.50" matches a stored
                        // 2.5.
                        if (enteredAnsD == correctAnsD) {

                            try {
                                if (sharedPref.loadNightTheme()) {
                                    holder.tvChosenOp.setBackgroundColor(Color.parseColor("#374A26"));
                                } else if (sharedPref.loadCoolTheme()) {
                                    holder.tvChosenOp.setBackgroundColor(Color.parseColor("#58684A"));
                                } else {
                                    holder.tvChosenOp.setBackgroundColor(Color.parseColor("#498D23"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {

                            try {
                                if (sharedPref.loadNightTheme()) {
                                    holder.tvChosenOp.setBackgroundColor(Color.parseColor("#402A24"));
                                } else if (sharedPref.loadCoolTheme()) {
                                    holder.tvChosenOp.setBackgroundColor(Color.parseColor("#6E504A"));
                                } else {
                                    holder.tvChosenOp.setBackgroundColor(Color.parseColor("#C74F42"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        holder.tvChosenOp.setText(chosenOp);

                        try {
                            if (sharedPref.loadNightTheme()) {
                                holder.tvAns.setBackgroundColor(Color.parseColor("#374A26"));
                            } else if (sharedPref.loadCoolTheme()) {
                                holder.tvAns.setBackgroundColor(Color.parseColor("#58684A"));
                            } else {
                                holder.tvAns.setBackgroundColor(Color.parseColor("#498D23"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {

                    // An empty entry counts as not answered.
                    holder.tvChosenOp.setText(context.getResources().getString(AppResourceIds.string.notAnsweredStr));

                    try {
                        if (sharedPref.loadNightTheme()) {
                            holder.tvChosenOp.setBackgroundColor(Color.parseColor("#212020"));
                        } else if (sharedPref.loadCoolTheme()) {
                            holder.tvChosenOp.setBackgroundColor(Color.parseColor("#262D30"));
                        } else {
                            holder.tvChosenOp.setBackgroundColor(Color.parseColor("#9A9393"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (sharedPref.loadNightTheme()) {
                            holder.tvAns.setBackgroundColor(Color.parseColor("#374A26"));
                        } else if (sharedPref.loadCoolTheme()) {
                            holder.tvAns.setBackgroundColor(Color.parseColor("#58684A"));
                        } else {
                            holder.tvAns.setBackgroundColor(Color.parseColor("#498D23"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Shows the stored correct answer through df, so 12.0 appears as "12".
                holder.tvAns.setText(df.format(correctAnsD));

                if (!timeTakenStr.equals("0") && !timeTakenStr.equals("1")) {
                    holder.tvTimeTaken.setText(timeTakenStr + " " + context.getResources().getString(AppResourceIds.string.secondsStr));
                } else {
                    holder.tvTimeTaken.setText(timeTakenStr + " " + context.getResources().getString(AppResourceIds.string.secondStr));
                }

            }

            // Read per position, so rows recycled from other positions still show their own state.
            boolean isExpanded = expandedStates.get(i, false);

            // The prompt text is chosen from the test label and the Hindi language flag. A
            // collapsed row shows a click prompt and an expanded row shows a heading.
            if (testNumber.contains("Mixed")) {
                if (sharedPref.loadHindiLanguage()) {
                    String tvSolutionStr = !isExpanded ? "समाधान को विस्तार से देखने के लिए यहां क्लिक करें" : "समाधान: ";
                    holder.tvSolution.setText(tvSolutionStr);
                } else {
                    String tvSolutionStr = !isExpanded ? "Click here to view solution in details" : "Solution: ";
                    holder.tvSolution.setText(tvSolutionStr);
                }
            } else {
                if (sharedPref.loadHindiLanguage()) {
                    String tvSolutionStr = !isExpanded ? "समाधान को देखने के लिए यहां क्लिक करें" : "समाधान: ";
                    holder.tvSolution.setText(tvSolutionStr);
                } else {
                    String tvSolutionStr = !isExpanded ? "Click here to view solution" : "Solution: ";
                    holder.tvSolution.setText(tvSolutionStr);
                }
            }

            // The solver runs only for an expanded row, and runs again each time that row is
            // bound.
            String solutionStr = isExpanded ? getAnswer() : "";
            holder.solution.setText(solutionStr);

            // The listener captures the position i from this bind and toggles that same key in
            // expandedStates.
            holder.layoutSolution.setOnClickListener(view -> {
                // Either the subscription flag or the in-app purchase flag unlocks the solution.
                if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
                    boolean isExpanded1 = expandedStates.get(i, false);
                    // notifyItemChanged rebinds the row, which updates the prompt text and builds
                    // or clears the solution.
                    expandedStates.put(i, !isExpanded1);
                    notifyItemChanged(i);
                } else {
                    // Non-pro users get a dialog instead, and the row's expanded state does not
                    // change.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getResources().getString(AppResourceIds.string.getProVersionToViewSolutionStr));
                    builder.setMessage(context.getResources().getString(AppResourceIds.string.solutionFacilityIsAvailableStr));

                    builder.setPositiveButton(context.getResources().getString(AppResourceIds.string.getProVersionStr), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Both buttons dismiss the stored dialog only if it is still showing.
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }

                            // Results 0 and 1 open ProAppActivity and any other result opens
                            // SubscriptionActivity.
                            int proScreenChoice = UiHelper.randomIndex(3);
                            if (proScreenChoice == 0 || proScreenChoice == 1) {
                                Intent intent = new Intent(context, ProAppActivity.class);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, SubscriptionActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    });
                    builder.setNeutralButton(context.getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                    });
                    // Kept in the field so the button listeners above can reach the dialog that is
                    // actually shown.
                    alertDialog = builder.create();
                    alertDialog.show();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null cursor counts as an empty list.
        return cursor != null ? cursor.getCount() : 0;
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    public static class SolutionViewHolder extends RecyclerView.ViewHolder {

        TextView tvId, tvQText, tvOp1, tvOp2, tvOp3, tvOp4, tvChosenOp, tvAns, tvTimeTaken, solution, tvSolution;
        LinearLayout layoutOptions;
        ImageView ivHide;
        RelativeLayout layoutSolution;


        public SolutionViewHolder(View itemView) {
            super(itemView);

            tvId = itemView.findViewById(AppResourceIds.id.id);
            layoutOptions = itemView.findViewById(AppResourceIds.id.layoutOptions);
            layoutSolution = itemView.findViewById(AppResourceIds.id.layoutSolution);
            tvQText = itemView.findViewById(AppResourceIds.id.qText);
            tvOp1 = itemView.findViewById(AppResourceIds.id.op1);
            tvOp2 = itemView.findViewById(AppResourceIds.id.op2);
            tvOp3 = itemView.findViewById(AppResourceIds.id.op3);
            tvOp4 = itemView.findViewById(AppResourceIds.id.op4);
            tvChosenOp = itemView.findViewById(AppResourceIds.id.idChosenOp);
            tvAns = itemView.findViewById(AppResourceIds.id.ans);
            tvTimeTaken = itemView.findViewById(AppResourceIds.id.timeTaken);
            ivHide = itemView.findViewById(AppResourceIds.id.ivHide);
            tvSolution = itemView.findViewById(AppResourceIds.id.tvSolution);
            solution = itemView.findViewById(AppResourceIds.id.solution);

        }

    }
}
