/*
 * Holds one drawable resource id, final and fixed when the entry is built.
 */
package app.model;

/**
 * One launcher-icon choice of the disguise settings: the drawable shown for it.
 */
public class DisguiseEntry {
    public final int iconRes;

    public DisguiseEntry(int iconRes) {
        this.iconRes = iconRes;
    }
}
