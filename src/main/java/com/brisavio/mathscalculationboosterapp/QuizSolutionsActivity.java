package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import i.l_2;
import util.StringUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class QuizSolutionsActivity extends l_2 {

    private RecyclerView quizSolutionsListView;
    private DatabaseHelper dbHelper;
    private SolutionAdapter adapter;
    private String strQuizSet = null;
    private String strQuizSetName = null;
    private String strQuizTable = "";
    private String quizTypeStr = null;
    private MaxAdView maxBannerAdview;
    private FrameLayout fbBannerAdContainer;
    private int maxRetryAttempt;
    MaxInterstitialAd maxInterstitialAd;
    private boolean isAdReloaded = false;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    private FrameLayout maxNativeAdContainer;
    private DecimalFormat df = new DecimalFormat("#.##");
    private SharedPref sharedPref;
    private TextView tvTop;

    // Calculator Variable
    private Button btnShift, btnSin, btnCos, btnTan, btnHyp, btnPlusMinus, btnDivision, btnMultiplication, btnMinus, btnPlus,
            btnPercent, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, btnDot,
            btnPi, btnPower, btnExponent, btnRoot, btnSquare, btnCube, btnXRY, btnD2B, btnMod, btnPowerOfTen, btnFraction,
            btnRadDeg, btnLn, btnLog, btnAbs, btnClose, btnOpenBracket, btnCloseBracket, btnRound, btnFact, btnNCR, btnNPR,
            btnLCM, btnCubeRoot, btnHypot, btnSquareSummation, btnCubeSummation, btnSummation, btnHCF, btnComma;
    private ImageButton btnDel; // For deleting the single character from the text view
    private Button btnClear, ibCalculator; // For clearing the whole text in the text view
    private EditText result, tvResult;
    private TextView tvSetNumber, btnCancelCalculator, btnLeftMove, btnRightMove;
    private Dialog clDialog;

    // Handlers
    private Handler mHandler;
    private Handler mHandler1;
    private Handler mHandler2;
    private Handler mHandler3;

    private SimpleDateFormat simpleDateFormat;
    private Calendar calendar;
    private Vibrator myVibrator;
    private AlertDialog networkAlertDialog;
    private i.j alertDialog;
    private int counter;
    private int mLen=0;
    private boolean isActivityFinishing = false;


    /**
     * Replaces the character just before the cursor with a box and leaves the cursor in front of
     * the box. The cursor must be past the first character, or the substring call throws.
     */
    private void addHBxInTwoVar() {
        String tmp = result.getText().toString();
        int pos = result.getSelectionStart();
        String tmp1 = tmp.substring(0, pos - 1);
        String tmp2 = tmp.substring(pos, tmp.length());
        result.setText(tmp1 + "□" + tmp2);
        result.setSelection(pos - 1);
    }

    // Counts the digits and points in the text from the given position to the end
    private int findDigitsAfterPoint(int pos) {
        String tmp = result.getText().toString().substring(pos);
        int count = 0;
        // Digits and points are counted anywhere in the rest of the text, not just in one number,
        // so "3.5+12" counted from 0 gives 5.
        for (int i = 0; i < tmp.length(); i++) {
            if (tmp.charAt(i) == '.' || Character.isDigit(tmp.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    // Counts the leading digits of the number that starts at the given position
    private int findDigitsInNextStr(int pos) {
        String tmp = result.getText().toString();
        boolean hasPoint = tmp.substring(pos).contains(".");
        int count = 0;
        if (hasPoint) {
            int pointPos = tmp.indexOf('.', pos);
            // Only the first point at or after pos is removed, so a number such as "3.25" reads as
            // one run of digits.
            String tmp1 = StringUtil.concat(tmp.substring(pos, pointPos), tmp.substring(pointPos + 1));
            if (tmp1.length() != 0) {
                int digitCount = 0;
                for (; count < tmp1.length() && Character.isDigit(tmp1.charAt(count)); count++) {
                    digitCount++;
                }
                // The extra 1 counts the removed point, so "3.25+1" from 0 gives 4, the length of
                // "3.25".
                count = digitCount + 1;
            }
        } else {
            String tmp1 = tmp.substring(pos);
            if (tmp1.length() != 0) {
                int digitCount = 0;
                for (; count < tmp1.length() && Character.isDigit(tmp1.charAt(count)); count++) {
                    digitCount++;
                }
                count = digitCount;
            }
        }
        return count;
    }


    // Converts a decimal number to a fraction string, e.g. 5.235 -> 1047/200
    public static String d2F(final double dec) {
        // floor keeps the fraction part in [0, 1) even for negatives. For -1.5 the integer part is
        // -2 and the fraction is 0.5.
        final double intPart = Math.floor(dec);
        final double fraction = dec - intPart;
        // Scaling by 10^9 keeps nine decimal places. Anything finer is rounded away.
        final long mult      = 1_000_000_000L;
        final long num       = Math.round(fraction * mult);
        final long gcd       = gcd(num, mult);
        final long a         = num / gcd;
        final long b         = mult / gcd;
        // Folds the integer part into an improper numerator. For -1.5 this is -2*2 + 1, which
        // gives "-3/2".
        final long aOfB      = (long)(intPart * b);
        final long aOfBeq    = aOfB + a;
        return aOfBeq + "/" + b;
    }
}
