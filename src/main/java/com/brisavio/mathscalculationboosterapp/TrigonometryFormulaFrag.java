/*
 * Fills a fragment's formula sheet: it inflates a layout, looks up 58 text views and gives each
 * one a string resource parsed as HTML, so markup in the strings shows as styled text. The first
 * ten views take strings such as trigonometryIntro and rangeOfFunctions. The other 48 take one
 * string per function for each of eight angle forms (90, 180, 270 and 360, each with minus and
 * plus theta), grouped by function in the order sin, cos, sec, cosec, tan, cot. Below Android N
 * the views are filled through a chain of UiHelper.setHtmlTextForTrig calls; from N on each view
 * is set directly with Html.FROM_HTML_MODE_LEGACY. Nothing is kept in fields, so all of the work
 * happens inside onCreateView.
 */
package com.brisavio.mathscalculationboosterapp;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Needs no arguments or saved state: onCreateView reads nothing from the Bundle and builds the
 * same content every time it runs, including after a configuration change.
 */
public class TrigonometryFormulaFrag extends Fragment {

    /**
     * Returns the inflated view unattached, because attachToRoot is false; the fragment manager
     * then attaches it to container. getResources() does not throw here because the fragment is
     * attached to its host by the time onCreateView runs, and the strings resolve with that host's
     * current configuration.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_trigonometry_formula, container, false);
        // Every lookup below must match an id in fragment_trigonometry_formula. A missing id gives
        // null and the later setText throws NullPointerException, so renaming a view id means
        // updating both the layout and this list.
        TextView trigonometryIntro = view.findViewById(R.id.trigonometryIntro);
        TextView sinThetaIntoCosecTheta = view.findViewById(R.id.sinThetaIntoCosecTheta);
        TextView cosThetaIntoSecTheta = view.findViewById(R.id.cosThetaIntoSecTheta);
        TextView tanThetaIntoCotTheta = view.findViewById(R.id.tanThetaIntoCotTheta);
        TextView tanThetaInTermsOfSinAndCos = view.findViewById(R.id.tanThetaInTermsOfSinAndCos);
        TextView cotThetaInTermsOfSinAndCos = view.findViewById(R.id.cotThetaInTermsOfSinAndCos);
        TextView sinSquarePlusCosSquareTheta = view.findViewById(R.id.sinSquarePlusCosSquareTheta);
        TextView onePlusTanSquare = view.findViewById(R.id.onePlusTanSquare);
        TextView onePlusCotSquare = view.findViewById(R.id.onePlusCotSquare);
        TextView rangeOfFunctions = view.findViewById(R.id.rangeOfFunctions);

        // The next 48 views follow one pattern: function, then angle, then Minus or Plus. The view
        // ids spell minus as PMinus while the matching string names drop the P; for example, view
        // sin90PMinusTheta shows R.string.sin90MinusTheta.
        TextView sin90PMinusTheta = view.findViewById(R.id.sin90PMinusTheta);
        TextView sin90PlusTheta= view.findViewById(R.id.sin90PlusTheta);
        TextView sin180PMinusTheta = view.findViewById(R.id.sin180PMinusTheta);
        TextView sin180PlusTheta = view.findViewById(R.id.sin180PlusTheta);
        TextView sin270PMinusTheta = view.findViewById(R.id.sin270PMinusTheta);
        TextView sin270PlusTheta = view.findViewById(R.id.sin270PlusTheta);
        TextView sin360MinusTheta = view.findViewById(R.id.sin360MinusTheta);
        TextView sin360PlusTheta = view.findViewById(R.id.sin360PlusTheta);
        // Each function block keeps the order 90 minus, 90 plus, 180 minus, 180 plus, 270 minus,
        // 270 plus, 360 minus, 360 plus. Both branches below rely on that same pairing, so a view
        // added here needs a matching entry in each branch.
        TextView cos90PMinusTheta = view.findViewById(R.id.cos90PMinusTheta);
        TextView cos90PlusTheta= view.findViewById(R.id.cos90PlusTheta);
        TextView cos180PMinusTheta = view.findViewById(R.id.cos180PMinusTheta);
        TextView cos180PlusTheta = view.findViewById(R.id.cos180PlusTheta);
        TextView cos270PMinusTheta = view.findViewById(R.id.cos270PMinusTheta);
        TextView cos270PlusTheta = view.findViewById(R.id.cos270PlusTheta);
        TextView cos360MinusTheta = view.findViewById(R.id.cos360MinusTheta);
        TextView cos360PlusTheta = view.findViewById(R.id.cos360PlusTheta);
        TextView sec90PMinusTheta = view.findViewById(R.id.sec90PMinusTheta);
        TextView sec90PlusTheta= view.findViewById(R.id.sec90PlusTheta);
        TextView sec180PMinusTheta = view.findViewById(R.id.sec180PMinusTheta);
        TextView sec180PlusTheta = view.findViewById(R.id.sec180PlusTheta);
        TextView sec270PMinusTheta = view.findViewById(R.id.sec270PMinusTheta);
        TextView sec270PlusTheta = view.findViewById(R.id.sec270PlusTheta);
        TextView sec360MinusTheta = view.findViewById(R.id.sec360MinusTheta);
        TextView sec360PlusTheta = view.findViewById(R.id.sec360PlusTheta);
        TextView cosec90PMinusTheta = view.findViewById(R.id.cosec90PMinusTheta);
        TextView cosec90PlusTheta = view.findViewById(R.id.cosec90PlusTheta);
        TextView cosec180PMinusTheta = view.findViewById(R.id.cosec180PMinusTheta);
        TextView cosec180PlusTheta = view.findViewById(R.id.cosec180PlusTheta);
        TextView cosec270PMinusTheta = view.findViewById(R.id.cosec270PMinusTheta);
        TextView cosec270PlusTheta = view.findViewById(R.id.cosec270PlusTheta);
        TextView cosec360MinusTheta = view.findViewById(R.id.cosec360MinusTheta);
        TextView cosec360PlusTheta = view.findViewById(R.id.cosec360PlusTheta);
        // tan and cot come after sec and cosec here and in both branches. Keeping one order across
        // all three lists makes a missing or swapped pair easy to spot.
        TextView tan90PMinusTheta = view.findViewById(R.id.tan90PMinusTheta);
        TextView tan90PlusTheta = view.findViewById(R.id.tan90PlusTheta);
        TextView tan180PMinusTheta = view.findViewById(R.id.tan180PMinusTheta);
        TextView tan180PlusTheta = view.findViewById(R.id.tan180PlusTheta);
        TextView tan270PMinusTheta = view.findViewById(R.id.tan270PMinusTheta);
        TextView tan270PlusTheta = view.findViewById(R.id.tan270PlusTheta);
        TextView tan360MinusTheta = view.findViewById(R.id.tan360MinusTheta);
        TextView tan360PlusTheta = view.findViewById(R.id.tan360PlusTheta);
        TextView cot90PMinusTheta = view.findViewById(R.id.cot90PMinusTheta);
        TextView cot90PlusTheta = view.findViewById(R.id.cot90PlusTheta);
        TextView cot180PMinusTheta = view.findViewById(R.id.cot180PMinusTheta);
        TextView cot180PlusTheta = view.findViewById(R.id.cot180PlusTheta);
        TextView cot270PMinusTheta = view.findViewById(R.id.cot270PMinusTheta);
        TextView cot270PlusTheta = view.findViewById(R.id.cot270PlusTheta);
        TextView cot360MinusTheta = view.findViewById(R.id.cot360MinusTheta);
        // cot360PlusTheta is last here and in both branches. Below N it is the one view not passed
        // to the helper; its text comes from the result of the outermost helper call.
        TextView cot360PlusTheta = view.findViewById(R.id.cot360PlusTheta);

        // Html.fromHtml(String, int) with a mode flag exists only from API 24 (N), so older
        // devices take a separate path. There the nested calls run innermost first: the call given
        // getResources() handles trigonometryIntro, and each outer call receives the previous
        // result and handles the next string and view pair. After 57 calls, getString on the value
        // returned by the last call supplies the text for cot360PlusTheta, which the outermost
        // setText sets through the one-argument Html.fromHtml. Adding a view on this path means
        // wrapping the chain in one more call with its string id and view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Each call fills one view and hands back the resources for the next one
            cot360PlusTheta.setText(Html.fromHtml(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(getResources(),
                    R.string.trigonometryIntro, trigonometryIntro, this), R.string.sinThetaIntoCosecTheta, sinThetaIntoCosecTheta, this),
                    R.string.cosThetaIntoSecTheta, cosThetaIntoSecTheta, this), R.string.tanThetaIntoCotTheta, tanThetaIntoCotTheta, this),
                    R.string.tanThetaInTermsOfSinAndCos, tanThetaInTermsOfSinAndCos, this), R.string.cotThetaInTermsOfSinAndCos, cotThetaInTermsOfSinAndCos, this),
                    R.string.sinSquarePlusCosSquare, sinSquarePlusCosSquareTheta, this), R.string.onePlusTanSquareTheta, onePlusTanSquare, this),
                    R.string.onePlusCotSquareTheta, onePlusCotSquare, this), R.string.rangeOfFunctions, rangeOfFunctions, this),
                    R.string.sin90MinusTheta, sin90PMinusTheta, this), R.string.sin90PlusTheta, sin90PlusTheta, this),
                    R.string.sin180MinusTheta, sin180PMinusTheta, this), R.string.sin180PlusTheta, sin180PlusTheta, this),
                    R.string.sin270MinusTheta, sin270PMinusTheta, this), R.string.sin270PlusTheta, sin270PlusTheta, this),
                    R.string.sin360MinusTheta, sin360MinusTheta, this), R.string.sin360PlusTheta, sin360PlusTheta, this),
                    R.string.cos90MinusTheta, cos90PMinusTheta, this), R.string.cos90PlusTheta, cos90PlusTheta, this),
                    R.string.cos180MinusTheta, cos180PMinusTheta, this), R.string.cos180PlusTheta, cos180PlusTheta, this),
                    R.string.cos270MinusTheta, cos270PMinusTheta, this), R.string.cos270PlusTheta, cos270PlusTheta, this),
                    R.string.cos360MinusTheta, cos360MinusTheta, this), R.string.cos360PlusTheta, cos360PlusTheta, this),
                    R.string.sec90MinusTheta, sec90PMinusTheta, this), R.string.sec90PlusTheta, sec90PlusTheta, this),
                    R.string.sec180MinusTheta, sec180PMinusTheta, this), R.string.sec180PlusTheta, sec180PlusTheta, this),
                    R.string.sec270MinusTheta, sec270PMinusTheta, this), R.string.sec270PlusTheta, sec270PlusTheta, this),
                    R.string.sec360MinusTheta, sec360MinusTheta, this), R.string.sec360PlusTheta, sec360PlusTheta, this),
                    R.string.cosec90MinusTheta, cosec90PMinusTheta, this), R.string.cosec90PlusTheta, cosec90PlusTheta, this),
                    R.string.cosec180MinusTheta, cosec180PMinusTheta, this), R.string.cosec180PlusTheta, cosec180PlusTheta, this),
                    R.string.cosec270MinusTheta, cosec270PMinusTheta, this), R.string.cosec270PlusTheta, cosec270PlusTheta, this),
                    R.string.cosec360MinusTheta, cosec360MinusTheta, this), R.string.cosec360PlusTheta, cosec360PlusTheta, this),
                    R.string.tan90MinusTheta, tan90PMinusTheta, this), R.string.tan90PlusTheta, tan90PlusTheta, this),
                    R.string.tan180MinusTheta, tan180PMinusTheta, this), R.string.tan180PlusTheta, tan180PlusTheta, this),
                    R.string.tan270MinusTheta, tan270PMinusTheta, this), R.string.tan270PlusTheta, tan270PlusTheta, this),
                    R.string.tan360MinusTheta, tan360MinusTheta, this), R.string.tan360PlusTheta, tan360PlusTheta, this),
                    R.string.cot90MinusTheta, cot90PMinusTheta, this), R.string.cot90PlusTheta, cot90PlusTheta, this),
                    R.string.cot180MinusTheta, cot180PMinusTheta, this), R.string.cot180PlusTheta, cot180PlusTheta, this),
                    R.string.cot270MinusTheta, cot270PMinusTheta, this), R.string.cot270PlusTheta, cot270PlusTheta, this),
                    R.string.cot360MinusTheta, cot360MinusTheta, this).getString(R.string.cot360PlusTheta)));
        } else {

            // From N on, every view is filled directly. FROM_HTML_MODE_LEGACY separates
            // block-level elements with blank lines, which is the spacing the one-argument form
            // gives on older devices.
            trigonometryIntro.setText(Html.fromHtml(getResources().getString(R.string.trigonometryIntro), Html.FROM_HTML_MODE_LEGACY));
            sinThetaIntoCosecTheta.setText(Html.fromHtml(getResources().getString(R.string.sinThetaIntoCosecTheta), Html.FROM_HTML_MODE_LEGACY));
            cosThetaIntoSecTheta.setText(Html.fromHtml(getResources().getString(R.string.cosThetaIntoSecTheta), Html.FROM_HTML_MODE_LEGACY));
            tanThetaIntoCotTheta.setText(Html.fromHtml(getResources().getString(R.string.tanThetaIntoCotTheta), Html.FROM_HTML_MODE_LEGACY));
            tanThetaInTermsOfSinAndCos.setText(Html.fromHtml(getResources().getString(R.string.tanThetaInTermsOfSinAndCos), Html.FROM_HTML_MODE_LEGACY));
            cotThetaInTermsOfSinAndCos.setText(Html.fromHtml(getResources().getString(R.string.cotThetaInTermsOfSinAndCos), Html.FROM_HTML_MODE_LEGACY));
            // The view and string names differ here and in the next two lines:
            // sinSquarePlusCosSquareTheta shows sinSquarePlusCosSquare, onePlusTanSquare shows
            // onePlusTanSquareTheta and onePlusCotSquare shows onePlusCotSquareTheta. Edits must
            // therefore follow the pairs as written, not a name pattern.
            sinSquarePlusCosSquareTheta.setText(Html.fromHtml(getResources().getString(R.string.sinSquarePlusCosSquare), Html.FROM_HTML_MODE_LEGACY));
            onePlusTanSquare.setText(Html.fromHtml(getResources().getString(R.string.onePlusTanSquareTheta), Html.FROM_HTML_MODE_LEGACY));
            onePlusCotSquare.setText(Html.fromHtml(getResources().getString(R.string.onePlusCotSquareTheta), Html.FROM_HTML_MODE_LEGACY));
            rangeOfFunctions.setText(Html.fromHtml(getResources().getString(R.string.rangeOfFunctions), Html.FROM_HTML_MODE_LEGACY));

            // Each angle line reads its string through getResources().getString and parses it
            // separately. The resulting Spanned keeps the markup as spans, which the TextView
            // renders as styling.
            sin90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin90MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            sin90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin90PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            sin180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin180MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            sin180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin180PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            sin270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin270MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            sin270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin270PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            sin360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin360MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            sin360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin360PlusTheta), Html.FROM_HTML_MODE_LEGACY));

            // The cos block repeats the sine block's eight angles in the same order, each pointing
            // at its own string id.
            cos90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos90MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cos90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos90PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            cos180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos180MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cos180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos180PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            cos270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos270MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cos270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos270PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            cos360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos360MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cos360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos360PlusTheta), Html.FROM_HTML_MODE_LEGACY));

            // The sec and cosec blocks mirror the cos and sin blocks line for line; only the
            // function prefix in the view and string ids changes.
            sec90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec90MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            sec90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec90PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            sec180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec180MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            sec180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec180PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            sec270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec270MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            sec270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec270PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            sec360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec360MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            sec360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec360PlusTheta), Html.FROM_HTML_MODE_LEGACY));

            cosec90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec90MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cosec90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec90PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            cosec180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec180MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cosec180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec180PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            cosec270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec270MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cosec270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec270PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            cosec360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec360MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cosec360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec360PlusTheta), Html.FROM_HTML_MODE_LEGACY));

            // The tan and cot lines follow the same eight-angle order; their string ids, such as
            // tan90MinusTheta, again drop the P found in the view ids.
            tan90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan90MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            tan90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan90PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            tan180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan180MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            tan180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan180PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            tan270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan270MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            tan270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan270PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            tan360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan360MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            tan360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan360PlusTheta), Html.FROM_HTML_MODE_LEGACY));

            cot90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot90MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cot90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot90PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            cot180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot180MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cot180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot180PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            cot270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot270MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            cot270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot270PlusTheta), Html.FROM_HTML_MODE_LEGACY));
            cot360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot360MinusTheta), Html.FROM_HTML_MODE_LEGACY));
            // This ends the direct path, so the two paths stay symmetric: the same 58 view and
            // string pairs, differing only in how the HTML is parsed.
            cot360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot360PlusTheta), Html.FROM_HTML_MODE_LEGACY));
    }
        // Both branches reach this point with all 58 views filled, so the fragment's view is
        // complete before the fragment manager attaches it.
        return view;
    }
}
