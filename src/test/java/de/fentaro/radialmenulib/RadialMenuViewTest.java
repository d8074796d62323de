/*
 * Drives a RadialMenuView inside a Robolectric activity and checks what it shows, draws and
 * reports. Each test shows items, runs the main looper until animations finish, then dispatches
 * touch events at computed ring points or reads pixels from the drawn outer ring. The visibility
 * listener from setUp and every item's click listener append to events, so tests can check the
 * exact order of callbacks. Ring indexes count sections clockwise from index 0 at the top.
 */
package de.fentaro.radialmenulib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mono.android.Runtime;
import mono.de.cas.radialmenulib.MenuItem_OnRadialMenuItemClickListenerImplementor;
import mono.de.cas.radialmenulib.RadialMenuView_OnVisibilityChangedListenerImplementor;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadialMenuViewTest {
    /**
     * Menu diameter in pixels. With the default sizes, the coloured ring spans radii 90 to 100 and
     * the centre has radius 30.
     */
    private static final int DIAMETER = 200;
    private static final float X = 160;
    private static final float Y = 240;

    private Activity activity;
    private RadialMenuView menu;
    /**
     * Callback log in call order, such as "click b" or "disappeared null". Tests compare it whole
     * or read its last entry.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Ids from the two appear callbacks, in order, so a test can check they are one object.
     */
    private final List<Id> shownIds = new ArrayList<>();

    @Before
    public void setUp() {
        // The menu is the activity's whole content view, so it gets laid out and its children can
        // be found by id.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        menu = new RadialMenuView(activity);
        activity.setContentView(menu);
        menu.setSize(DIAMETER);
        // Registered before any show, so every appear and disappear is logged. A null item, from
        // hide or a closing tap, is logged as "null".
        menu.addOnVisibilityChangedListener(new RadialMenuView.OnVisibilityChangedListener() {
            public void onRadialMenuWillAppear(Id menuId) {
                events.add("willAppear");
                shownIds.add(menuId);
            }

            public void onRadialMenuAppeared(Id menuId) {
                events.add("appeared");
                shownIds.add(menuId);
            }

            public void onRadialMenuWillDisappear(MenuItem item) {
                events.add("willDisappear " + (item == null ? null : item.getMenuName()));
            }

            public void onRadialMenuDisappeared(MenuItem item) {
                events.add("disappeared " + (item == null ? null : item.getMenuName()));
            }
        });
        // Runs what setContentView and setSize posted before any test starts.
        idle();
    }

    private static void idle() {
        // Two seconds of looper time is well past the 300 ms durations in Config, so animations
        // and their end callbacks have run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private List<MenuItem> items(String... names) {
        List<MenuItem> items = new ArrayList<>();
        for (String name : names) {
            // Every item uses the same platform icon; only the name and the logged click differ.
            MenuItem item = new MenuItem(name, android.R.drawable.ic_menu_add);
            item.setOnRadialMenuItemClickListener(() -> events.add("click " + name));
            items.add(item);
        }
        return items;
    }

    private void show(List<MenuItem> items, int firstMenuItemIdx) {
        show(items, firstMenuItemIdx, X, Y);
    }

    private void show(List<MenuItem> items, int firstMenuItemIdx, float x, float y) {
        // The five-argument show with no centre drawable, then the looper runs until the menu is
        // fully open.
        menu.show(items, firstMenuItemIdx, null, x, y);
        idle();
    }

    private View radialLayout() {
        return menu.findViewById(R.id.radial_layout);
    }

    /** Canvas angle of a ring index's middle: index 0 at the top, clockwise. */
    private static double ringAngle(int ringIndex) {
        // Canvas angles grow clockwise from the positive x axis, so -90° points up. Index 2 gives
        // 0°, to the right, and index 6 gives 180°, to the left.
        return Math.toRadians(-90 + ringIndex * 360.0 / Config.NUMBER_OF_SECTIONS);
    }

    /** Raw screen point in the middle of the ring at ring index. */
    private float[] pointOnRing(int ringIndex) {
        // The point is built in screen coordinates from the layout's top-left corner.
        int[] location = new int[2];
        radialLayout().getLocationOnScreen(location);
        double angle = ringAngle(ringIndex);
        // 80 px from the centre lies between the 30 px centre and the 90 px ring, so the point
        // falls inside a section. For index 0 it is (left + 100, top + 20).
        float radius = DIAMETER / 2f * 0.8f;
        return new float[]{location[0] + DIAMETER / 2f + radius * (float) Math.cos(angle),
                location[1] + DIAMETER / 2f + radius * (float) Math.sin(angle)};
    }

    private static void touch(View view, int action, float[] point) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, point[0], point[1], 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched, and the looper then runs so any hide
        // animation and its callbacks finish.
        event.recycle();
        idle();
    }

    private void tap(View view, int ringIndex) {
        // Both events hit the same point, so the item pressed is the one released on.
        touch(view, MotionEvent.ACTION_DOWN, pointOnRing(ringIndex));
        touch(view, MotionEvent.ACTION_UP, pointOnRing(ringIndex));
    }

    private int ringColor(int ringIndex) {
        View ring = menu.findViewById(R.id.outer_ring);
        Bitmap bitmap = Bitmap.createBitmap(DIAMETER, DIAMETER, Bitmap.Config.ARGB_8888);
        // Only the outer ring view is drawn, into a bitmap of the menu's size, so pixels are in
        // the ring's own coordinates.
        ring.draw(new Canvas(bitmap));
        double angle = ringAngle(ringIndex);
        // 95 px is the middle of the ring's 10 px stroke. Index 0 reads pixel (100, 5) and index 6
        // reads (5, 100).
        float radius = DIAMETER / 2f * (1 - Config.OUTER_RING_SIZE / 2);
        return bitmap.getPixel((int) (DIAMETER / 2f + radius * Math.cos(angle)), (int) (DIAMETER / 2f + radius * Math.sin(angle)));
    }

    private String sectionText(int index) {
        RelativeLayout sections = menu.findViewById(R.id.sections_layout);
        // Reads the label of the section view at that child position.
        return ((SectionIconLayout) sections.getChildAt(index)).getTextView().getText().toString();
    }

    @Test
    public void outOfRangeSettingsAreIgnored() {
        // Kept to check that the array reference is unchanged, not just its contents.
        int[] palette = Config.SECTION_COLORS;
        // Two sections, three colours for eight sections, a ring wider than the radius and an 11×
        // label width are each expected to be rejected. Since Config fields are static, an
        // accepted value would stay for later tests.
        menu.setNumberOfSections(2);
        menu.setSectionColors(new int[]{Color.RED, Color.GREEN, Color.BLUE});
        menu.setOuterRingSize(1.5f);
        menu.setMaxTextSizeFactor(11f);

        assertEquals(8, Config.NUMBER_OF_SECTIONS);
        assertSame(palette, Config.SECTION_COLORS);
        assertEquals(0.1f, Config.OUTER_RING_SIZE, 0f);
        assertEquals(2f, Config.MAX_TEXT_SIZE_FACTOR, 0f);
        // The menu must still work with the settings it kept: ring index 2 is the third item.
        show(items("a", "b", "c"), 0);
        tap(radialLayout(), 2);
        assertEquals("click c", events.get(events.size() - 1));
    }

    @Test
    public void showAnnouncesOneIdAndPlacesItemsInTheirColours() {
        MenuGroup group = new MenuGroup(Color.BLUE, Color.GREEN);
        MenuItem grouped = new MenuItem("grouped", android.R.drawable.ic_menu_edit, group);
        List<MenuItem> items = items("a", "b");
        // The grouped item goes first, yet the same list is expected reordered after show, so show
        // sorts the caller's list in place.
        items.add(0, grouped);
        show(items, 0);

        assertTrue(menu.isVisible());
        assertEquals(Arrays.asList("willAppear", "appeared"), events);
        // Will-appear and appeared must carry the very same Id object.
        assertSame(shownIds.get(0), shownIds.get(1));
        // items without a group come first, keeping their order
        assertEquals(3, ((RelativeLayout) menu.findViewById(R.id.sections_layout)).getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(items.get(i).getMenuName(), sectionText(i));
        }
        assertEquals(Arrays.asList("a", "b", "grouped"), Arrays.asList(items.get(0).getMenuName(), items.get(1).getMenuName(), items.get(2).getMenuName()));
        // Ungrouped items take the palette colour of their ring position and the grouped item its
        // group's first colour. The fourth section, which has no item, gets the empty colour.
        assertEquals(Config.SECTION_COLORS[0], ringColor(0));
        assertEquals(Config.SECTION_COLORS[1], ringColor(1));
        assertEquals(Color.BLUE, ringColor(2));
        assertEquals(Config.EMPTY_SECTION_COLOR, ringColor(3));
    }

    @Test
    public void sectionsTurnInAroundTheMenuCentreWithTheRings() {
        // Pausing the choreographer and idling only 100 ms of the 300 ms fade leaves the opening
        // animation unfinished, so rotations can be read mid-flight.
        ShadowChoreographer.setPaused(true);
        menu.show(items("a", "b", "c"), 0, null, X, Y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SectionIconLayout section = (SectionIconLayout) ((RelativeLayout) menu.findViewById(R.id.sections_layout)).getChildAt(1);
        float rotation = menu.findViewById(R.id.outer_ring).getRotation();

        // Mid-animation the ring is turned counter-clockwise, and each section carries the same
        // rotation.
        assertTrue(rotation < 0);
        assertEquals(rotation, section.getRotation(), 0.01f);
        // Translation plus pivot at the centre (100, 100) means the section turns about the menu's
        // centre, not its own.
        assertEquals(DIAMETER / 2f, section.getTranslationX() + section.getPivotX(), 0.01f);
        assertEquals(DIAMETER / 2f, section.getTranslationY() + section.getPivotY(), 0.01f);
        idle();
        // Once the animation ends, the section is back at no rotation.
        assertEquals(0f, section.getRotation(), 0f);
    }

    @Test
    public void releasingOnAnItemHidesTheMenuThenClicks() {
        show(items("a", "b", "c"), 0);
        tap(radialLayout(), 1);

        assertFalse(menu.isVisible());
        // The click comes last, after both disappear callbacks have named the chosen item.
        assertEquals(Arrays.asList("willAppear", "appeared", "willDisappear b", "disappeared b", "click b"), events);
    }

    @Test
    public void releasingOnADisabledItemShowsItsHintAndKeepsTheMenu() {
        List<MenuItem> items = items("a", "b");
        show(items, 0);
        // Disabling after show, with a hint, must act on the open menu.
        menu.disable(items.get(0), "not now");
        tap(radialLayout(), 0);

        // Releasing on the disabled item shows the hint as a toast, keeps the menu open and does
        // not click.
        assertEquals("not now", ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isVisible());
        assertFalse(events.contains("click a"));
    }

    @Test
    public void firstMenuItemIndexShiftsTheRing() {
        // With first index 2 the items sit two sections back: item 0 at ring index 6 ((0 − 2) mod
        // 8), item 1 at 7 and item 2 at 0, the top.
        show(items("a", "b", "c"), 2);
        // ring index 6 holds item 0 in the palette colour of that position, ring index 0 item 2
        assertEquals(Config.SECTION_COLORS[6], ringColor(6));
        // Tapping the top section therefore clicks item 2, "c".
        tap(radialLayout(), 0);
        assertEquals("click c", events.get(events.size() - 1));
    }

    @Test
    public void tapsOnTheCentreTheBackgroundOrOffTheRingClose() {
        show(items("a"), 0);
        View centreImage = menu.findViewById(R.id.center_image);
        // Dispatched straight to the centre image, so the point is its own middle.
        float[] inCentreImage = {centreImage.getWidth() / 2f, centreImage.getHeight() / 2f};
        touch(centreImage, MotionEvent.ACTION_DOWN, inCentreImage);
        touch(centreImage, MotionEvent.ACTION_UP, inCentreImage);
        assertFalse(menu.isVisible());

        show(items("a"), 0);
        // A down alone on the background closes the menu. (1, 1) is near its top-left corner.
        touch(menu.findViewById(R.id.background_layout), MotionEvent.ACTION_DOWN, new float[]{1, 1});
        assertFalse(menu.isVisible());

        show(items("a"), 0);
        int[] location = new int[2];
        radialLayout().getLocationOnScreen(location);
        // The layout's bottom-right corner is about 140 px from the centre (99·√2), beyond the 100
        // px radius, so it is off the ring.
        touch(radialLayout(), MotionEvent.ACTION_UP, new float[]{location[0] + DIAMETER - 1, location[1] + DIAMETER - 1});
        assertFalse(menu.isVisible());
        // Each of the three ways closes without an item.
        assertEquals(3, Collections.frequency(events, "disappeared null"));
    }

    @Test
    public void autoMoveSlidesTheMenuOntoTheScreen() {
        // Showing at the screen origin must shift the layout, leaving a translation of
        // RADIAL_MENU_MARGIN on both axes.
        show(items("a"), 0, 0, 0);

        assertEquals(Config.RADIAL_MENU_MARGIN, radialLayout().getTranslationX(), 0f);
        assertEquals(Config.RADIAL_MENU_MARGIN, radialLayout().getTranslationY(), 0f);
    }

    @Test
    public void centreImageIsCroppedRound() {
        menu.show(items("a"), 0, new ColorDrawable(Color.BLUE), X, Y);
        idle();
        View centreImage = menu.findViewById(R.id.center_image);
        Bitmap bitmap = Bitmap.createBitmap(centreImage.getWidth(), centreImage.getHeight(), Bitmap.Config.ARGB_8888);
        centreImage.draw(new Canvas(bitmap));

        // The drawable fills the middle, while pixel (1, 1), outside the inscribed circle, stays
        // transparent.
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1));
    }

    @Test
    public void noMoveLetsTheSourceViewPickAnItem() {
        View source = new View(activity);
        // Touches go to the source view rather than the menu. In NO_MOVE mode, releasing there
        // over a section picks its item.
        menu.show(items("a", "b", "c"), 0, null, source, X, Y, RadialMenuView.ShowType.NO_MOVE);
        idle();
        tap(source, 2);

        assertFalse(menu.isVisible());
        assertEquals("click c", events.get(events.size() - 1));
    }

    @Test
    public void semiAutoMoveRestsWhereTheMenuWasShown() {
        View source = new View(activity);
        menu.show(items("a", "b"), 0, null, source, X, Y, RadialMenuView.ShowType.SEMI_AUTO_MOVE);
        idle();
        // Position after opening, before any touch.
        float shownY = radialLayout().getTranslationY();
        touch(source, MotionEvent.ACTION_DOWN, new float[]{X, Y});
        // A move at the show point must leave the menu where it opened.
        touch(source, MotionEvent.ACTION_MOVE, new float[]{X, Y});

        assertEquals(shownY, radialLayout().getTranslationY(), 0.01f);
    }

    @Test
    public void hideReportsNoItem() {
        show(items("a"), 0);
        // Hiding directly gives no item to either disappear callback.
        menu.hide();
        idle();

        assertFalse(menu.isVisible());
        assertEquals(Arrays.asList("willAppear", "appeared", "willDisappear null", "disappeared null"), events);
    }

    @Test
    public void disabledItemIsGreyAndEnablingMakesItClickable() {
        List<MenuItem> items = items("a", "b");
        show(items, 0);
        // The one-argument disable gives no hint.
        menu.disable(items.get(1));
        assertEquals(Config.DISABLED_SECTION_COLOR, ringColor(1));
        // Releasing on a disabled section keeps the menu open.
        tap(radialLayout(), 1);
        assertTrue(menu.isVisible());

        menu.enable(items.get(1));
        // Enabling brings back the palette colour of ring index 1, and the item clicks again.
        assertEquals(Config.SECTION_COLORS[1], ringColor(1));
        tap(radialLayout(), 1);
        assertEquals("click b", events.get(events.size() - 1));
    }

    @Test
    public void refreshItemShowsTheNewName() {
        List<MenuItem> items = items("a", "b");
        show(items, 0);
        items.get(1).setMenuName("renamed");
        menu.refreshItem(items.get(1));
        assertEquals("renamed", sectionText(1));
    }

    @Test
    public void dotNetPeersReceiveTheClickAndTheVisibilityChanges() {
        // handlerCalls is static, so it is emptied first to hold only this test's calls.
        Runtime.handlerCalls.clear();
        List<MenuItem> items = items("a", "b");
        // Item a's click goes to a peer implementor, and a peer visibility listener is added
        // beside the one from setUp.
        items.get(0).setOnRadialMenuItemClickListener(new MenuItem_OnRadialMenuItemClickListenerImplementor());
        menu.addOnVisibilityChangedListener(new RadialMenuView_OnVisibilityChangedListenerImplementor());
        show(items, 0);
        tap(radialLayout(), 0);

        List<String> handlers = new ArrayList<>();
        for (Runtime.HandlerCall call : Runtime.handlerCalls) {
            handlers.add(call.handler());
        }
        // Each callback reaches the runtime under its own handler name, in the order the Java
        // listener sees them, with the click last.
        assertEquals(Arrays.asList("GetOnRadialMenuWillAppear_Lde_fentaro_radialmenulib_Id_Handler",
                "GetOnRadialMenuAppeared_Lde_fentaro_radialmenulib_Id_Handler",
                "GetOnRadialMenuWillDisappear_Lde_fentaro_radialmenulib_MenuItem_Handler",
                "GetOnRadialMenuDisappeared_Lde_fentaro_radialmenulib_MenuItem_Handler",
                "GetOnMenuItemClickHandler"), handlers);
        // The peer gets the same Id object as the Java listener, and on disappearing it gets the
        // chosen item.
        assertSame(shownIds.get(0), Runtime.handlerCalls.get(0).argument());
        assertSame(items.get(0), Runtime.handlerCalls.get(3).argument());
    }

    @Test
    public void tooManyItemsLeaveTheMenuClosedAndUsable() {
        // Nine items exceed the eight sections, so show is expected to do nothing and fire no
        // callback.
        show(items("1", "2", "3", "4", "5", "6", "7", "8", "9"), 0);
        assertFalse(menu.isVisible());
        assertTrue(events.isEmpty());

        // A refused show leaves the menu able to open the next time.
        show(items("a"), 0);
        assertTrue(menu.isVisible());
    }
}
