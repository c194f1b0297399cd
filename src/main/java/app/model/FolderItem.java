/*
 * Plain Serializable holder. FileRepository.loadAlbums fills id and name through the two-argument
 * constructor, sets cover to the newest file, and raises count from zero once per file.
 */
package app.model;

import java.io.Serializable;

/**
 * A vault folder (directory HideConfig.hideDir/name) or a media album (id = bucket id).
 */
public class FolderItem implements Serializable {
    public String id;
    public String name;
    /** Absolute path of the picture shown for the folder, or null for the default icon. */
    public String cover;
    public int count;

    public FolderItem() {
    }

    public FolderItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
