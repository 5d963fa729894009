package io.belvinor.android.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.activity.ComponentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource table that aapt builds agrees with the ids the code writes as numbers. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void numericIdsInTheCodeAreThePackagedOnes() {
        // the first commit's androidx/savedstate/ktx/R$id.java carries the library's id as a number
        assertEquals(androidx.savedstate.R.id.view_tree_saved_state_registry_owner,
                androidx.savedstate.ktx.R$id.view_tree_saved_state_registry_owner);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(androidx.savedstate.ktx.R$id.view_tree_saved_state_registry_owner, activity);
        SavedStateRegistryOwner owner = ViewTreeSavedStateRegistryOwner.get(view);
        assertSame(activity, owner);
        // the colour that SongSearchFragment names by number
        assertEquals(R.color.search_bar_background, 2131034207);
    }
}
