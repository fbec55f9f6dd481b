package app.math;

public abstract class MathUtil {
    // Euclid's algorithm on doubles; stops once the remainder falls below threshold.
    public static final double modulo(double first, double second, double threshold) {
        double modulo;
        if (Math.abs(first) < Math.abs(second)) {
            // Swaps the operands so the larger magnitude is always reduced by the smaller one.
            modulo = modulo(second, first, threshold);
        } else if (Math.abs(second) < threshold) {
            modulo = first;
        } else {
            // Removes whole multiples of second, leaving only the remainder for the next round.
            first -= Math.floor(first / second) * second;
            modulo = modulo(second, first, threshold);
        }
        return modulo;
    }

    // Rounds half away from zero to four decimal places.
    public static final double roundToFourPlaces(double first, double second) {
        double result = MathUtil.modulo(first, second, Math.pow(10.0, -5));
        float scale = (float)Math.pow(10.0, 4.0);
        result *= ((double)scale);
        double magnitude = Math.abs(result);
        // Example: 0.12345 scales to 1234.5, whose fraction 0.5 rounds up to 1235, giving 0.1235.
        double rounded = magnitude % 1.0 < 0.5 ? Math.floor(magnitude) : Math.ceil(magnitude);
        return Math.signum(result) * rounded / ((double)scale);
    }
}
