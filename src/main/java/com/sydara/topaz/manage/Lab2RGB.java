/*
 * Converts colours between CIE Lab, CIE XYZ and 8-bit sRGB, and between RGB triples and hex
 * strings, as static helpers with no shared state beyond the hex digit table. XYZ values are on a
 * 0..100 scale, so sRGB to Lab goes through sRGB2XYZ then XYZ2Lab, and the reverse goes through
 * Lab2XYZ then XYZ2sRGB. Array arguments are read at indices 0..2 with no length or null check.
 */
package com.sydara.topaz.manage;

import java.util.regex.Pattern;

public class Lab2RGB {
    /**
     * A character's index here equals its hex value; toHex and ConvertHexToRGB both rely on this,
     * and only uppercase digits are found.
     */
    private static String hexDigits =  "0123456789ABCDEF";

    public static double[] Lab2XYZ(double[] lab){
        double X,Y,Z;
        double[] xyz = new double[3];
        double L = lab[0]; double a = lab[1]; double b = lab[2];
        double Li, fX, fY, fZ;

        // Inverts the Lab companding: for L=50, a=b=0, Li=fX=fY=fZ=0.569, whose cube 0.1842 gives
        // Y=18.42, X=17.51 and Z=20.06.
        Li = (16.0 + L ) / 116.0;
        fX = Li + a / 500.0;
        fY = Li;
        fZ = Li - b / 200.0;

        // Above the 0.008856 threshold the cube is used; below it the linear segment of the Lab
        // curve is inverted. Y tests L against 0.008856*903.3, about 8, the same break point in L
        // units.
        X = 95.047 * ((fX * fX * fX > 0.008856) ? fX * fX * fX : (fX - 16.0 / 116.0) / 7.787);
        Y = 100.000 * ((L > (0.008856 * 903.3)) ? Math.pow(fY , 3.0) : L / 903.3);
        Z = 108.883 * ((fZ * fZ * fZ > 0.008856) ? fZ * fZ * fZ : (fZ - 16.0 / 116.0) / 7.787);

        xyz[0] = X;
        xyz[1] = Y;
        xyz[2] = Z;
        return xyz;
    }

    public static double[] XYZ2Lab(double[] xyz){
        double L,a,b;
        double[] lab = new double[3];
        double X = xyz[0]; double Y = xyz[1]; double Z= xyz[2];
        final double _Xn = 95.04;
        final double _Yn = 100.00;
        final double _Zn = 108.89;
        double fX,fY,fZ;

        final double epsilon = 0.008856;

        // Reference white here is 95.04, 100, 108.89. The power 0.333333 approximates a cube root,
        // and the linear branch adds 0.137931, close to 16/116. Y=18.42 gives fY about 0.569 and L
        // about 50.
        fX = (X / _Xn > epsilon)? Math.pow(X / _Xn, 0.333333) : 7.787 * (X / _Xn) + 0.137931;
        fY = (Y / _Yn > epsilon)? Math.pow(Y / _Yn, 0.333333) : 7.787 * (Y / _Yn) + 0.137931;
        fZ = (Z / _Zn > epsilon)? Math.pow(Z / _Zn, 0.333333) : 7.787 * (Z / _Zn) + 0.137931;

        L = 116.0 * fY - 16;
        a = 500.0 * (fX - fY);
        b = 200.0 * (fY - fZ);

        lab[0] = L;
        lab[1] = a;
        lab[2] = b;
        return lab;
    }

    public static double[] sRGB2XYZ(double[] rgb){
        double redLinear,greenLinear,blueLinear;
        double X,Y,Z;
        double[] xyz = new double[3];
        double R = rgb[0]; double G = rgb[1]; double B = rgb[2];
        // Channels are expected in 0..255 and are not clamped, so larger inputs yield XYZ beyond
        // the 0..100 range.
        redLinear = R / 255.0;
        greenLinear = G / 255.0;
        blueLinear = B / 255.0;
        redLinear = (redLinear <= 0.04045) ? redLinear / 12.92 : Math.pow((redLinear + 0.055) / (1.055) , 2.4);
        greenLinear = (greenLinear <= 0.04045) ? greenLinear / 12.92 : Math.pow((greenLinear + 0.055) / (1.055) , 2.4);
        blueLinear = (blueLinear <= 0.04045) ? blueLinear / 12.92 : Math.pow((blueLinear + 0.055) / (1.055) , 2.4);
        // Matrix rows are scaled by 100, so white (255,255,255) gives X=95.05, Y=99.98 and
        // Z=108.90.
        X = redLinear * 41.24 + greenLinear * 35.76 + blueLinear * 18.05;
        Y = redLinear * 21.26 + greenLinear * 71.52 + blueLinear * 7.20;
        Z = redLinear * 1.93 + greenLinear * 11.92 + blueLinear * 95.05;
        xyz[0] = X;
        xyz[1] = Y;
        xyz[2] = Z;
        return  xyz;
    }

