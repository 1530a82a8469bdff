/*
 * Gives each pushed name a fixed slot in a list and keeps a stack of slot indices as visit
 * history. Removing a name nulls its slot instead of shifting the list, so stored indices stay
 * valid and pop can skip them.
 */
package edu.elnotor.framework.eventapp.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class BackStack {

    Stack<Integer> stack;
    List<String> strings;

    public BackStack() {

        init();

    }

    private void init() {

        initStringsList();
        initStack();

    }

    private void initStringsList() {

        strings = new ArrayList<>();

    }

    private void initStack() {

        stack = new Stack<>();

    }

    public int indexOf(Object o) { return strings.indexOf(o); }

    public int lastIndex() { return strings.size() - 1; }

    public boolean contains(Object o) { return strings.contains(o); }

    private void addToStrings(Object object) { strings.add((String)object); }

    public int remove(String string) {
        int index = indexOf(string);
        strings.set(index,null);
        return index;
    }

    private Object pushTopItem() { return stack.push(lastIndex()); }

    private Object pushToStack(Integer pos) { return stack.push(pos); }

    private Object addAndPush(Object object) {
        addToStrings(object);
        return pushTopItem();
    }

    private boolean stringIsNullAt(int index) { return strings.get(index) == null; }

    /**
     * A new name gets a new slot, and a known one re-pushes its old index. Returns the last slot,
     * not the pushed index: pushing a, b, then a returns 1.
     */
    public int push(Object object) {
        if(!contains(object)) {
            addAndPush(object);
        } else
            pushToStack(indexOf(object));
        return lastIndex();
    }

    // Skips entries whose string has been removed
    public int pop() {
        // An empty stack throws EmptyStackException.
        int topItemIndex = stack.pop();
        return (stringIsNullAt(topItemIndex)) ? pop() : topItemIndex;
    }

}
