package app.model;

import java.io.Serializable;

/**
 * Pairs a position with a label; both fields are public and mutable.
 */
public class IdLabel implements Serializable {
    public int position;
    public String label;
    /** The same entry under the names its callers use: value, defaultIndex, technique, name. */
    public int value;
    public int defaultIndex;
    public int technique;
    public String name;

    public IdLabel(int position, String label) {
        this(position, label, position);
    }

    public IdLabel(int position, String label, int value) {
        this.position = position;
        this.label = label;
        this.value = value;
        this.defaultIndex = position;
        this.technique = position;
        this.name = label;
    }
}
