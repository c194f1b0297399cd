package app.calculator;

public abstract class Operation {
    public abstract Number apply(Number op1, Number op2) throws Exception;

    /**
     * Whole doubles become Long, e.g. 6.0 gives 6, while 2.5 stays a Double.
     * Values beyond the long range, e.g. 1e20, also stay Double.
     */
    public static Number normalize(Double value) {
        if (value.doubleValue() % 1.0d == 0.0d && Math.abs(value.doubleValue()) < Long.MAX_VALUE) {
            return Long.valueOf(value.longValue());
        }
        return value;
    }
}
