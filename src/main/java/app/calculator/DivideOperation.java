/*
 * Divides the first operand by the second and throws when the divisor is zero, e.g. 7 / 2 gives
 * 3.5 and 6 / 3 gives Long 2.
 */
package app.calculator;

public class DivideOperation extends Operation {
    @Override // app.calculator.Operation
    public Number apply(Number op1, Number op2) throws Exception {
        if (op2.doubleValue() == 0.0d) {
            throw new Exception("Error - Division by Zero");
        }
        return Operation.normalize(Double.valueOf(op1.doubleValue() / op2.doubleValue()));
    }
}