    public static int[] XYZ2sRGB(double[] xyz){
        double X , Y , Z;
        double redLinear,greenLinear,blueLinear;
        double R,G,B;
        int[] rgb = new int[3];
        X = xyz[0]; Y = xyz[1]; Z = xyz[2];

        // Scales back to 0..1 before the inverse matrix; colours outside the sRGB gamut come out
        // below 0 or above 1 and are clamped later by ToRgb.
        X = X/100;
        Y = Y/100;
        Z = Z/100;
        redLinear = X *  3.2406 + Y * -1.5372 + Z * -0.4986;
        greenLinear = X * -0.9689 + Y *  1.8758 + Z *  0.0415;
        blueLinear = X *  0.0557 + Y * -0.2040 + Z *  1.0570;
        // Gamma compression uses exponent 1/2.4 above 0.0031308 and a linear 12.92 slope below it.
        R = (redLinear > 0.0031308) ? 1.055 * Math.pow(redLinear, 0.4166666666666667)- 0.055 : 12.92 * redLinear;
        G = (greenLinear > 0.0031308) ? 1.055 * Math.pow(greenLinear, 0.4166666666666667)- 0.055 : 12.92 * greenLinear;
        B = (blueLinear > 0.0031308) ? 1.055 * Math.pow(blueLinear, 0.4166666666666667)- 0.055 : 12.92 * blueLinear;
        rgb[0] = ToRgb(R);
        rgb[1] = ToRgb(G);
        rgb[2] = ToRgb(B);
        return rgb;
    }

    private static int ToRgb(double colorChannel){
        // The cast truncates toward zero, so 0.5 becomes 127, not 128; the result is then clamped
        // to 0..255.
        int channelValue = (int)(colorChannel * 255);
        return (channelValue < 0) ? 0 : (channelValue > 255) ? 255 : channelValue;
    }

    /**
     * Keeps only the low 8 bits and left-pads to two uppercase digits: 10 gives "0A", and 300
     * gives 300&0xff=44, so "2C".
     */
    private static String toBrowserHexValue(int number) {
        StringBuilder builder = new StringBuilder(
                Integer.toHexString(number & 0xff));
        while (builder.length() < 2) {
            builder.insert(0, "0");
        }
        return builder.toString().toUpperCase();
    }

    /**
     * Returns "" if any channel is outside 0..255. Example: red 171 gives redLow=11 and redHigh=10, so
     * "AB".
     */
    public static String toHex(int red, int green, int blue) {
        // Stays empty unless all three channels pass the range check; otherwise it becomes a '#'
        // plus six uppercase digits, e.g. (171,0,255) gives "#AB00FF".
        String html_bcolor = "";
        int redLow, redHigh, greenLow, greenHigh, blueLow, blueHigh;
        if (((red >= 0) && (red < 256)) && ((green >= 0) && (green < 256))
                && ((blue >= 0) && (blue < 256))) {
            redLow = red % 16;
            redHigh = (red - redLow) / 16;
            greenLow = green % 16;
            greenHigh = (green - greenLow) / 16;
            blueLow = blue % 16;
            blueHigh = (blue - blueLow) / 16;
            html_bcolor = "#" + hexDigits.substring(redHigh, redHigh + 1)
                    + hexDigits.substring(redLow, redLow + 1)
                    + hexDigits.substring(greenHigh, greenHigh + 1)
                    + hexDigits.substring(greenLow, greenLow + 1)
                    + hexDigits.substring(blueHigh, blueHigh + 1)
                    + hexDigits.substring(blueLow, blueLow + 1);
        }
        return html_bcolor;
    }

    /**
     * Returns the decimal channels as "r,g,b", or "" for null or for any string that is not 3 or 6
     * hex digits after an optional leading '#'.
     */
    public static String ConvertHexToRGB(String color) {if (color != null) {
        String colorstr = color.toUpperCase();
        if (colorstr.startsWith("#")) {
            colorstr = colorstr.substring(1);
        }

        // Because matches() needs the whole string to fit one branch, only exactly 3 or exactly 6
        // hex digits pass; lowercase input was already uppercased.
        if (Pattern.compile("^[0-9A-F]{3}|[0-9A-F]{6}$").matcher(colorstr).matches()) {
            String r, g, b;
            String[] rbgColor = new String[3];

            for (int i = 0; i < 3; i++) {
                String xi;
                if (colorstr.length() == 6) {
                    xi = colorstr.substring(i * 2, i * 2 + 2);
                } else {
                    // The short form doubles each digit, so "F0A" becomes FF, 00 and AA, yielding
                    // "255,0,170".
                    String cstr = colorstr.substring(i, i + 1);
                    xi = cstr + cstr;
                }
                String hi = xi.substring(0, 1);
                String lo = xi.substring(1, 2);
                rbgColor[i] = String.valueOf(hexDigits.indexOf(hi) * 16 + hexDigits.indexOf(lo));
            }
            r = rbgColor[0];
            g = rbgColor[1];
            b = rbgColor[2];
            return r + "," + g + "," + b;
        }
    }
        return "";
    }
}
