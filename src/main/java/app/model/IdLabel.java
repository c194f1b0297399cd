package app.model;

import java.io.Serializable;

/**
 * Pairs a position with a label; both fields are public and mutable.
 */
public class IdLabel implements Serializable {
    public int position;
    public String label;

    public IdLabel(int position, String label) {
        this.position = position;
        this.label = label;
    }
}
