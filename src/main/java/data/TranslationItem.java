package data;

/**
 * One saved translation, a row of the translator table.
 */
public class TranslationItem {

    public String id;
    public String strLang1;
    public String strLang2;
    public String tagLang1;
    public String tagLang2;
    /** "1" for a favourite, "0" otherwise. */
    public String fav;
}
