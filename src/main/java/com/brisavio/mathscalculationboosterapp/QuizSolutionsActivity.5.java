package com.brisavio.mathscalculationboosterapp;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import base.MessageBar;
import util.SqlTextBuilder;

/**
 * Calculator keypad screen. Each handler vibrates first, then edits the expression in result.
 * Templates use □ as the slot to fill. Exceptions are printed and the text is left as it was.
 */
public class QuizSolutionsActivity extends MessageBar {
    private EditText result, tvResult;
    private Button btnPower;
    private Button btnTwo;

    private TextView tvTop;
    private Button btnPowerOfTen;
    private Button btnRadDeg;
    private Button btnXRY;

    private Button btnCloseBracket;
    private TextView btnCancelCalculator;
    private Button btnClose;

    private Button btnZero;
    private Button btnClear;

    private MaxNativeAdLoader nativeAdLoader;
    private Handler mHandler;


    private void runPercentButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "%";
            updatedString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Two-slot templates go through insertTwoVarFunc. One-slot templates such as abs(□) go through
     * insertSinCosTanString.
     */
    private void runModButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "mod(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runAbsButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "abs(□)";
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runPowerOfTenButtonAction(View v) {
        goVibrate();
        String oldString = result.getText().toString();
        int cursorPos = result.getSelectionStart();
        try {
            String oldString1 = result.getText().toString();
            int cursorPos1 = result.getSelectionStart();
            String leftStr = oldString1.substring(0, cursorPos1);
            String rightStr = oldString1.substring(cursorPos1);
            result.setText(leftStr + "10^(□)" + rightStr);
            // The offset 4 is the length of "10^(", so the cursor lands just before □. With "2+"
            // and the cursor at 2, the text becomes "2+10^(□)" and the cursor moves to 6.
            result.setSelection(cursorPos1 + 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runNcrButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "nCr(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runNprButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "nPr(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runLcmButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "lcm(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runHcfButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "hcf(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runRoundButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "round(□)";
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runNthRootButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "□√□";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Empties the input, the top label and the result field together, so no stale result stays
     * next to a blank expression.
     */
    private void runClearButtonAction(View v) {
        goVibrate();
        try {
            String reset = "";
            result.setText(reset);
            tvTop.setText(reset);
            tvResult.setText(reset);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runD2fButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "D2F(□)";
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runShiftButtonAction(View v) {
        goVibrate();

        try {
            String text3 = tvTop.getText().toString();
            String shift = "shift";
            // The comparison is exact, leading spaces included. Only these two padded strings keep
            // their Rad/Deg label. Any other top text is replaced by "shift" alone.
            if (text3.equals("           Rad")) {
                tvTop.setText(shift + "     Rad");
            } else if (text3.equals("           Deg")) {
                tvTop.setText(shift + "     Deg");
            } else {
                tvTop.setText(shift);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the whole top line, so a Rad/Deg label shown there is dropped.
     */
    private void runHypButtonAction(View v) {
        goVibrate();
        try {
            String text3 = result.getText().toString();
            String hyp = "hyp";
            tvTop.setText(hyp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runSumXiButtonAction(View v) {
        goVibrate();
        try {
            String oldString = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            // If getSelectionStart is -1 (no selection) or beyond the text, substring throws. The
            // catch then leaves the field unchanged.
            String leftStr = oldString.substring(0, cursorPos);
            String rightStr = oldString.substring(cursorPos);
            String finalString = leftStr + "₁ⁿ∑xᵢ(□)" + rightStr;
            result.setText(finalString);
            // "₁ⁿ∑xᵢ(" is 6 chars, so the cursor lands on the □ slot. Inserting into "5*" at 2
            // gives a cursor at 8.
            result.setSelection(cursorPos + 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runSumXiSquaredButtonAction(View v) {
        goVibrate();
        try {
            String oldString = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String leftStr = oldString.substring(0, cursorPos);
            String rightStr = oldString.substring(cursorPos);
            String finalString = leftStr + "₁ⁿ∑xᵢ²(□)" + rightStr;
            result.setText(finalString);
            // The ² makes the prefix 7 chars long. The cubed variant below uses the same offset
            // for the same reason.
            result.setSelection(cursorPos + 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runSumXiCubedButtonAction(View v) {
        goVibrate();
        try {
            String oldString = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String leftStr = oldString.substring(0, cursorPos);
            String rightStr = oldString.substring(cursorPos);
            String finalString = leftStr + "₁ⁿ∑xᵢ³(□)" + rightStr;
            result.setText(finalString);
            result.setSelection(cursorPos + 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runHypotButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "hypot(□,□)";
            insertTwoVarFunc(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void runFactorialButtonAction(View v) {
        goVibrate();
        try {
            String text1 = result.getText().toString();
            String oldString = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String leftStr = oldString.substring(0, cursorPos);
            String rightStr = oldString.substring(cursorPos);
            String finalString = leftStr + "!(□)" + rightStr;
            result.setText(finalString);
            // The offset 2 skips "!(" and leaves the cursor before □.
            result.setSelection(cursorPos + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Moves the cursor one token to the left, skipping whole function prefixes.
    private void runCursorLeftButtonAction(View v) {
        goVibrate();
        try {
            int cursorPos = result.getSelectionStart();
            int length = result.getText().toString().length();
            String getCurrentQuery = result.getText().toString();
            // Does nothing when the cursor is already at 0 or the field is empty.
            if (cursorPos != 0 && length != 0) {
                // String.startsWith returns false for a negative offset, so a prefix longer than
                // the text before the cursor is skipped without throwing. A prefix matches only if
                // it ends exactly at the cursor: "2+sin(" with the cursor at 6 jumps to 2.
                if (getCurrentQuery.startsWith("sin(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("sin^-1(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("sinh(", cursorPos - 5)) {
                    result.setSelection(cursorPos - 5);
                } else if (getCurrentQuery.startsWith("cos(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("cos^-1(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("cosh(", cursorPos - 5)) {
                    result.setSelection(cursorPos - 5);
                } else if (getCurrentQuery.startsWith("tan(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("tan^-1(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("tanh(", cursorPos - 5)) {
                    result.setSelection(cursorPos - 5);
                } else if (getCurrentQuery.startsWith("10^(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith(")\u207B\u00B9", cursorPos - 3)) {
                    result.setSelection(cursorPos - 3);
                } else if (getCurrentQuery.startsWith("ln(", cursorPos - 3)) {
                    result.setSelection(cursorPos - 3);
                } else if (getCurrentQuery.startsWith("log\u2081\u2080(", cursorPos - 6)) {
                    result.setSelection(cursorPos - 6);
                } else if (getCurrentQuery.startsWith("\u221A(", cursorPos - 2)) {
                    result.setSelection(cursorPos - 2);
                } else if (getCurrentQuery.startsWith("cbrt(", cursorPos - 5)) {
                    result.setSelection(cursorPos - 5);
                } else if (getCurrentQuery.startsWith("hypot(", cursorPos - 6)) {
                    result.setSelection(cursorPos - 6);
                } else if (getCurrentQuery.startsWith("mod(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("D2B(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("D2F(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("nCr(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("nPr(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("lcm(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("hcf(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("round(", cursorPos - 6)) {
                    result.setSelection(cursorPos - 6);
                } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ(", cursorPos - 6)) {
                    result.setSelection(cursorPos - 6);
                } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ²(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ³(", cursorPos - 7)) {
                    result.setSelection(cursorPos - 7);
                } else if (getCurrentQuery.startsWith("abs(", cursorPos - 4)) {
                    result.setSelection(cursorPos - 4);
                } else if (getCurrentQuery.startsWith("e^", cursorPos - 2)) {
                    result.setSelection(cursorPos - 2);
                } else if (getCurrentQuery.startsWith("!(", cursorPos - 2)) {
                    result.setSelection(cursorPos - 2);
                } else {
                    // No known prefix ends here, so the cursor steps back one character.
                    result.setSelection(cursorPos - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Moves the cursor one token to the right, skipping whole function prefixes; wraps to the start at the end.
    private void runCursorRightButtonAction(View v) {
        goVibrate();
        int cursorPos = result.getSelectionStart();
        int length = result.getText().toString().length();
        String getCurrentQuery = result.getText().toString();
        // An empty field leaves the cursor where it is.
        if (length != 0) {
            // Only moves right while there is text after the cursor. At the end it wraps to
            // position 0.
            if (cursorPos < length) {
                try {
                    // Here a prefix must start at the cursor: "sin(2)" with the cursor at 0 jumps
                    // to 4, past "sin(".
                    if (getCurrentQuery.startsWith("sin(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("sin^-1(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("sinh(", cursorPos)) {
                        result.setSelection(cursorPos + 5);
                    } else if (getCurrentQuery.startsWith("cos(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("cos^-1(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("cosh(", cursorPos)) {
                        result.setSelection(cursorPos + 5);
                    } else if (getCurrentQuery.startsWith("tan(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("tan^-1(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("tanh(", cursorPos)) {
                        result.setSelection(cursorPos + 5);
                    } else if (getCurrentQuery.startsWith("10^(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith(")\u207B\u00B9", cursorPos)) {
                        result.setSelection(cursorPos + 3);
                    } else if (getCurrentQuery.startsWith("ln(", cursorPos)) {
                        result.setSelection(cursorPos + 3);
                    } else if (getCurrentQuery.startsWith("log\u2081\u2080(", cursorPos)) {
                        result.setSelection(cursorPos + 6);
                    } else if (getCurrentQuery.startsWith("\u221A(", cursorPos)) {
                        result.setSelection(cursorPos + 2);
                    } else if (getCurrentQuery.startsWith("cbrt(", cursorPos)) {
                        result.setSelection(cursorPos + 5);
                    } else if (getCurrentQuery.startsWith("hypot(", cursorPos)) {
                        result.setSelection(cursorPos + 6);
                    } else if (getCurrentQuery.startsWith("mod(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("D2B(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("D2F(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("nCr(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("nPr(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("lcm(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("hcf(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("round(", cursorPos)) {
                        result.setSelection(cursorPos + 6);
                    } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ(", cursorPos)) {
                        result.setSelection(cursorPos + 6);
                    } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ²(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("₁ⁿ∑xᵢ³(", cursorPos)) {
                        result.setSelection(cursorPos + 7);
                    } else if (getCurrentQuery.startsWith("abs(", cursorPos)) {
                        result.setSelection(cursorPos + 4);
                    } else if (getCurrentQuery.startsWith("e^", cursorPos)) {
                        result.setSelection(cursorPos + 2);
                    } else if (getCurrentQuery.startsWith("!(", cursorPos)) {
                        result.setSelection(cursorPos + 2);
                    } else {
                        // No known prefix starts here, so the cursor steps forward one character.
                        result.setSelection(cursorPos + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                result.setSelection(0);
            }
        }
    }


    private void runLnButtonAction(View v) {
        String textVal = result.getText().toString();
        goVibrate();
        try {
            String bindString = "ln(□)";
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void runLog10ButtonAction(View v) {
        goVibrate();
        try {
            String bindString = "log\u2081\u2080(□)";
            insertSinCosTanString(bindString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Loads one small native ad into the ad container. A failed load is retried at most once.
     */
    private void loadMaxNativeAd() {
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.math_speed_app_max_native_small_id), this);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd maxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.

                if (QuizSolutionsActivity.getNativeAd(QuizSolutionsActivity.this) != null) {
                    // The previous ad is destroyed before the new one is stored, so only one
                    // loaded ad is held at a time.
                    QuizSolutionsActivity.getNativeAdLoader(QuizSolutionsActivity.this)
                            .destroy(QuizSolutionsActivity.getNativeAd(QuizSolutionsActivity.this));
                }

                // Save ad for cleanup.
                QuizSolutionsActivity.setNativeAd(QuizSolutionsActivity.this, maxAd);

                // Add ad view to view.
                QuizSolutionsActivity.getMaxNativeAdContainer(QuizSolutionsActivity.this).removeAllViews();
                QuizSolutionsActivity.getMaxNativeAdContainer(QuizSolutionsActivity.this).addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Retry once after a short delay.
                if (!QuizSolutionsActivity.isAdReloaded(QuizSolutionsActivity.this)) {
                    // Handler() binds to the looper of the calling thread. A new handler replaces
                    // mHandler for the retry.
                    QuizSolutionsActivity.setMHandler(QuizSolutionsActivity.this, new Handler());
                    QuizSolutionsActivity.getMHandler(QuizSolutionsActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QuizSolutionsActivity.invokeLoadMaxNativeAd(QuizSolutionsActivity.this);
                            QuizSolutionsActivity.markAdReloaded(QuizSolutionsActivity.this);
                        }
                    }, 1000);

                }
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });

        // The first load is posted 100 ms later instead of running inline.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The container is hidden before loading. It stays GONE unless other code shows it
                // after onNativeAdLoaded.
                QuizSolutionsActivity.getMaxNativeAdContainer(QuizSolutionsActivity.this).setVisibility(View.GONE);
                QuizSolutionsActivity.getNativeAdLoader(QuizSolutionsActivity.this).loadAd();
            }
        }, 100);
    }


    /**
     * These static methods pass straight through to an instance, giving other classes access to
     * its private handlers and fields.
     */
    public static void runPrimaryButtonAction(QuizSolutionsActivity activity, View v) {
        activity.runPrimaryButtonAction(v);
    }


    public static TextView getBtnCancelCalculator(QuizSolutionsActivity activity) {
        return activity.btnCancelCalculator;
    }


    public static Button getBtnTwo(QuizSolutionsActivity activity) {
        return activity.btnTwo;
    }


    public static void setBtnPower(QuizSolutionsActivity activity, Button btnPower) {
        activity.btnPower = btnPower;
    }


    /**
     * Builds a menu label with an icon before the title. For "Share" the text is "  Share": the
     * icon covers index 0 and the second space separates it from the title.
     */
    private CharSequence menuIconWithText(Drawable r, String title) {
        // ImageSpan draws with the drawable's bounds, so they are set to the intrinsic size first.
        // Without this the icon can draw with zero size.
        r.setBounds(0, 0, r.getIntrinsicWidth(), r.getIntrinsicHeight());
        SpannableString sb = new SpannableString(SqlTextBuilder.concat("  ", title));
        ImageSpan imageSpan = new ImageSpan(r, ImageSpan.ALIGN_BOTTOM);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span outside the icon.
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }


    public static void runLnButtonAction(QuizSolutionsActivity activity, View v) {
        activity.runLnButtonAction(v);
    }


    public static Button getBtnClear(QuizSolutionsActivity activity) {
        return activity.btnClear;
    }


    public static Button getBtnXRY(QuizSolutionsActivity activity) {
        return activity.btnXRY;
    }


    public static void setBtnPowerOfTen(QuizSolutionsActivity activity, Button btnPowerOfTen) {
        activity.btnPowerOfTen = btnPowerOfTen;
    }


    public static void runFactorialButtonAction(QuizSolutionsActivity activity, View v) {
        activity.runFactorialButtonAction(v);
    }


    public static Button getBtnClose(QuizSolutionsActivity activity) {
        return activity.btnClose;
    }


    public static Button getBtnZero(QuizSolutionsActivity activity) {
        return activity.btnZero;
    }


    public static void setBtnRadDeg(QuizSolutionsActivity activity, Button btnRadDeg) {
        activity.btnRadDeg = btnRadDeg;
    }


    public static void runHcfButtonAction(QuizSolutionsActivity activity, View v) {
        activity.runHcfButtonAction(v);
    }


    public static Button getBtnCloseBracket(QuizSolutionsActivity activity) {
        return activity.btnCloseBracket;
    }
}
