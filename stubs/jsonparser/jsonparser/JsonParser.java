/*
 * Stand-in written for this project: a small replacement for the outside jsonparser library,
 * which no package registry serves. It holds only the members the project calls.
 */
package jsonparser;

/**
 * Relative navigation through a JSON text: from the root object into a list, then into one of its
 * dictionaries, then read a value.
 */
public interface JsonParser {

    /**
     * Null when json is a JSON object or array, else a message saying what is wrong.
     */
    String validate(String json);

    /**
     * Steps from the current object into the list under key. Throws an unchecked exception when
     * there is no such list.
     */
    JsonParser gotoList(String key);

    /**
     * Steps from the current list into its dictionary at index. Throws an unchecked exception
     * when there is none, e.g. past the end.
     */
    JsonParser gotoDict(int index);

    /**
     * The value under key in the current dictionary as text (17 gives "17"), or null when absent.
     */
    String getString(String key);

    /**
     * Goes back to the root.
     */
    void reset();
}
