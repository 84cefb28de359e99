package com.brisavio.mathscalculationboosterapp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import i.l_2;
import java.util.Random;

/**
 * Every handler edits the expression in result at its cursor. Function tokens are inserted with □
 * placeholders, and the cursor handlers step over a whole token at once. The token strings and
 * lengths in handleClick6 and handleClick7 must match each other. A token listed in only one of
 * them moves one character at a time in the other direction.
 */
public class CalculatorActivity extends l_2 {

    private EditText tvResult;
    private EditText result;
    private TextView tvTop;

    private void handleClick5(View view) {
        goVibrate();

        try {
            // All three fields are cleared, including the mode and shift label in tvTop.
            result.setText("");
            tvTop.setText("");
            tvResult.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Moves the cursor left, jumping over a whole function token when one ends at the cursor.
    private void handleClick6(View view) {
        goVibrate();

        try {
            int cursorLB = result.getSelectionStart();
            int lengthLB = result.getText().length();
            String text = result.getText().toString();

            // At cursor 0 nothing moves. Unlike the right move, the left move does not wrap to the
            // end.
            if (cursorLB != 0 && lengthLB != 0) {
                // String.startsWith returns false for a negative offset, so near the start of the
                // text these checks fail instead of throwing. With "sin(" ending at cursor 6 in
                // "2+sin(", the cursor goes to 2.
                if (text.startsWith("sin(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("sin^-1(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("sinh(", cursorLB - 5)) {
                    result.setSelection(cursorLB - 5);
                } else if (text.startsWith("cos(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("cos^-1(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("cosh(", cursorLB - 5)) {
                    result.setSelection(cursorLB - 5);
                } else if (text.startsWith("tan(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("tan^-1(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("tanh(", cursorLB - 5)) {
                    result.setSelection(cursorLB - 5);
                } else if (text.startsWith("10^(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith(")⁻¹", cursorLB - 3)) {
                    result.setSelection(cursorLB - 3);
                } else if (text.startsWith("ln(", cursorLB - 3)) {
                    result.setSelection(cursorLB - 3);
                } else if (text.startsWith("log₁₀(", cursorLB - 6)) {
                    result.setSelection(cursorLB - 6);
                } else if (text.startsWith("√(", cursorLB - 2)) {
                    result.setSelection(cursorLB - 2);
                } else if (text.startsWith("cbrt(", cursorLB - 5)) {
                    result.setSelection(cursorLB - 5);
                } else if (text.startsWith("hypot(", cursorLB - 6)) {
                    result.setSelection(cursorLB - 6);
                } else if (text.startsWith("mod(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("D2B(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("D2F(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("nCr(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("nPr(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("lcm(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("hcf(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("round(", cursorLB - 6)) {
                    result.setSelection(cursorLB - 6);
                } else if (text.startsWith("₁ⁿ∑xᵢ(", cursorLB - 6)) {
                    result.setSelection(cursorLB - 6);
                } else if (text.startsWith("₁ⁿ∑xᵢ²(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("₁ⁿ∑xᵢ³(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("abs(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("e^", cursorLB - 2)) {
                    result.setSelection(cursorLB - 2);
                } else if (text.startsWith("!(", cursorLB - 2)) {
                    result.setSelection(cursorLB - 2);
                } else {
                    // Anything not ending in a listed token, including "□" and "□√□", moves back
                    // one character.
                    result.setSelection(cursorLB - 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Moves the cursor right, jumping over a whole function token; wraps to the start at the end.
    private void handleClick7(View view) {
        goVibrate();

        int cursorRB = result.getSelectionStart();
        int lengthRB = result.getText().length();
        String textRB = result.getText().toString();

        if (lengthRB != 0) {
            // The lengths count UTF-16 chars, so "log₁₀(" and "₁ⁿ∑xᵢ(" are 6 each and "√(" is 2.
            // These counts stay right only while every symbol is a single char.
            if (cursorRB < lengthRB) {
                try {
                    if (textRB.startsWith("sin(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("sin^-1(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("sinh(", cursorRB)) {
                        result.setSelection(cursorRB + 5);
                    } else if (textRB.startsWith("cos(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("cos^-1(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("cosh(", cursorRB)) {
                        result.setSelection(cursorRB + 5);
                    } else if (textRB.startsWith("tan(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("tan^-1(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("tanh(", cursorRB)) {
                        result.setSelection(cursorRB + 5);
                    } else if (textRB.startsWith("10^(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith(")⁻¹", cursorRB)) {
                        result.setSelection(cursorRB + 3);
                    } else if (textRB.startsWith("ln(", cursorRB)) {
                        result.setSelection(cursorRB + 3);
                    } else if (textRB.startsWith("log₁₀(", cursorRB)) {
                        result.setSelection(cursorRB + 6);
                    } else if (textRB.startsWith("√(", cursorRB)) {
                        result.setSelection(cursorRB + 2);
                    } else if (textRB.startsWith("cbrt(", cursorRB)) {
                        result.setSelection(cursorRB + 5);
                    } else if (textRB.startsWith("hypot(", cursorRB)) {
                        result.setSelection(cursorRB + 6);
                    } else if (textRB.startsWith("mod(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("D2B(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("D2F(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("nCr(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("nPr(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("lcm(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("hcf(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("round(", cursorRB)) {
                        result.setSelection(cursorRB + 6);
                    } else if (textRB.startsWith("₁ⁿ∑xᵢ(", cursorRB)) {
                        result.setSelection(cursorRB + 6);
                    } else if (textRB.startsWith("₁ⁿ∑xᵢ²(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("₁ⁿ∑xᵢ³(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("abs(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("e^", cursorRB)) {
                        result.setSelection(cursorRB + 2);
                    } else if (textRB.startsWith("!(", cursorRB)) {
                        result.setSelection(cursorRB + 2);
                    } else {
                        // Digits, operators, "□" and the closing ")" of a function step forward
                        // one character.
                        result.setSelection(cursorRB + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With the cursor at the end, a right move wraps to position 0.
                result.setSelection(0);
            }
        }
    }


    private void handleClick8(View view) {
        String text = result.getText().toString();
        goVibrate();

        try {
            insertSinCosTanString("ln(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClick9(View view) {
        goVibrate();
        try {
            insertSinCosTanString("log₁₀(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClick40(View view) {
        goVibrate();
        try {
            updatedString("%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickm(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("mod(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickn(View view) {
        goVibrate();
        try {
            insertSinCosTanString("abs(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickno(View view) {
        goVibrate();
        result.getText().toString();
        result.getSelectionStart();

        try {
            String text = result.getText().toString();
            // If the field reports no cursor, getSelectionStart returns -1 and substring throws.
            // The catch swallows it, so the tap only vibrates.
            int cursorX = result.getSelectionStart();
            // The cursor lands just after "10^(", in front of the placeholder. For "2+" with the
            // cursor at 2, this gives "2+10^(□)" with the cursor at 6.
            String newText = text.substring(0, cursorX) + "10^(□)" + text.substring(cursorX);

            result.setText(newText);
            result.setSelection(cursorX + 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickc(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("nCr(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickp(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("nPr(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleLcm(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("lcm(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleHcf(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("hcf(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRound(View view) {
        goVibrate();
        try {
            insertSinCosTanString("round(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickK(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("□√□");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickL(View view) {
        goVibrate();
        try {
            insertSinCosTanString("D2F(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleClickH1(View view) {
        goVibrate();
        try {
            // The label must match this exact padding for the Rad/Deg mode to survive into the
            // shift label. Any other text, including "hyp", is replaced by plain "shift".
            if (tvTop.getText().toString().equals("           Rad")) {
                tvTop.setText("shift     Rad");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                tvTop.setText("shift     Deg");
            } else {
                tvTop.setText("shift");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleClickR(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            // This overwrites the whole top label, so any shift or Rad/Deg text shown there is
            // lost.
            tvTop.setText("hyp");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickS(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            int cursorX = result.getSelectionStart();
            String newText = text.substring(0, cursorX) + "₁ⁿ∑xᵢ(□)" + text.substring(cursorX);

            result.setText(newText);
            // An offset of 6 is the length of "₁ⁿ∑xᵢ(", which leaves the cursor on the
            // placeholder.
            result.setSelection(cursorX + 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickT(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            int cursorX = result.getSelectionStart();
            String newText = text.substring(0, cursorX) + "₁ⁿ∑xᵢ²(□)" + text.substring(cursorX);

            result.setText(newText);
            // An offset of 7 covers "₁ⁿ∑xᵢ²(" because the superscript is one char. The same holds
            // for "₁ⁿ∑xᵢ³(" in handleClickU.
            result.setSelection(cursorX + 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickU(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            int cursorX = result.getSelectionStart();
            String newText = text.substring(0, cursorX) + "₁ⁿ∑xᵢ³(□)" + text.substring(cursorX);

            result.setText(newText);
            result.setSelection(cursorX + 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleClickV(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("hypot(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleClickW(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            String text2 = result.getText().toString();
            int cursorX = result.getSelectionStart();
            String newText = text.substring(0, cursorX) + "!(□)" + text.substring(cursorX);

            result.setText(newText);
            // An offset of 2 puts the cursor after "!(" and before "□".
            result.setSelection(cursorX + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds a menu title with the icon drawn in front of the text.
    private CharSequence menuIconWithText(Drawable drawable, String title) {
        // ImageSpan draws using the drawable's bounds, so without this the icon has zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The first of the two leading spaces is replaced by the icon, and the second separates
        // the icon from the title.
        SpannableString spannable = new SpannableString("  " + title);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and 0 is ImageSpan.ALIGN_BOTTOM. The span covers
        // only index 0.
        spannable.setSpan(new ImageSpan(drawable, 0), 0, 1, 33);
        return spannable;
    }

    private int setRandomColor() {
        Random random = new Random();
        // Alpha is fixed at 255, so the colour is always opaque. Each channel is drawn from 0 to
        // 255 inclusive.
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    private void updatedString(String sym) {
        String text = result.getText().toString();
        int cursorX = result.getSelectionStart();
        // The substring calls sit outside this method's try, so a bad cursor throws to the caller.
        String newText = text.substring(0, cursorX) + sym + text.substring(cursorX);

        try {
            result.setText(newText);
            // The cursor moves past the inserted symbol. For "12" with the cursor at 1, inserting
            // "%" gives "1%2" with the cursor at 2.
            result.setSelection(cursorX + sym.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
