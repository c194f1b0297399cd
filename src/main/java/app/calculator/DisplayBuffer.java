/*
 * Holds calculator display text that starts as "0". While replaceOnInput is set, an append
 * replaces the text; after that it extends it, e.g. "5" then "2" gives "52". Observers are
 * notified on each append.
 */
package app.calculator;

import java.util.Observable;

import app.support.text.util.StringUtils;

public class DisplayBuffer extends Observable {
    public String text = "0";
    public boolean replaceOnInput = true;

    public void append(String value) {
        if (value == null) {
            return;
        }
        if (this.replaceOnInput) {
            this.text = value;
            this.replaceOnInput = false;
        } else {
            this.text = StringUtils.concat(new StringBuilder(), this.text, value);
        }
        setChanged();
        notifyObservers();
    }
}
