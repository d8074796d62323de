/*
 * Builds each listed view through its (Context, AttributeSet) constructor and checks that
 * TypeManager recorded exactly one activation for that instance. That activation must name a
 * managed type ending in the class's simple name, use the context-and-attributes signature, and
 * pass on the same attrs object. A wrapper whose superclass constructor also activated would show
 * up as a second entry.
 */
package cyneDor.android.core.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cyneDor.android.core.views.widget.internal.SettingsCockpitSectionsView;
import cyneDor.android.core.views.widget.internal.filterSelector.ObjectTypeFilterSelectorListView;
import cyneDor.android.core.views.widget.linklistgroupedbyroles.LinkListTargetRoleSelectorListView;
import cyneDor.android.core.views.widget.linklistgroupedbyroles.LinkListTargetRoleSelectorView;
import cyneDor.android.core.views.widget.list.GroupedValuesAdaptiveListView;
import cyneDor.android.core.views.widget.list.ListView;
import cyneDor.android.core.views.widget.list.MassDataAdaptiveListView;
import cyneDor.android.core.views.widget.list.TableView;
import cyneDor.android.core.views.widget.list.ViewsListAdaptiveListView;
import mono.android.TypeManager;

@RunWith(RobolectricTestRunner.class)
public class AppViewsTest {

    @Test
    public void eachViewActivatesOnlyItsOwnManagedPeer() throws Exception {
        // A set-up Robolectric activity serves as the Context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set. Only its identity is checked later.
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        List<Class<? extends View>> views = Arrays.asList(ListView.class, TableView.class,
                GroupedValuesAdaptiveListView.class, MassDataAdaptiveListView.class, ViewsListAdaptiveListView.class,
                LinkListTargetRoleSelectorListView.class, LinkListTargetRoleSelectorView.class,
                ObjectTypeFilterSelectorListView.class, SettingsCockpitSectionsView.class);
        for (Class<? extends View> viewClass : views) {
            // The two-argument constructor is the one layout inflation calls.
            View view = viewClass.getConstructor(android.content.Context.class, AttributeSet.class).newInstance(activity, attrs);
            List<TypeManager.Activation> activations = new ArrayList<>();
            // TypeManager.activations keeps entries from every view built so far, so only those
            // whose instance is this view count.
            for (TypeManager.Activation activation : TypeManager.activations) {
                if (activation.instance() == view) {
                    activations.add(activation);
                }
            }

            // Exactly one: zero means nothing was activated, and two means a superclass
            // constructor activated as well.
            assertEquals(viewClass.getName(), 1, activations.size());
            // The name must end with a dot or "+" (a nested type), the simple name, then the
            // assembly. For ListView, "...List.ListView, CyneDor.Android.Core" matches.
            assertTrue(activations.get(0).managedType(), activations.get(0).managedType().matches(".*[.+]" + viewClass.getSimpleName() + ", CyneDor\\.Android\\.Core"));
            assertEquals("Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", activations.get(0).constructorSignature());
            // The caller's attrs object itself must be passed on.
            assertSame(attrs, activations.get(0).arguments()[1]);
        }
    }
}
