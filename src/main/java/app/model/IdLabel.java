package app.model;

import java.io.Serializable;

/**
 * Pairs a position with a label; both fields are public and mutable.
 */
public class IdLabel implements Serializable {
    public int position;
    public String label;
    /** The value stored for this entry; equal to position unless the constructor is given another. */
    public int value;

    public IdLabel(int position, String label) {
        this(position, label, position);
    }

    public IdLabel(int position, String label, int value) {
        this.position = position;
        this.label = label;
        this.value = value;
    }
}
