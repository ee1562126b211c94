/*
 * Converts CIE L*a*b* colours to CIE XYZ under the D65 white point, then XYZ to 8-bit sRGB, and
 * formats RGB triples as "#RRGGBB". Lab2XYZ returns XYZ on the 0–100 scale that XYZ2sRGB expects,
 * and its clamped 0–255 ints are the range toHex accepts.
 */
package com.sydara.autopaint.common;

public class Lab2RGB
{
	private static String hexDigits = "0123456789ABCDEF";

	public static double[] Lab2XYZ(double[] lab)
	{
		double[] xyz = new double[3];
		double l = lab[0];
		double a = lab[1];
		double b = lab[2];

		// Inverts the Lab companding; 0.008856 and 7.787 are the CIE epsilon and linear-segment
		// slope, and 95.047/100/108.883 the D65 white. Example: L=100, a=b=0 gives fx=fy=fz=1, so
		// XYZ equals the white point.
		double fy = (l + 16)/116;
		double fx = fy + a/500;
		double fz = fy - b/200;

		double fxCube = fx * fx * fx;
		double fzCube = fz * fz * fz;

		xyz[0] = (fxCube > 0.008856 ? fxCube : (fx - 16.0 / 116) / 7.787) * 95.047;
		// 7.9996... is kappa times epsilon (about 8); below it luminance follows the linear
		// L/903.3 branch.
		xyz[1] = (l > 7.9996247999999985 ? Math.pow(fy, 3) : l / 903.3) * 100;
		xyz[2] = (fzCube > 0.008856 ? fzCube : (fz - 16.0 / 116) / 7.787) * 108.883;

		return xyz;
	}

	public static int[] XYZ2sRGB(double[] xyz)
	{
		int[] rgb = new int[3];

		double x = xyz[0];
		double y = xyz[1];
		double z = xyz[2];

		x = x / 100;
		y = y / 100;
		z = z / 100;

		// Standard XYZ-to-linear-sRGB matrix, followed by the sRGB gamma curve with its linear toe
		// below 0.0031308. The D65 white yields r, g and b near 1.0, which become 255, 255, 255.
		double r =  +3.2406 * x  + -1.5372 * y + -0.4986 * z;
		double g =  -0.9689 * x  + 1.8758 * y + 0.0415 * z;
		double b =  x * 0.0557 + y * -0.2040 + z * 1.0570;

		r = r > 0.0031308 ? (1.055 * Math.pow(r, (1.0 / 2.4)) - 0.055) : r * 12.92;
		g = g > 0.0031308 ? (1.055 * Math.pow(g, (1.0 / 2.4)) - 0.055) : g * 12.92;
		b = b > 0.0031308 ? (1.055 * Math.pow(b, (1.0 / 2.4)) - 0.055) : b * 12.92;

		rgb[0] = ToRgb(r);
		rgb[1] = ToRgb(g);
		rgb[2] = ToRgb(b);

		return rgb;
	}

	public static String toHex(int r, int g, int b)
	{
		String return_value = "";

		// Any component outside 0–255 yields an empty string instead of a colour.
		if (((r < 0) || (r >= 256)) || ((g < 0) || (g >= 256)) || ((b < 0) || (b >= 256)))
		{
			return return_value;
		} 

		// Each component is split into high and low hex digits, e.g. r=171 gives r0=10 and r1=11,
		// written as "AB".
		int r1 = r % 16;
		int r0 = (r - r1) / 16;
		int g1 = g % 16;
		int g0 = (g - g1) / 16;
		int b1 = b % 16;
		int b0 = (b - b1) / 16;

		return_value = "#" + Lab2RGB.hexDigits.substring(r0, r0 + 1) + Lab2RGB.hexDigits.substring(r1, r1 + 1) + Lab2RGB.hexDigits.substring(g0, g0 + 1) + Lab2RGB.hexDigits.substring(g1, g1 + 1) + Lab2RGB.hexDigits.substring(b0, b0 + 1) + Lab2RGB.hexDigits.substring(b1, b1 + 1);
		return return_value;
	}

	private static String toBrowserHexValue(int number)
	{
		// Masks to the low byte before formatting, then uppercases the hex digits.
		StringBuilder builder = new StringBuilder(Integer.toHexString((number & 0xff)));
		while (builder.length() < 2) {
			builder.append("0");
		}
		return builder.toString().toUpperCase();
	}

	private static int ToRgb(double value)
	{
		// Scales 0–1 to 0–255 by truncation and clamps out-of-gamut values to the ends.
		int ret = (int)(255*value);
		if (ret < 0)
			ret = 0;
		if (ret > 255)
			ret = 255;
		return ret;
	}
}
