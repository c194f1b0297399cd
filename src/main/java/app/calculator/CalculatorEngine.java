/*
 * Runs a two-operand calculator. Choosing an operator stores the displayed value as the first
 * operand, and evaluate applies the pending Operation to it and the value typed since, replacing
 * the display with the result. The engine observes both buffers, so any buffer notification sets
 * displayChanged; this is how evaluate knows a second value was entered. It notifies its own
 * observers after each display update or error, and failures become errorMessage rather than
 * propagating.
 */
package app.calculator;

import java.text.DecimalFormat;
import java.util.Observable;
import java.util.Observer;

public class CalculatorEngine extends Observable implements Observer {
    public Number operand;
    public Operation pendingOperation;
    public String errorMessage;
    public DisplayBuffer display;
    public DisplayBuffer history;
    /**
     * True means a buffer has notified since the last operator choice or result.
     */
    public boolean displayChanged = false;
    public boolean resultShown = false;
    public boolean freshInput = true;
    public boolean repeatable = false;

    public CalculatorEngine() {
        this.display = new DisplayBuffer();
        this.history = new DisplayBuffer();
        parseOperand(null);
        setOperation(null);
        setError(null);
        this.displayChanged = false;
        this.resultShown = false;
        this.repeatable = false;
        this.display.addObserver(this);
        this.history.addObserver(this);
    }

    @Override // java.util.Observer
    public void update(Observable o, Object arg) {
        this.displayChanged = true;
    }

    public void reset() {
        parseOperand(null);
        setOperation(null);
        showText("0", true);
        this.resultShown = false;
        this.freshInput = true;
    }

    public void showNumber(Number values, boolean replace) {
        String str;
        // Values above 99,999,999 use scientific notation, e.g. 123456789 shows as 1.2346E8; other
        // values use toString, so Long 7 shows as 7.
        if (values.doubleValue() > 9.9999999E7d) {
            str = new DecimalFormat("0.####E0").format(values.doubleValue());
        } else {
            str = values.toString();
        }
        showText(str, replace);
    }

    public void showText(String values, boolean replace) {
        // Replacing writes the text directly, so the buffer does not notify and displayChanged is
        // left untouched; appending does notify.
        if (replace) {
            this.display.text = values;
            this.display.replaceOnInput = true;
        } else {
            this.display.append(values);
        }
        setChanged();
        notifyObservers();
    }

    public void setError(String error) {
        this.errorMessage = error;
    }

    public final void setOperation(Operation oper) {
        if (oper == null) {
            this.pendingOperation = null;
            return;
        }
        // Finishes an earlier pending operation first, so 3 + 4 followed by × shows 7 and stores
        // it as the new first operand.
        evaluate();
        // Set after evaluate, which marks its own result as fresh input.
        this.freshInput = false;
        parseOperand(this.display.text);
        this.pendingOperation = oper;
        this.display.replaceOnInput = true;
        // The stored operand is not a new second value.
        this.displayChanged = false;
    }

    public final void parseOperand(String text) {
        if (text == null) {
            this.operand = null;
            return;
        }
        // Whole values within the long range are kept as Long, e.g. "7.0" becomes 7 while "7.5"
        // and "1E20" stay a Double; non-numeric text throws NumberFormatException.
        this.operand = Operation.normalize(Double.valueOf(text));
    }

    public void evaluate() {
        Exception error;
        if (this.pendingOperation == null) {
            return;
        }
        if (this.operand == null) {
            parseOperand(this.display.text);
        }
        // Example: after 3 and + the operand is 3; typing 4 sets displayChanged, so the display is
        // reparsed as 4 and 3 + 4 gives 7. The 7 then replaces the display, with no operand or
        // operation left.
        if (this.displayChanged) {
            try {
                Number firstOperand = this.operand;
                parseOperand(this.display.text);
                Number result = this.pendingOperation.apply(firstOperand, this.operand);
                setOperation(null);
                parseOperand(null);
                showNumber(result, true);
                this.displayChanged = false;
                this.resultShown = false;
                this.freshInput = true;
                this.repeatable = false;
                return;
            } catch (Exception e) {
                error = e;
            }
        } else if (!this.displayChanged || !this.repeatable) {
            return;
        } else {
            try {
                Number firstOperand2 = this.operand;
                parseOperand(this.display.text);
                Number result2 = this.pendingOperation.apply(firstOperand2, this.operand);
                setOperation(null);
                parseOperand(null);
                showNumber(result2, false);
                this.displayChanged = true;
                this.resultShown = false;
                this.freshInput = true;
                this.repeatable = true;
                return;
            } catch (Exception e2) {
                error = e2;
            }
        }
        // After a failed operation, e.g. dividing by zero, the operand already holds the second
        // value, the operation stays pending and the display keeps its text.
        setError(error.getMessage());
        setChanged();
        notifyObservers();
    }
}
