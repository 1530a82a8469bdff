/*
 * Builds the bottom navigation's item listener and adjusts its menu views. The listener hides the
 * keyboard and updates the toolbar sign-in button for the chosen title. It then asks FragManager
 * to show the fragment whose Settings tag matches the title's position in the given names list.
 * The other two methods change the layout: one forces every item to show its label, the other
 * resizes each item's icon.
 */
package edu.elnotor.framework.eventapp.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.ToolbarManager;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class BottomNavigationViewMod {

    /**
     * Gates the error logs in disableShiftMode.
     */
    private static final boolean DEBUG = Settings.debug;

    /**
     * names must list titles in the order of the cases below, so position 0 opens Settings.about
     * and 11 opens Settings.welcome. A title absent from names gives -1, which matches no case, so
     * no fragment is added but the item is still checked.
     */
    public static BottomNavigationView.OnNavigationItemSelectedListener getListener(Context context, ArrayList<String> names) {

        return item -> {

            Utils.hideKeyboard(getNavView(context));
            ToolbarManager.manageSignInButton(context, item.getTitle().toString());

            switch (names.indexOf(item.getTitle().toString())) {
                case 0:
                    checkAndAddToFragment(context, Settings.about); break;
                case 1:
                    checkAndAddToFragment(context, Settings.keynote); break;
                case 2:
                    checkAndAddToFragment(context, Settings.maps); break;
                case 3:
                    checkAndAddToFragment(context, Settings.more); break;
                case 4:
                    checkAndAddToFragment(context, Settings.news); break;
                case 5:
                    checkAndAddToFragment(context, Settings.presenters); break;
                case 6:
                    checkAndAddToFragment(context, Settings.prizes); break;
                case 7:
                    checkAndAddToFragment(context, Settings.registration); break;
                case 8:
                    checkAndAddToFragment(context, Settings.schedule); break;
                case 9:
                    checkAndAddToFragment(context, Settings.support); break;
                case 10:
                    checkAndAddToFragment(context, Settings.survey); break;
                case 11:
                    checkAndAddToFragment(context, Settings.welcome);
            }

            // Returning true tells BottomNavigationView to show the item as selected.
            item.setChecked(true);
            return true;

        };

    }

    private static void checkAndAddToFragment(Context context, String fragTag) {

        FragManager.checkAndAddToFragment(context, fragTag);

    }

    /**
     * Requires the context to be a MainAppActivity; any other context throws ClassCastException.
     */
    private static BottomNavigationView getNavView(Context context) {

        return ((MainAppActivity) context).getNavView();

    }


    public static void disableShiftMode(BottomNavigationView navigationView) {

        // Assumes the view's first child is its menu view, as the cast requires.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);

        try {

            // Reads a private library field by name. Current libraries lack it, so
            // NoSuchFieldException skips this write, and the label loop below still runs.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);

        } catch (NoSuchFieldException e) {

            if (DEBUG) Local.log("BottomNavigationViewMod", "ERROR: NO SUCH FIELD (Unable to get shift mode field)");

        } catch (IllegalAccessException e) {

            if (DEBUG) Local.log("BottomNavigationViewMod", "ERROR: ILLEGAL ACCESS (Unable to change value of shift mode)");

        }

        for (int i = 0; i < menuView.getChildCount(); i++) {

            // Each child is cast to BottomNavigationItemView, so the menu view must hold only item
            // views.
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

            item.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

            // Re-applies the checked state held in the item's menu data to the item view after its
            // label mode changes.
            item.setChecked(item.getItemData().isChecked());

        }

    }

    /**
     * Sizes each item's icon view to a 32 by 32 dp square, converted to pixels for this screen.
     */
    public static void disableLabelTruncation(Context context, BottomNavigationView navigationView) {

        // Code used to modify size of icons on bottomNavigation

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);

        View icon;
        ViewGroup.LayoutParams params;

        for(int index = 0; index < menuView.getChildCount(); index++) {

            // Each item must contain a view with id icon; if one lacks it, findViewById returns
            // null and the next line throws NullPointerException.
            icon = menuView.getChildAt(index)
                           .findViewById(R.id.icon);

            params = icon.getLayoutParams();

            // applyDimension multiplies dp by the display density and the cast truncates: at
            // density 2.0, 32 dp becomes 64 px, and at 1.5 it becomes 48 px.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                                                            displayMetrics);
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                                                           displayMetrics);

            icon.setLayoutParams(params);

        }

    }

}
