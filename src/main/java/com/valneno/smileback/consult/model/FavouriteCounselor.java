package com.valneno.smileback.consult.model;

/**
 * Answer of the favourite toggle: whether the expert is now in the user's favourites.
 */
public class FavouriteCounselor {

    public boolean favourite;

    public boolean isFavourite() {
        return favourite;
    }
}
