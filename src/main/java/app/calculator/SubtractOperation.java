/*
 * Subtracts the second operand from the first and returns a Long when the difference is whole.
 */
package app.calculator;

public class SubtractOperation extends Operation {
    @Override // app.calculator.Operation
    public Number apply(Number op1, Number op2) {
        return Operation.normalize(Double.valueOf(op1.doubleValue() - op2.doubleValue()));
    }
}
