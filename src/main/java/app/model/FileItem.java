/*
 * Serializable data holder for one file entry and its checked state.
 */
package app.model;

import java.io.Serializable;

public class FileItem implements Serializable {
    public String name;
    public String path;
    public boolean checked;
    /**
     * Copied from checked by the three-argument constructor; later changes to checked leave it
     * unchanged.
     */
    public boolean initialChecked;

    public long size;
    public long modifiedTime;
    public int type;

    public FileItem() {
    }

    public FileItem(String name, String path, boolean checked) {
        this.name = name;
        this.path = path;
        this.checked = checked;
        this.initialChecked = checked;
    }
}
