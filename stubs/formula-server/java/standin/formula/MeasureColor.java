/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import java.util.Locale;

/**
 * The colour arithmetic of the measure endpoints: CIELAB (D65) from and to "#RRGGBB", the colour
 * difference dE*ab, the colour of a colorant mix and the correction of a formula's amounts towards
 * a measured colour.
 * <p>
 * The mix rule is the single-constant Kubelka-Munk rule over the three channels of each colorant's
 * RGB: a channel's K/S of the mix is the mean of the colorants' K/S weighted by their amounts.
 */
final class MeasureColor {

    private MeasureColor() {
    }

    static double[] labOf(String rgb) {
        return labOfLinear(linearOf(rgb));
    }

    /** The linear red, green and blue (0 to 1) of "#RRGGBB". */
    static double[] linearOf(String rgb) {
        String hex = rgb.trim().replace("#", "");
        double[] linear = new double[3];
        for (int i = 0; i < 3; i++) {
            double value = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16) / 255.0;
            linear[i] = value <= 0.04045 ? value / 12.92 : Math.pow((value + 0.055) / 1.055, 2.4);
        }
        return linear;
    }

    static double[] labOfLinear(double[] c) {
        double x = f((0.4124 * c[0] + 0.3576 * c[1] + 0.1805 * c[2]) / 0.9505);
        double y = f(0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2]);
        double z = f((0.0193 * c[0] + 0.1192 * c[1] + 0.9505 * c[2]) / 1.089);
        return new double[] {116 * y - 16, 500 * (x - y), 200 * (y - z)};
    }

    /** "#RRGGBB" of a Lab colour, each channel clipped to the sRGB range. */
    static String rgbOf(double[] lab) {
        double y = (lab[0] + 16) / 116;
        double x = fInverse(y + lab[1] / 500) * 0.9505;
        double z = fInverse(y - lab[2] / 200) * 1.089;
        y = fInverse(y);
        double[] linear = {
                3.2406 * x - 1.5372 * y - 0.4986 * z,
                -0.9689 * x + 1.8758 * y + 0.0415 * z,
                0.0557 * x - 0.2040 * y + 1.0570 * z};
        StringBuilder rgb = new StringBuilder("#");
        for (double channel : linear) {
            channel = Math.min(1, Math.max(0, channel));
            double value = channel <= 0.0031308 ? 12.92 * channel : 1.055 * Math.pow(channel, 1 / 2.4) - 0.055;
            rgb.append(String.format(Locale.ROOT, "%02X", Math.round(value * 255)));
        }
        return rgb.toString();
    }

    static double deltaE(double[] a, double[] b) {
        return Math.sqrt(square(a[0] - b[0]) + square(a[1] - b[1]) + square(a[2] - b[2]));
    }

    static double chroma(double[] lab) {
        return Math.sqrt(square(lab[1]) + square(lab[2]));
    }

    static double hue(double[] lab) {
        double degrees = Math.toDegrees(Math.atan2(lab[2], lab[1]));
        return degrees < 0 ? degrees + 360 : degrees;
    }

    /** The Lab of the colorants (linear RGB each) mixed in the given amounts. */
    static double[] mixLab(double[][] colorants, double[] amounts) {
        double total = 0;
        for (double amount : amounts) {
            total += amount;
        }
        double[] mix = new double[3];
        for (int channel = 0; channel < 3; channel++) {
            double ks = 0;
            for (int i = 0; i < colorants.length; i++) {
                double r = Math.min(0.98, Math.max(0.005, colorants[i][channel]));
                ks += amounts[i] / total * square(1 - r) / (2 * r);
            }
            mix[channel] = 1 + ks - Math.sqrt(ks * ks + 2 * ks);
        }
        return labOfLinear(mix);
    }

    /**
     * Amounts that bring the formula's colour to the target, with the same total. The mix rule,
     * anchored at the formula's known colour, tells how the colour moves with the amounts; a few
     * damped Gauss-Newton steps on L, a and b, no amount below zero.
     */
    static double[] correct(double[][] colorants, double[] amounts, double[] formulaLab, double[] targetLab) {
        int n = amounts.length;
        double total = 0;
        for (double amount : amounts) {
            total += amount;
        }
        double[] a = amounts.clone();
        for (int step = 0; step < 12; step++) {
            double[] now = predicted(colorants, amounts, a, formulaLab);
            double[] rest = {targetLab[0] - now[0], targetLab[1] - now[1], targetLab[2] - now[2]};
            if (deltaE(rest, new double[3]) < 0.01) {
                break;
            }
            double[][] jacobian = new double[3][n];
            for (int j = 0; j < n; j++) {
                double h = Math.max(a[j] * 0.02, total * 1e-4);
                double[] moved = a.clone();
                moved[j] += h;
                double[] then = predicted(colorants, amounts, moved, formulaLab);
                for (int k = 0; k < 3; k++) {
                    jacobian[k][j] = (then[k] - now[k]) / h;
                }
            }
            double[][] normal = new double[n][n + 1];
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    for (int k = 0; k < 3; k++) {
                        normal[i][j] += jacobian[k][i] * jacobian[k][j];
                    }
                }
                normal[i][i] = normal[i][i] * 1.1 + 1e-9;
                for (int k = 0; k < 3; k++) {
                    normal[i][n] += jacobian[k][i] * rest[k];
                }
            }
            double[] change = solve(normal);
            for (int j = 0; j < n; j++) {
                a[j] = Math.max(0, a[j] + change[j]);
            }
        }
        double sum = 0;
        for (double amount : a) {
            sum += amount;
        }
        for (int j = 0; j < n; j++) {
            a[j] = a[j] * total / sum;
        }
        return a;
    }

    /** The colour of the amounts: the formula's colour moved as the mix rule moves from the original amounts. */
    static double[] predicted(double[][] colorants, double[] original, double[] amounts, double[] formulaLab) {
        double[] from = mixLab(colorants, original);
        double[] to = mixLab(colorants, amounts);
        return new double[] {formulaLab[0] + to[0] - from[0], formulaLab[1] + to[1] - from[1], formulaLab[2] + to[2] - from[2]};
    }

    /** Gaussian elimination with partial pivoting of an n x (n + 1) augmented matrix. */
    private static double[] solve(double[][] m) {
        int n = m.length;
        for (int col = 0; col < n; col++) {
            int pivot = col;
            for (int row = col + 1; row < n; row++) {
                if (Math.abs(m[row][col]) > Math.abs(m[pivot][col])) {
                    pivot = row;
                }
            }
            double[] swap = m[col];
            m[col] = m[pivot];
            m[pivot] = swap;
            for (int row = col + 1; row < n; row++) {
                double factor = m[row][col] / m[col][col];
                for (int k = col; k <= n; k++) {
                    m[row][k] -= factor * m[col][k];
                }
            }
        }
        double[] x = new double[n];
        for (int row = n - 1; row >= 0; row--) {
            double value = m[row][n];
            for (int k = row + 1; k < n; k++) {
                value -= m[row][k] * x[k];
            }
            x[row] = value / m[row][row];
        }
        return x;
    }

    private static double f(double t) {
        return t > 0.008856 ? Math.cbrt(t) : 7.787 * t + 16.0 / 116;
    }

    private static double fInverse(double t) {
        return t > 0.206893 ? t * t * t : (t - 16.0 / 116) / 7.787;
    }

    private static double square(double value) {
        return value * value;
    }
}
