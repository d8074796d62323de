/*
 * Builds an activity that stacks a plain source view, a TableView and a RadialMenuView with four
 * items, then shows the menu, taps one point on it and prints what the mono.android recorders
 * collected. Every item gets its own click-listener implementor, and the menu gets a visibility
 * listener. TypeManager.activations and Runtime.handlerCalls are static lists, so the printout
 * covers everything recorded since those classes loaded, not just this tap. Order matters: setup()
 * must run onCreate before show, and the main looper is idled after show and after each touch so
 * posted work finishes before the next step.
 */
package de.fentaro.radialmenulib.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cyneDor.android.core.views.widget.list.TableView;
import de.fentaro.radialmenulib.MenuGroup;
import de.fentaro.radialmenulib.MenuItem;
import de.fentaro.radialmenulib.R;
import de.fentaro.radialmenulib.RadialMenuView;
import mono.android.Runtime;
import mono.android.TypeManager;
import mono.de.cas.radialmenulib.MenuItem_OnRadialMenuItemClickListenerImplementor;
import mono.de.cas.radialmenulib.RadialMenuView_OnVisibilityChangedListenerImplementor;

/**
 * The start: runs the host app's part under Robolectric with the runtime stand-in, opens the menu,
 * presses and releases on one item, and prints what reached the runtime. Run it with
 * mvn -q test -Dtest=RadialMenuExample
 */
@RunWith(RobolectricTestRunner.class)
public class RadialMenuExample {

    /** What the .NET app does: the menu over a source view and one of the app's own views. */
    public static class ExampleActivity extends Activity {
        /**
         * Filled in onCreate and read directly by the test, which is why these fields are
         * package-visible rather than private.
         */
        RadialMenuView menu;
        View source;
        final List<MenuItem> items = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            source = new View(this);
            content.addView(source);
            content.addView(new TableView(this, Robolectric.buildAttributeSet().build()));
            menu = new RadialMenuView(this);
            content.addView(menu);
            setContentView(content);
            menu.setSize(200);

            items.add(new MenuItem("Edit", android.R.drawable.ic_menu_edit));
            items.add(new MenuItem("Share", android.R.drawable.ic_menu_share));
            items.add(new MenuItem("Delete", android.R.drawable.ic_menu_delete));
            items.add(new MenuItem("Info", android.R.drawable.ic_menu_info_details, new MenuGroup(Color.MAGENTA)));
            for (MenuItem item : items) {
                item.setOnRadialMenuItemClickListener(new MenuItem_OnRadialMenuItemClickListenerImplementor());
            }
            menu.addOnVisibilityChangedListener(new RadialMenuView_OnVisibilityChangedListenerImplementor());
        }
    }

    @Test
    public void run() {
        // setup() drives create, start and resume, so menu, source and items are populated by the
        // time get() returns.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        activity.menu.show(activity.items, 0, activity.getDrawable(android.R.drawable.sym_def_app_icon), activity.source, 160, 240);
        idle();

        // A finger on the ring's section 1, clockwise from the top: the item "Share".
        int[] location = new int[2];
        activity.findViewById(R.id.radial_layout).getLocationOnScreen(location);
        // A point at 80% of the width and 20% of the height, measured from the layout's top-left
        // corner; for a layout at (10, 20) that is 200 by 200, x = 170 and y = 60, up and to the
        // right of its centre.
        float x = location[0] + activity.findViewById(R.id.radial_layout).getWidth() * 0.8f;
        float y = location[1] + activity.findViewById(R.id.radial_layout).getHeight() * 0.2f;
        press(activity, MotionEvent.ACTION_DOWN, x, y);
        press(activity, MotionEvent.ACTION_UP, x, y);

        for (TypeManager.Activation activation : TypeManager.activations) {
            System.out.println("activated " + activation.managedType() + " (" + activation.constructorSignature() + ")");
        }
        for (Runtime.HandlerCall call : Runtime.handlerCalls) {
            Object argument = call.argument();
            // A MenuItem argument is printed by its menu name, and any other value by its
            // toString.
            System.out.println("handler " + call.handler() + "(" + (argument instanceof MenuItem ? ((MenuItem) argument).getMenuName() : argument) + ")");
        }
    }

    private static void press(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and meta state 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // Returns the event to the pool, so it must not be touched after this line.
        event.recycle();
        idle();
    }

    private static void idle() {
        // Moves the main looper's clock ahead two seconds and runs every task that falls due, so
        // delayed callbacks started by show or a touch complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
