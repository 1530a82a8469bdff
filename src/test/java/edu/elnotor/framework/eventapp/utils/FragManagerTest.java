package edu.elnotor.framework.eventapp.utils;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.fragments.BasicFragment;

@RunWith(RobolectricTestRunner.class)
public class FragManagerTest {

    @Test
    public void everyScreenTheBottomBarOffersGivesAFragmentToAdd() {
        // setMenuItem offers the first twelve titles, About to Welcome.
        for (String title : Settings.navMenuItems.subList(0, 12)) {
            assertNotNull(title, ((BasicFragment) FragManager.getFragmentInstance(title)).newInstance());
        }
    }
}
