package com.valtaza.picselect.entity;

/**
 * Stand-in for the maker's media picker item: a media file's path and whether it is picked.
 */
public class SelectMediaEntity {
    private final String path;
    private final boolean checked;

    public SelectMediaEntity(String path, boolean checked) {
        this.path = path;
        this.checked = checked;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }
}
