/*
 * Tracks fragments by name and shows each new one through the activity's fragment manager. Names
 * live in a BackStack and fragments in a list, both appended in the same call, so a name's
 * BackStack slot is also its fragment's index. Each added fragment gets tag A or B in turn, and
 * the fragment under the other tag is then removed.
 */
package edu.elnotor.framework.eventapp.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentHandler {

    private static final String FRAG_TAG_A = "A";
    private static final String FRAG_TAG_B = "B";

    private BackStack backStack;
    private List<Fragment> fragments;
    private String currentTag;
    private String previousTag;
    private Context context;

    public FragmentHandler(Context context) {

        this.context = context;
        init();

    }

    private void init() {

        initBackStack();
        initFragmentList();
        initFragTags();

    }

    private void initBackStack() { backStack = new BackStack(); }

    private void initFragmentList() { fragments = new ArrayList<>(); }

    private void initFragTags() {

        setFragTagsConfigA();

    }

    /**
     * getNextTag must run before removePreviousFrag, since it flips previousTag to the tag of the
     * fragment shown before. From config A, the first add uses B and finds nothing under A; the
     * second add uses A and removes the fragment under B.
     */
    private void addToTop(Fragment frag) {

        getSupportFragmentManager().beginTransaction().add(frag, getNextTag()).commit();
        removePreviousFrag();

    }

    private void removePreviousFrag() {

        // On the first add no fragment carries the previous tag yet, so there is nothing to remove.
        if(getPreviousFragment() != null)
            getSupportFragmentManager().beginTransaction()
                    .remove(getPreviousFragment())
                    .commit();
    }

    private Fragment getPreviousFragment() { return findFragmentByTag(getPreviousFragTag()); }

    // Alternates the current tag between A and B
    private String getNextTag() {

        if(currentTag.equals(FRAG_TAG_A))
            setFragTagsConfigB();
        else
            setFragTagsConfigA();

        return currentTag;

    }

    private String getPreviousFragTag() { return previousTag; }

    private void setFragTagsConfigA() {

        previousTag = FRAG_TAG_B;
        currentTag = FRAG_TAG_A;

    }

    private void setFragTagsConfigB() {

        previousTag = FRAG_TAG_A;
        currentTag = FRAG_TAG_B;

    }

    private Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Requires the context to be an AppCompatActivity.
     */
    private FragmentManager getSupportFragmentManager() {
        return ((AppCompatActivity)context).getSupportFragmentManager();
    }

    /**
     * A name already present is ignored, even if frag differs. A removed name no longer matches,
     * so adding it again appends a new slot.
     */
    public void add(Fragment frag, String fragmentName) {

        if(!contains(fragmentName)) {
            addToFrags(frag);
            pushToBackStack(fragmentName);
            addToTop(frag);
        }

    }

    /**
     * Nulls the slot instead of deleting it, keeping the list aligned with BackStack indices; the
     * attached fragment is not touched.
     */
    public void remove(String fragmentName) {

        if(contains(fragmentName))
            removeFromFrags(backStack.remove(fragmentName));

    }

    private void addToFrags(Fragment frag) { fragments.add(frag); }

    private void removeFromFrags(int index) { fragments.set(index,null); }

    private Object pushToBackStack(String fragmentString) {
        return backStack.push(fragmentString);
    }

    private int getLastFragIndex() { return fragments.size() - 1; }

    public boolean contains(String fragmentString) {
        return backStack.contains(fragmentString);
    }

}
