/*
 * Performs float arithmetic through BigDecimal so that results are rounded half-up to a chosen
 * number of decimal places.
 */
package app.util;

import java.math.BigDecimal;

public class DecimalMath {

    /**
     * Only round uses these decimal places; add and subtract take theirs as an argument.
     */
    public static int scale = 2;
    public static float round(float d) {
        // Uses the float's exact binary value: 2.675f is 2.67499995..., so it rounds down to 2.67.
        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    public static float add(float a, float b, int s) {
        // valueOf goes through the double's decimal string, so add(0.1f, 0.2f, 2) sums to
        // 0.30000000447... and rounds to 0.30.
        BigDecimal bd1 = BigDecimal.valueOf( a );
        BigDecimal bd2 = BigDecimal.valueOf( b );
        bd1 = bd1.add( bd2 );
        bd1 = bd1.setScale(s, BigDecimal.ROUND_HALF_UP);
        return bd1.floatValue();
    }

    public static float subtract(float a, float b, int s) {
        BigDecimal bd1 = BigDecimal.valueOf( a );
        BigDecimal bd2 = BigDecimal.valueOf( b );
        bd1 = bd1.subtract( bd2 );
        bd1 = bd1.setScale(s, BigDecimal.ROUND_HALF_UP);
        return bd1.floatValue();
    }
}
