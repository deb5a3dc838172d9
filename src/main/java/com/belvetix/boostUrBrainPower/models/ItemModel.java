/*
 * Plain holder for one stored item's id, title, description and favourite flag, filled by the
 * database helper and read by the screens.
 */
package com.belvetix.boostUrBrainPower.models;

/**
 * One row of the valentine table, as DataBaseHelper reads it.
 */
public class ItemModel {

    /**
     * Held as text, like the id the detail screen receives in its intent.
     */
    private String id;
    private String title;
    private String description;
    private boolean favorite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
