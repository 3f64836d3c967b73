package data;

import java.util.ArrayList;

/**
 * The lists that the list screens show; their click listeners index them by position.
 */
public class TranslationLists {

    public static ArrayList<TranslationItem> favorites = new ArrayList<>();
    public static ArrayList<TranslationItem> history = new ArrayList<>();
}
