/*
 * List-type codes and intent extra keys shared by the list and detail screens.
 */
package com.belvetix.boostUrBrainPower.interfaces;

public interface Extras {

    int ALL_LIST = 0;
    int FAVOURITE_LIST = 1;

    String DATA = "id";
    String SELECTION = "from";



}
