/*
 * Adds the operands as doubles, e.g. 2 + 3.5 gives 5.5 and 2.5 + 0.5 gives Long 3.
 */
package app.calculator;

public class AddOperation extends Operation {
    @Override // app.calculator.Operation
    public Number apply(Number op1, Number op2) {
        return Operation.normalize(Double.valueOf(op1.doubleValue() + op2.doubleValue()));
    }
}
