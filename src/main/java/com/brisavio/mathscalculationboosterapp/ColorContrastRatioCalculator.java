package com.brisavio.mathscalculationboosterapp;

import android.graphics.Color;

public class ColorContrastRatioCalculator {

    /**
     * Method to calculate the contrast ratio between two colors.
     *
     * @param fontColor The font color as an integer.
     * @param bgColor   The background color as an integer.
     * @return The contrast ratio between the two colors.
     */
    public static double calculateContrast(int fontColor, int bgColor) {
        // Calculate luminance of font color and background color
        double fontLuminance = calculateLuminance(fontColor);
        double bgLuminance = calculateLuminance(bgColor);

        // Ensure that the lighter luminance comes first
        if (fontLuminance < bgLuminance) {
            double temp = fontLuminance;
            fontLuminance = bgLuminance;
            bgLuminance = temp;
        }

        // Calculate contrast ratio
        return (fontLuminance + 0.05) / (bgLuminance + 0.05);
    }

    /**
     * Calculates the luminance of a color.
     *
     * @param color The color as an integer.
     * @return The luminance of the color.
     */
    private static double calculateLuminance(int color) {
        // Alpha is ignored; only the RGB channels count.
        double r = linearize(Color.red(color) / 255.0);
        double g = linearize(Color.green(color) / 255.0);
        double b = linearize(Color.blue(color) / 255.0);

        // The weights sum to 1, so luminance stays in 0..1 (white gives 1, black gives 0).
        return 0.2126 * r + 0.7152 * g + 0.0722 * b;
    }

    /**
     * Linearizes a color component value.
     *
     * @param value The color component value (0-1).
     * @return The linearized color component value.
     */
    private static double linearize(double value) {
        // Piecewise sRGB decoding: near-black values use a linear segment, and brighter values use
        // the 2.4 power curve.
        if (value <= 0.04045) {
            return value / 12.92;
        } else {
            return Math.pow((value + 0.055) / 1.055, 2.4);
        }
    }
}
