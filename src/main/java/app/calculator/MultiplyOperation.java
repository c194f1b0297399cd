/*
 * Multiplies the operands as doubles and returns a Long when the product is whole, e.g. 2.5 × 4
 * gives 10.
 */
package app.calculator;

public class MultiplyOperation extends Operation {
    @Override // app.calculator.Operation
    public Number apply(Number op1, Number op2) {
        return Operation.normalize(Double.valueOf(op1.doubleValue() * op2.doubleValue()));
    }
}
