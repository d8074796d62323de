/*
 * Draws a circular menu of equal sections around a touch point as a full-screen overlay, animates
 * it in and out, and maps finger positions on the ring to menu items. A show() call records the
 * items, positions the ring, builds one SectionIconLayout per item, installs touch listeners on
 * the ring and optionally on a source view and its scrolling ancestor, then starts the appear
 * animation. hide() removes those listeners and runs the disappear animation before firing the
 * clicked item's callback. Sizes and colours come from static Config fields and a static diameter,
 * so setSize() must run before show(). The inAnimation flag blocks show, hide and item clicks
 * while a transition runs, and registered visibility listeners are told before and after each
 * transition.
 */
package de.fentaro.radialmenulib;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadialMenuView extends RelativeLayout {
    /**
     * AUTO_MOVE slides the ring into the visible screen area as it appears. NO_MOVE leaves it
     * centred on the touch and only moves it into view when the finger is lifted off an item.
     * SEMI_AUTO_MOVE shifts the ring opposite to the finger while it is dragged. The last two need
     * a source view, because their listeners are attached there.
     */
    public enum ShowType {AUTO_MOVE, NO_MOVE, SEMI_AUTO_MOVE}

    /**
     * Menu diameter in pixels, shared by every instance because it is static. The value -1 means
     * setSize() has not run yet: show() refuses to open in that state, and init() skips
     * setupViews().
     */
    private static float diameter = -1;
    private static final String TAG = "RadialMenu";

    /**
     * Installed on the full-screen background layout. Every touch there stores its raw screen
     * coordinates, which the show() overload taking a ShowType but no coordinates uses as the menu
     * centre. While the menu is visible, the touch is consumed and closes the menu; otherwise
     * false leaves the event unconsumed by this listener.
     */
    private View.OnTouchListener hiddenMenuOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            lastTouchX = event.getRawX();
            lastTouchY = event.getRawY();
            if (isVisible()) {
                hide();
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Alpha endpoints for the fades; disabled items use Config.DISABLED_MENU_ITEM_ALPHA instead of
     * the full value.
     */
    static final float INVISIBLE_ALPHA = 0f;
    static final float FULLY_VISIBLE_ALPHA = 1.0f;

    private OuterRingImageView outerRingImageView;
    private InnerCircleImageView innerCircleImageView;
    private SelectorImageView selectorImageView;
    private RoundedImageView centerImage;
    private ImageView centerImageBorder;
    private ImageView centerImageBg;


    /**
     * Icon views keyed by the position of their item in menuItemsList. initWithMenuItems() fills
     * the map on each show, and hide(), setState() and refreshItem() look icons up by the same
     * list position.
     */
    private Map<Integer, SectionIconLayout> sectionIcons;
    /**
     * Raw screen X of the last touch on the background layout; lastTouchY below pairs with it.
     */
    private float lastTouchX;
    private RelativeLayout backgroundLayout;
    private float lastTouchY;

    /**
     * The list passed to the last show(), held by reference and sorted in place by
     * prepareMenuItems(). Item i of it sits in section (i - firstMenuItemIndex), wrapped by the
     * section count.
     */
    private List<MenuItem> menuItemsList;
    /**
     * Offset between ring sections and list positions. Section s, counted clockwise from 0 at the
     * top, shows item s + firstMenuItemIndex, wrapped once past NUMBER_OF_SECTIONS. With 8
     * sections and offset 6, section 3 shows item 1.
     */
    private int firstMenuItemIndex;
    /**
     * Holds -1 when nothing is highlighted. selectMenuItem() compares against it to skip
     * re-animating the same section, and to choose between rotating the selector and jumping it.
     */
    private int currentlySelectedItem = -1;     // index value of the select section
    /**
     * Set from the start of show() or hide() until their last animation ends, and during the
     * NO_MOVE refit. While it is set, show() and hide() return early, selectMenuItem() ignores new
     * sections, and releases on items do not dispatch clicks.
     */
    private boolean inAnimation;
    /**
     * Raw screen coordinates of the touch the menu opened at. hide() animates back to a ring
     * centred here, and getTranslateToPoint() measures overflow from this point.
     */
    private float centerX;
    private float centerY;
    /**
     * Display size in pixels, read at each show() before any placement math uses it.
     */
    private int screenWidth;
    private int screenHeight;

    private RelativeLayout radialLayout;
    private RelativeLayout sectionLayout;
    /**
     * The view the menu was opened from, or null. While the menu is open, it and its scrolling
     * ancestor carry the NO_MOVE or SEMI_AUTO_MOVE listener, and hide() sets both listeners back
     * to null.
     */
    private View sourceView;

    /**
     * Visibility listeners in registration order; the same listener may appear more than once.
     */
    private List<OnVisibilityChangedListener> onVisibilityChangedListeners = new ArrayList<>();
    /**
     * Subtracted from vertical translations because touch positions are raw screen coordinates. It
     * stays 0 when the status_bar_on_top resource is false or the platform dimension is not found.
     */
    private int statusBarHeight;
    /**
     * Nearest ListView or ScrollView ancestor of sourceView found at show(), or null when there is
     * none.
     */
    private View parent;

    public RadialMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RadialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadialMenuView(Context context) {
        super(context);
        init();
    }

    /**************************************************** premier init *************************************************/
    /**
     *
     *  设置圆形菜单链接每个控件
     *
     */
    private void init() {
        // Inflates the menu layout into this view and looks up its nine children by id; the layout
        // must contain all of these ids.
        inflate(getContext(), R.layout.radial_menu_layout, this);

        radialLayout = findViewById(R.id.radial_layout);
        backgroundLayout = findViewById(R.id.background_layout);
        sectionLayout = findViewById(R.id.sections_layout);
        centerImage = findViewById(R.id.center_image);
        centerImageBorder = findViewById(R.id.center_image_border);
        centerImageBg = findViewById(R.id.center_image_bg);
        selectorImageView = findViewById(R.id.selector_image);
        outerRingImageView = findViewById(R.id.outer_ring);
        innerCircleImageView = findViewById(R.id.inner_circle);

        // The ring starts hidden. isVisible() reads this visibility, so hide() does nothing until
        // the first show().
        radialLayout.setVisibility(View.GONE);

        statusBarHeight = 0;

        // Looks up the platform status bar height dimension by name; an id of 0 means it was not
        // found, and the height stays 0. The context is cast to Activity, so this view must be
        // created with an Activity context.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            if (isStatusBarOnTop((Activity) getContext())) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }

        backgroundLayout.setOnTouchListener(hiddenMenuOnTouchListener);
        // A diameter set earlier by setSize(), possibly on another instance since the field is
        // static, lets this instance size its views right away.
        if (diameter != -1) {
            setupViews(); // set layout param sizes
        }
    }

    /**
     *  判断状态栏是否在上面
     *
     * @param activity 当前activity
     * @return 如果在上面返回为true
     */
    public boolean isStatusBarOnTop(Activity activity) {
        // The answer comes from a boolean resource of this library, so it follows the resource
        // configuration rather than a runtime measurement.
        return activity.getResources().getBoolean(R.bool.status_bar_on_top);
    }

    /**
     * 添加监听
     *
     * @param listener
     */
    public void addOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        // Listeners are stored in a list, so adding one twice makes it fire twice; remove() drops
        // only the first occurrence.
        this.onVisibilityChangedListeners.add(listener);
    }

    /**
     * 删除监听
     *
     * @param listener
     */
    public void removeOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        onVisibilityChangedListeners.remove(listener);

    }

    /**
     *  配置参数设置 exactly numberOfSection
     *
     * @param numberOfSection
     */
    public void setNumberOfSections(int numberOfSection) {
        // Accepts 3 to 20, ends included; any other value only logs a warning and keeps the
        // previous count. The count is a static Config value, and setSectionColors() checks
        // against it, so set the count first.
        if (numberOfSection < 3) {
            Log.w(TAG, "setNumberOfSections(): You cannot have less than 3 section");
        } else if (numberOfSection > 20) {
            Log.w(TAG, "setNumberOfSections(): You cannot have more than 20 section");
        } else {
            Config.NUMBER_OF_SECTIONS = numberOfSection;
        }
    }

    /**
     * 设置配色，颜色数量必须等于分区数量
     *
     * @param sectionColors
     */
    public void setSectionColors(int[] sectionColors) {
        // The array must have exactly NUMBER_OF_SECTIONS entries because getColorIndex() indexes
        // it by section. A mismatch logs a warning and keeps the old colours. The array reference
        // itself is stored, not a copy.
        if (sectionColors.length != Config.NUMBER_OF_SECTIONS) {
            Log.w(TAG, "setSectionColors(): You have exactly numberOfSections number of color (numberOfSection=" + Config.NUMBER_OF_SECTIONS + ", your colors # =" + sectionColors.length + ")");
        } else {
            Config.SECTION_COLORS = sectionColors;
        }
    }

    /**
     *  设置边距
     *
     * @param margin
     */
    public void setMargin(int margin) {
        // Margin in pixels that getTranslateToPoint() keeps between the ring and the far screen
        // edges, and uses as the coordinate when pushing the ring off a near edge.
        Config.RADIAL_MENU_MARGIN = margin;
    }

    public void setEmptySectionColor(int emptySectionColor) {
        Config.EMPTY_SECTION_COLOR = emptySectionColor;
    }

    public void setDisabledSectionColor(int disabledSectionColor) {
        Config.DISABLED_SECTION_COLOR = disabledSectionColor;
    }

    public void setInnerCircleBackgroundColor(int backgroundColor) {
        Config.INNER_CIRCLE_BACKGROUND_COLOR = backgroundColor;
    }

    public void setInnerCircleLineColor(int lineColor) {
        Config.LINE_COLOR = lineColor;
    }

    public void setDisabledMenuItemAlpha(float disabledMenuItemAlpha) {
        // The setters below share one pattern: a value inside the allowed range, ends included,
        // replaces the static Config value; anything else logs a warning and leaves the value
        // unchanged. Several of these values are later multiplied by the diameter. The text size
        // factor alone allows values up to 10.
        if(disabledMenuItemAlpha >= 0f && disabledMenuItemAlpha <= 1f) {
            Config.DISABLED_MENU_ITEM_ALPHA = disabledMenuItemAlpha;
        } else {
            Log.w(TAG, "setDisabledMenuItemAlpha(): The alpha suppose to be between 0f and 1f");
        }
    }

    public void setOuterRingSize(float ringSize) {
        if(ringSize >= 0f && ringSize <= 1f) {
            Config.OUTER_RING_SIZE = ringSize;
        } else {
            Log.w(TAG, "setOuterRingSize(): The sizeFactor suppose to be between 0f and 1f");
        }
    }

    public void setInnerButtonSize(float sizeFactor) {
        if(sizeFactor >= 0f && sizeFactor <= 1f) {
            Config.INNER_SECTION_SIZE = sizeFactor;
        } else {
            Log.w(TAG, "setOuterRingSize(): The sizeFactor suppose to be between 0f and 1f");
        }
    }

    public void setSelectorPaddingSize(float padding) {
        if(padding >= 0f && padding <= 1f) {
            Config.SELECTOR_PADDING = padding;
        } else {
            Log.w(TAG, "setSelectorPaddingSize(): The sizeFactor suppose to be between 0f and 1f");
        }
    }

    public void setSelectorSize(float selectorSize) {
        if(selectorSize >= 0f && selectorSize <= 1f) {
            Config.SELECTOR_SIZE = selectorSize;
        } else {
            Log.w(TAG, "setSelectorSize(): The sizeFactor suppose to be between 0f and 1f");
        }
    }

    public void setMaxTextSizeFactor(float maxTextSizeFactor) {
        if(maxTextSizeFactor >= 0f && maxTextSizeFactor <= 10f) {
            Config.MAX_TEXT_SIZE_FACTOR = maxTextSizeFactor;
        } else {
            Log.w(TAG, "setMaxTextSizeFactor(): The sizeFactor suppose to be between 0f and 10f");
        }
    }

    public void setIconSize(float iconSizeFactor) {
        if(iconSizeFactor >= 0f && iconSizeFactor <= 1f) {
            Config.ICON_SIZE_FACTOR = iconSizeFactor;
        } else {
            Log.w(TAG, "setIconSize(): The sizeFactor suppose to be between 0f and 1f");
        }
    }

    public void setIconTextSize(float iconTextSizeFactor) {
        if(iconTextSizeFactor >= 0f && iconTextSizeFactor <= 1f) {
            Config.ICON_TEXT_SIZE_FACTOR = iconTextSizeFactor;
        } else {
            Log.w(TAG, "setIconTextSize(): The sizeFactor suppose to be between 0f and 1f");
        }
    }


    /**
     *  设置大小
     *
     * @param menuDiameter
     */
    public void setSize(int menuDiameter) {
        // Converts the argument from dp to pixels for the current display, so 200 dp at a density
        // of 2.0 gives a 400 px diameter. The warnings compare the pixel value. setupViews() then
        // resizes the ring, selector and centre views.
        diameter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, menuDiameter, getResources().getDisplayMetrics());
        if (diameter < 100) {
            Log.w(TAG, "setSize(): The diameter value is kind of small. Don't you accidentally use radial instead of diameter?");
        } else if (diameter > screenWidth / 2) {
            Log.w(TAG, "setSize(): The diameter value is huge. It will take more than half of the screen. Do you really want that?");
        }
        setupViews();
    }

    /**************************************************** api *************************************************/


    public boolean isVisible() {
        // The ring layout's visibility decides whether the menu counts as open. It turns VISIBLE
        // at the start of the show animation and GONE at the end of the hide sequence, so this
        // returns true throughout both animations.
        return radialLayout.getVisibility() == View.VISIBLE;
    }

    public void show(final List<MenuItem> menuItems, final int firstMenuItemIdx, final Drawable centerImageDrawable, final View sourceView) {
        show(menuItems, firstMenuItemIdx, centerImageDrawable, sourceView, ShowType.AUTO_MOVE);
    }

    public void show(final List<MenuItem> menuItems, final int firstMenuItemIdx, final Drawable centerImageDrawable, float touchX, float touchY) {
        show(menuItems, firstMenuItemIdx, centerImageDrawable, null, touchX, touchY, ShowType.AUTO_MOVE);
    }

    public void show(final List<MenuItem> menuItems, final int firstMenuItemIdx, final Drawable centerImageDrawable, final View sourceView, float touchX, float touchY) {
        show(menuItems, firstMenuItemIdx, centerImageDrawable, sourceView, touchX, touchY, ShowType.AUTO_MOVE);
    }

    public void show(final List<MenuItem> menuItems, final int firstMenuItemIdx, final Drawable centerImageDrawable,
                     final View sourceView, ShowType showType) {
        show(menuItems, firstMenuItemIdx, centerImageDrawable, sourceView, lastTouchX, lastTouchY, showType);
    }

    public void show(final List<MenuItem> menuItems, final int firstMenuItemIdx, final Drawable centerImageDrawable, final View sourceView, float touchX, float touchY, ShowType showType) {
        // Returns early while a transition runs or the menu is already open, so a second call
        // neither restarts nor replaces the current menu.
        if (inAnimation || isVisible()) {
            return;
        }


        // Without setSize() the views have no size and positions cannot be computed, so the call
        // is refused.
        if (diameter == -1) {
            Log.e(TAG, "show(): Please set the diameter first (setSize())");
            return;
        }

        // Items beyond NUMBER_OF_SECTIONS are not supported. The menu stays closed and usable.
        if (menuItems.size() > Config.NUMBER_OF_SECTIONS) {
            Log.e(TAG, "You have more than " + Config.NUMBER_OF_SECTIONS + " item in the menu. Right now it's not acceptable.");
            return;
        }

        // A new Id for each show() ties the appear callbacks and every item of this list to this
        // one opening.
        final Id menuId = new Id();

        // Clears the selector colour left from a previous opening before any section can be
        // highlighted.
        selectorImageView.setColor(Color.TRANSPARENT);

        inAnimation = true;
        // inAnimation is set before any view changes, so hide() and item clicks are blocked during
        // setup. Screen size is read here because getTranslateToPoint() and the SEMI_AUTO_MOVE
        // edge distances use it.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        this.sourceView = sourceView;

        centerImage.setImageDrawable(centerImageDrawable);


        // centerX and centerY must be set before initWithMenuItems(), which passes them on for
        // icon placement. The translation puts the ring's centre under the touch: with a 400 px
        // diameter, a touch at (500, 900) and a 60 px status bar, the layout moves to (300, 640).
        this.centerX = touchX;
        this.centerY = touchY;
        radialLayout.setTranslationX(touchX - diameter / 2);
        radialLayout.setTranslationY(touchY - diameter / 2 - statusBarHeight);

        // Sorts, colours and places the items before listeners hear onRadialMenuWillAppear, so
        // they see the final order.
        initWithMenuItems(menuItems, firstMenuItemIdx, menuId);

        // announce in advance
        for (OnVisibilityChangedListener listener : getCopyOfOnVisibilityChangedListeners()) {
            listener.onRadialMenuWillAppear(menuId);
        }


        /**
         * Set up onTouchListeners for sources and parents
         */
        if (sourceView != null) {
            // For NO_MOVE and SEMI_AUTO_MOVE, the ancestor gets the same listener as the source
            // view. That replaces any touch listener either view had before.
            parent = findParentListView(sourceView);

            if (showType == ShowType.NO_MOVE) {
                View.OnTouchListener onTouchListenerForNoMove = createOnTouchListenerForNoMove();
                sourceView.setOnTouchListener(onTouchListenerForNoMove);
                if (parent != null) {
                    if (sourceView != parent) {
                        parent.setOnTouchListener(onTouchListenerForNoMove);
                    }
                }
            } else if (showType == ShowType.SEMI_AUTO_MOVE) {
                // The resting translation that the semi-auto listener offsets from. It equals the
                // translation set above, so dragging back to the touch point returns the ring to
                // where it opened.
                float txNoMove = touchX - diameter / 2;
                float tyNoMove = touchY - diameter / 2 - statusBarHeight;

                // set the touch listener for source and parent, so they both can listen each others movement, and won't lose the touch events
                View.OnTouchListener onTouchListenerForSemiAutoMove = createOnTouchListenerForSemiAutoMove(txNoMove, tyNoMove, touchX, touchY);
                sourceView.setOnTouchListener(onTouchListenerForSemiAutoMove);
                if (parent != null) {
                    if (sourceView != parent) {
                        parent.setOnTouchListener(onTouchListenerForSemiAutoMove);  // for example listview
                    }
                }
            }
        } else {
            if (showType == ShowType.NO_MOVE || showType == ShowType.SEMI_AUTO_MOVE) {
                Log.e(TAG, "show(): Cannot show a view in NO_MOVE or SEMI_AUTO_MOVE mode if the source view is not set! Call the show method with the view!");
            }
        }

        // The ring handles its own touches: it is clickable but not focusable, and its listener
        // returns true for every event.
        radialLayout.setClickable(true);
        radialLayout.setFocusable(false);
        radialLayout.setOnTouchListener(new View.OnTouchListener() {
            // to avoid the case, when you press down on one and move up on another. So you won't change the current selection for: down and up too.
            private int downIndex;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The section under the finger is recomputed from raw screen coordinates on each
                // event. DOWN and MOVE highlight it; UP clears the highlight and then decides what
                // the release means.
                int index = -1;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        index = calculateIndexForPoint(event.getRawX(), event.getRawY());
                        downIndex = index;
                        selectMenuItem(index);
                        break;
                    case MotionEvent.ACTION_UP:
                        index = calculateIndexForPoint(event.getRawX(), event.getRawY());
                        selectMenuItem(-1);
                        // Maps the section to a list position. For a release off the ring (-1)
                        // this value is not used, because the -1 branch is checked first.
                        int correctedIdx = index + firstMenuItemIdx;
                        if (correctedIdx >= Config.NUMBER_OF_SECTIONS) {
                            correctedIdx = correctedIdx - Config.NUMBER_OF_SECTIONS;
                        }
                        // Releases during a transition are ignored. A release off the ring closes
                        // the menu, and a release on an empty section does nothing. A release on a
                        // disabled item shows its hint toast and keeps the menu open. A release on
                        // an enabled item closes the menu through hide(item), whose click listener
                        // runs after the close animation.
                        if (!inAnimation) {
                            if (index == -1) {
                                hide();
                            } else if (isMenuItemIndex(index)) {
                                MenuItem clickedItem = menuItemsList.get(correctedIdx);
                                // A null entry, or an item without a click listener, closes the
                                // menu with a warning and no callback.
                                if (clickedItem != null && !clickedItem.isEnabled()) {
                                    toast(clickedItem.getDisabledHintMessage());
                                } else {
                                    if (clickedItem == null || clickedItem.getOnRadialMenuItemClickListener() == null) {
                                        Log.w(TAG, "OnMenuItemClick(): An item click occurred, but there are no item click listener!");
                                        hide();
                                    } else {
                                        hide(clickedItem);
                                    }
                                }
                            }
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        index = calculateIndexForPoint(event.getRawX(), event.getRawY());
                        selectMenuItem(index);
                        break;
                }

                return true;
            }
        });


        // Only AUTO_MOVE lets the appear animation also slide the ring into the screen.
        startShowAnim(showType, menuId);
    }

    /**
     * 查找外层的 ListView 或 ScrollView
     *
     * @param view
     * @return
     */
    private View findParentListView(View view) {
        // Walks up the hierarchy starting at the direct parent, returning the first ListView or
        // ScrollView, or null after the root.
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof ListView || p instanceof ScrollView) {
                return (View) p;
            }
        }

        return null;
    }


    /**
     * menu 准备工作，设置颜色
     *
     * @param menuItems
     */
    private void prepareMenuItems(List<MenuItem> menuItems) {
        // Sorting uses MenuItem's natural order and reorders the caller's list, which is the same
        // object stored in menuItemsList. Colours are assigned afterwards because getColorIndex()
        // relies on the sorted positions.
        Collections.sort(menuItems);

        setItemColorsFromGroup(menuItems);
    }

    private void setItemColorsFromGroup(List<MenuItem> menuItems) {
        for (MenuItem menuItem : menuItems) {
            // A colour from the item's group wins and overwrites any earlier colour. When the
            // group returns -1, an item that already has a colour keeps it, and one without a
            // colour gets the palette colour of its section.
            int nextColor = menuItem.getGroup().getNextColor();
            if (nextColor != -1) {
                menuItem.setColor(nextColor);
            } else {
                if (!menuItem.hasColor()) {
                    int colorIndex = getColorIndex(menuItem);
                    int color = Config.SECTION_COLORS[colorIndex];
                    menuItem.setColor(color);
                }
            }
        }
    }

    private int getColorIndex(MenuItem menuItem) {
        // Turns a list position into a palette index by subtracting the offset and wrapping one
        // turn. With 8 sections and firstMenuItemIndex 2, position 0 gives -2 + 8 = 6 and position
        // 3 gives 1.
        int colorIndex = menuItemsList.indexOf(menuItem) - firstMenuItemIndex;
        if (colorIndex >= Config.NUMBER_OF_SECTIONS) {
            colorIndex = colorIndex - Config.NUMBER_OF_SECTIONS;
        } else if (colorIndex < 0) {
            colorIndex = colorIndex + Config.NUMBER_OF_SECTIONS;
        }
        return colorIndex;
    }


    public void hide() {
        hide(null);
    }

    public void hide(MenuItem clickedItem) {
        // Returns early while animating or when already closed, so repeated triggers produce one
        // close and one click callback.
        if (inAnimation || !isVisible()) {
            return;
        }

        final MenuItem finalClickedItem = clickedItem;
        // The listener is captured now and fired only after the close animation finishes.
        final MenuItem.OnRadialMenuItemClickListener finalClickListener = clickedItem == null ? null : clickedItem.getOnRadialMenuItemClickListener();


        // announce in advance
        for (OnVisibilityChangedListener listener : getCopyOfOnVisibilityChangedListeners()) {
            listener.onRadialMenuWillDisappear(clickedItem);
        }


        // Detaches the listeners that show() installed; the parent check mirrors the one in
        // show().
        if (sourceView != null) {
            if (parent != null) {
                if (sourceView != parent) {             // make sure, that sourceView and parent are not the same. Some times a listview for example is itself the top
                    parent.setOnTouchListener(null);    // this could be probably a bit more careful: only remove onTouchListener if it is that Listener, which was previously showed
                }
            }
            sourceView.setOnTouchListener(null);
        }


        // From here the ring ignores touches; inAnimation is cleared only at the very end of the
        // sequence below.
        inAnimation = true;
        radialLayout.setClickable(false);
        radialLayout.setFocusable(false);
        radialLayout.setOnTouchListener(null);

        // First stage: labels fade over half the text duration, while icons and the selector fade
        // over the full duration. The set ends when its longest child ends. Icons are looked up by
        // list position 0 to size - 1, matching the keys initWithMenuItems() used.
        AnimatorSet fadeOutAnimatorSet = new AnimatorSet();
        for (int i = 0; i < menuItemsList.size(); i++) {
            fadeOutAnimatorSet.play(ObjectAnimator.ofFloat(sectionIcons.get(i).getTextView(), "alpha", INVISIBLE_ALPHA).setDuration(Config.TEXT_FADE_IN_ANIMATION_DURATION / 2));
            fadeOutAnimatorSet.play(ObjectAnimator.ofFloat(sectionIcons.get(i).getImageView(), "alpha", INVISIBLE_ALPHA).setDuration(Config.TEXT_FADE_IN_ANIMATION_DURATION));
        }
        fadeOutAnimatorSet.play(ObjectAnimator.ofFloat(selectorImageView, "alpha", INVISIBLE_ALPHA).setDuration(Config.TEXT_FADE_IN_ANIMATION_DURATION));

        // The second stage starts when the fade ends and runs three sets at once. The outer ring
        // shrinks during the first two thirds. The inner circle and centre images shrink and fade
        // during the last two thirds, after a one-third delay. Both rings rotate to -135 degrees
        // and the layout slides back to centre on the opening touch over the full duration. With a
        // 300 ms duration, these run from 0 to 200 ms, 100 to 300 ms and 0 to 300 ms.
        fadeOutAnimatorSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorSet ringAnimation = new AnimatorSet();
                ringAnimation.setDuration((long) (Config.FADE_IN_ANIMATION_DURATION * 2f / 3));
                ringAnimation.setInterpolator(new MaterialInterpolator());

                ringAnimation.play(ObjectAnimator.ofFloat(outerRingImageView, "scaleX", 1f, 0f))
                        .with(ObjectAnimator.ofFloat(outerRingImageView, "scaleY", 1f, 0f));

                ringAnimation.addListener(new EmptyAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        outerRingImageView.setAlpha(INVISIBLE_ALPHA);
                    }
                });


                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration((long) (Config.FADE_IN_ANIMATION_DURATION * 2f / 3));
                animatorSet.setStartDelay((long) (Config.FADE_IN_ANIMATION_DURATION / 3f));
                animatorSet.setInterpolator(new MaterialInterpolator());

                // The alpha keyframes 1, 1, 0 keep these views opaque for the first half of the
                // set and fade them out in the second half.
                animatorSet.play(ObjectAnimator.ofFloat(innerCircleImageView, "scaleX", 1f, 0f))
                        .with(ObjectAnimator.ofFloat(innerCircleImageView, "scaleY", 1f, 0f))
                        .with(ObjectAnimator.ofFloat(innerCircleImageView, "alpha", 1f, 1f, INVISIBLE_ALPHA))
                        .with(ObjectAnimator.ofFloat(centerImage, "alpha", 1f, 1f, INVISIBLE_ALPHA))
                        .with(ObjectAnimator.ofFloat(centerImageBorder, "alpha", 1f, 1f, INVISIBLE_ALPHA))
                        .with(ObjectAnimator.ofFloat(centerImageBg, "alpha", 1f, 1f, INVISIBLE_ALPHA));


                final AnimatorSet secondAnimator = new AnimatorSet();


                secondAnimator.setDuration(Config.FADE_IN_ANIMATION_DURATION);
                secondAnimator.setInterpolator(new MaterialInterpolator());
                secondAnimator.play(ObjectAnimator.ofFloat(outerRingImageView, "rotation", 0.0f, -135.0f))
                        .with(ObjectAnimator.ofFloat(innerCircleImageView, "rotation", 0.0f, -135.0f))
                        .with(ObjectAnimator.ofFloat(radialLayout, "translationX", centerX - diameter / 2))
                        .with(ObjectAnimator.ofFloat(radialLayout, "translationY", centerY - diameter / 2 - statusBarHeight));

                secondAnimator.addListener(new EmptyAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        innerCircleImageView.setAlpha(INVISIBLE_ALPHA);
                        outerRingImageView.setAlpha(INVISIBLE_ALPHA);
                        centerImageBorder.setAlpha(INVISIBLE_ALPHA);
                        centerImageBg.setAlpha(INVISIBLE_ALPHA);
                        centerImage.setAlpha(INVISIBLE_ALPHA);

                        // This end callback closes the menu. Views are forced transparent, the
                        // layout goes GONE and inAnimation clears. Listeners then hear
                        // onRadialMenuDisappeared, and only after that does the clicked item's
                        // callback run, so it sees the menu closed.
                        radialLayout.setVisibility(GONE);
                        inAnimation = false;


                        for (OnVisibilityChangedListener listener : getCopyOfOnVisibilityChangedListeners()) {
                            listener.onRadialMenuDisappeared(finalClickedItem);
                        }
                        if (finalClickListener != null) {
                            finalClickListener.OnMenuItemClick();
                        }
                    }
                });


                secondAnimator.start();
                ringAnimation.start();
                animatorSet.start();
            }
        });


        fadeOutAnimatorSet.start();


    }

    /**
     * 创建非自由移动
     *
     * @return
     */
    private View.OnTouchListener createOnTouchListenerForNoMove() {
        // NO_MOVE listener for the source view and its scrolling ancestor. The ring stays where it
        // opened while the finger is down, the highlight follows the finger, and the release
        // decides between clicking an item and moving the ring into view.
        return new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int downIndex = calculateIndexForPoint(event.getRawX(), event.getRawY());
                        selectMenuItem(downIndex);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveIndex = calculateIndexForPoint(event.getRawX(), event.getRawY());
                        selectMenuItem(moveIndex);
                        break;
                    case MotionEvent.ACTION_UP:

                        int upIndex = calculateIndexForPoint(event.getRawX(), event.getRawY());
                        selectMenuItem(-1);     // unselect


                        // A release on an item while idle behaves like a release on the ring
                        // itself. Any other release, including one during an animation, animates
                        // the ring to getTranslateToPoint() and blocks input until that ends. When
                        // the ring already fits, the set has nothing to play.
                        if (isMenuItemIndex(upIndex) && !inAnimation) {

                            int correctedIdx = upIndex + firstMenuItemIndex;
                            if (correctedIdx >= Config.NUMBER_OF_SECTIONS) {
                                correctedIdx = correctedIdx - Config.NUMBER_OF_SECTIONS;
                            }
                            MenuItem clickedItem = menuItemsList.get(correctedIdx);
                            if (clickedItem != null && !clickedItem.isEnabled()) {
                                toast(clickedItem.getDisabledHintMessage());
                            } else {
                                if (clickedItem == null || clickedItem.getOnRadialMenuItemClickListener() == null) {
                                    Log.w(TAG, "OnMenuItemClick(): An item click occurred, but there are no item click listener!");
                                    hide();
                                } else {
                                    hide(clickedItem);
                                }
                            }
                        } else {
                            inAnimation = true;
                            // move the radial menu to a location, where it fits on the screen if it's required
                            AnimatorSet moveToFitAnimator = new AnimatorSet();
                            Point destination = getTranslateToPoint();
                            if (destination != null) {
                                moveToFitAnimator.play(ObjectAnimator.ofFloat(radialLayout, "translationX", destination.x))
                                        .with(ObjectAnimator.ofFloat(radialLayout, "translationY", destination.y));
                            }
                            moveToFitAnimator.setDuration(Config.FADE_IN_ANIMATION_DURATION);
                            moveToFitAnimator.setInterpolator(new MaterialInterpolator());

                            moveToFitAnimator.addListener(new EmptyAnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    inAnimation = false;
                                }
                            });
                            moveToFitAnimator.start();

                        }


                        break;
                }

                return true;
            }
        };
    }

    /**
     * 打开吐丝
     *
     * @param msg
     */
    private void toast(String msg) {
        // Null or empty hint messages are dropped, so a disabled item without a message gives no
        // feedback.
        if (msg == null || msg.isEmpty()) {
            return;
        }

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**********************************************监听*************************************************/

    private View.OnTouchListener createOnTouchListenerForSemiAutoMove(final float txNoMove, final float tyNoMove, final float touchX, final float touchY) {

        // The SEMI_AUTO_MOVE drag range is computed once per show from the opening touch. It takes
        // the smallest of the four values in corners and raises it to at least 100 px, so a touch
        // 40 px from an edge still gets a range of 100. The soft button bar height is used only
        // when the context is an Activity.
        int softButtonBarHeight = 0;
        if (getContext() instanceof Activity) {
            softButtonBarHeight = Utilities.getSoftButtonsBarHeight((Activity) getContext());
        }

        float[] corners = {touchX, touchY, screenHeight - touchY, screenWidth - softButtonBarHeight - touchX};
        float smallestEdgeDistance = Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            if (corners[i] < smallestEdgeDistance) {
                smallestEdgeDistance = corners[i];
            }
        }

        final float maxMoveValue = Math.max(smallestEdgeDistance, 100);

        return new View.OnTouchListener() {
            private DecelerateInterpolator interpolator = new DecelerateInterpolator();
            private boolean first = true;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        int downIndex = calculateIndexForPoint(event.getRawX(), event.getRawY());
                        selectMenuItem(downIndex);

                        return true;
                    case MotionEvent.ACTION_MOVE:


                        // Drag offsets are negated so the ring moves opposite to the finger. Each
                        // axis is then clamped to plus or minus maxMoveValue and turned into a
                        // signed fraction of it.
                        float currentX = (event.getRawX() - touchX) * -1;
                        float currentY = (event.getRawY() - touchY) * -1;

                        float plusMinusMax = diameter / 4;      // max 25% of the radial menu diameter
                        float percentageX = 0;
                        float percentageY = 0;
                        float txMove = 0;
                        float tyMove = 0;


                        // X
                        if (currentX > maxMoveValue) {
                            percentageX = 1;
                            currentX = maxMoveValue;
                        } else if (currentX < -maxMoveValue) {
                            percentageX = -1;
                            currentX = -maxMoveValue;
                        } else {
                            percentageX = currentX / maxMoveValue;
                        }

                        // Y
                        if (currentY > maxMoveValue) {
                            percentageY = 1;
                            currentY = maxMoveValue;
                        } else if (currentY < -maxMoveValue) {
                            percentageY = -1;
                            currentY = -maxMoveValue;
                        } else {
                            percentageY = currentY / maxMoveValue;
                        }

                        // normalize the numbers
                        percentageX = interpolator.getInterpolation(Math.abs(percentageX));
                        percentageY = interpolator.getInterpolation(Math.abs(percentageY));
                        // A DecelerateInterpolator eases each fraction's magnitude, then the sign
                        // is restored and the result scaled by a quarter of the diameter. Example
                        // with a 400 px diameter and maxMoveValue 200: a 50 px drag to the right
                        // gives -0.25, eased to 1 - 0.75² = 0.4375, so the ring shifts 43.75 px
                        // left.
                        txMove = plusMinusMax * Math.signum(currentX) * percentageX;
                        tyMove = plusMinusMax * Math.signum(currentY) * percentageY;


                        // The first move eases to its target over 100 ms; later moves set the
                        // translation directly so the ring tracks the finger.
                        if (first) {
                            first = false;

                            AnimatorSet moveAnimator = new AnimatorSet();
                            moveAnimator.play(ObjectAnimator.ofFloat(radialLayout, "translationX", txNoMove + txMove))
                                    .with(ObjectAnimator.ofFloat(radialLayout, "translationY", tyNoMove + tyMove));
                            moveAnimator.setDuration(100);
                            moveAnimator.setInterpolator(new MaterialInterpolator());
                            moveAnimator.start();
                        } else {
                            radialLayout.setTranslationX(txNoMove + txMove);
                            radialLayout.setTranslationY(tyNoMove + tyMove);
                        }


                        int moveIndex = calculateIndexForPoint(event.getRawX(), event.getRawY());
                        selectMenuItem(moveIndex);
                        break;
                    case MotionEvent.ACTION_UP:


                        int upIndex = calculateIndexForPoint(event.getRawX(), event.getRawY());
                        selectMenuItem(-1);     // unselect
                        // Release handling matches NO_MOVE, except that the return animation does
                        // not set inAnimation and uses an accelerate-decelerate curve.
                        if (isMenuItemIndex(upIndex) && !inAnimation) {

                            int correctedIdx = upIndex + firstMenuItemIndex;
                            if (correctedIdx >= Config.NUMBER_OF_SECTIONS) {
                                correctedIdx = correctedIdx - Config.NUMBER_OF_SECTIONS;
                            }
                            MenuItem clickedItem = menuItemsList.get(correctedIdx);
                            if (clickedItem != null && !clickedItem.isEnabled()) {
                                toast(clickedItem.getDisabledHintMessage());
                            } else {
                                if (clickedItem == null || clickedItem.getOnRadialMenuItemClickListener() == null) {
                                    Log.w(TAG, "OnMenuItemClick(): An item click occurred, but there are no item click listener!");
                                    hide();
                                } else {
                                    hide(clickedItem);
                                }
                            }
                        } else {
                            AnimatorSet returnAnimator = new AnimatorSet();
                            Point destination = getTranslateToPoint();
                            if (destination != null) {
                                returnAnimator.play(ObjectAnimator.ofFloat(radialLayout, "translationX", destination.x))
                                        .with(ObjectAnimator.ofFloat(radialLayout, "translationY", destination.y));
                            }
                            returnAnimator.setDuration(Config.FADE_IN_ANIMATION_DURATION);
                            returnAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            returnAnimator.start();
                        }


                        break;
                }
                // Returning false leaves MOVE and UP events unconsumed by this listener, so the
                // touched view's own handling still runs; DOWN already returned true.
                return false;
            }
        };
    }

    /**
     * 显示菜单并开始显示动画
     */
    private void startShowAnim(final ShowType showType, final Id menuId) {

        // The rings start transparent and are made opaque by their own animator callbacks. The
        // layout becomes visible before any animator starts.
        innerCircleImageView.setAlpha(INVISIBLE_ALPHA);
        outerRingImageView.setAlpha(INVISIBLE_ALPHA);
        radialLayout.setVisibility(VISIBLE);
        centerImageBorder.setAlpha(FULLY_VISIBLE_ALPHA);
        centerImageBg.setAlpha(FULLY_VISIBLE_ALPHA);
        centerImage.setAlpha(FULLY_VISIBLE_ALPHA);


        startRotationShowAnimation(showType == ShowType.AUTO_MOVE, menuId);
    }


    /**
     * start rotation animation
     */
    void startRotationShowAnimation(boolean moveIfItNotFit, final Id menuId) {
        // Up to five animator sets start together: both rings rotating from -135 to 0, an optional
        // half-duration slide into view, the inner circle and section layer growing from zero, the
        // outer ring, and the per-section fade.
        AnimatorSet rotationAnimation = new AnimatorSet();
        rotationAnimation.play(ObjectAnimator.ofFloat(innerCircleImageView, "rotation", -135f, 0f))
                .with(ObjectAnimator.ofFloat(outerRingImageView, "rotation", -135f, 0.0f));

        // Only AUTO_MOVE slides here. getTranslateToPoint() returns null when the ring already
        // fits, and then the ring does not move.
        if (moveIfItNotFit) {
            Point destination = getTranslateToPoint();
            if (destination != null) {
                AnimatorSet moveToGood = new AnimatorSet();
                moveToGood.play(ObjectAnimator.ofFloat(radialLayout, "translationX", destination.x))
                        .with(ObjectAnimator.ofFloat(radialLayout, "translationY", destination.y));
                moveToGood.setDuration((long) (Config.FADE_IN_ANIMATION_DURATION * 0.5f));
                moveToGood.setInterpolator(new MaterialInterpolator());

                moveToGood.start();
            }
        }
        rotationAnimation.setDuration(Config.FADE_IN_ANIMATION_DURATION);
        rotationAnimation.setInterpolator(new MaterialInterpolator());
        rotationAnimation.start();


        /** scale animation for the menu */
        AnimatorSet scaleAnimation = new AnimatorSet();
        scaleAnimation.play(ObjectAnimator.ofFloat(innerCircleImageView, "scaleX", 0f, 1.0f))
                .with(ObjectAnimator.ofFloat(innerCircleImageView, "scaleY", 0f, 1.0f))
                .with(ObjectAnimator.ofFloat(sectionLayout, "scaleX", 0f, 1f))
                .with(ObjectAnimator.ofFloat(sectionLayout, "scaleY", 0f, 1f));

        scaleAnimation.setDuration(Config.FADE_IN_ANIMATION_DURATION);

        scaleAnimation.setInterpolator(new MaterialInterpolator());
        scaleAnimation.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                innerCircleImageView.setAlpha(FULLY_VISIBLE_ALPHA);
            }
        });


        /** outer ring animation */
        AnimatorSet ringAnimation = new AnimatorSet();

        // Keyframes 0, 0, 1 keep the outer ring collapsed for the first half of the duration, then
        // grow it to full size.
        ringAnimation.play(ObjectAnimator.ofFloat(outerRingImageView, "scaleX", 0f, 0f, 1f))
                .with(ObjectAnimator.ofFloat(outerRingImageView, "scaleY", 0f, 0f, 1f));

        ringAnimation.setDuration(Config.FADE_IN_ANIMATION_DURATION);
        ringAnimation.setInterpolator(new MaterialInterpolator());
        ringAnimation.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                outerRingImageView.setAlpha(FULLY_VISIBLE_ALPHA);
            }
        });


        /** section text and icon animation */
        AnimatorSet textAnimation = new AnimatorSet();
        textAnimation.setDuration(Config.FADE_IN_ANIMATION_DURATION);
        textAnimation.setInterpolator(new MaterialInterpolator());
        // When the section fade ends, each icon runs its own show animation. Only the last icon's
        // animation carries the callback that clears inAnimation, sends onRadialMenuAppeared and
        // re-applies the enabled or disabled alpha. The menu therefore counts as open only once
        // that animation finishes.
        textAnimation.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {

                for (int i = 0; i < menuItemsList.size(); i++) {
                    if (i == menuItemsList.size() - 1) {
                        sectionIcons.get(i).startShowAnimation(new EmptyAnimatorListener() {

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                inAnimation = false;

                                for (OnVisibilityChangedListener listener : getCopyOfOnVisibilityChangedListeners()) {
                                    listener.onRadialMenuAppeared(menuId);
                                }

                                for (int i = 0; i < menuItemsList.size(); i++) {
                                    sectionIcons.get(i).setAlpha(menuItemsList.get(i).isEnabled() ? FULLY_VISIBLE_ALPHA : Config.DISABLED_MENU_ITEM_ALPHA);
                                }
                            }
                        });
                    } else {
                        sectionIcons.get(i).startShowAnimation();
                    }
                }
            }
        });
        for (int i = 0; i < menuItemsList.size(); i++) {
            // Each icon fades through 0.1 to full or disabled alpha and rotates from -135 to 0.
            // ObjectAnimator drives customRotation through a float setter of that name on the icon
            // view.
            textAnimation.play(ObjectAnimator.ofFloat(sectionIcons.get(i), "alpha", INVISIBLE_ALPHA, 0.1f, menuItemsList.get(i).isEnabled() ? FULLY_VISIBLE_ALPHA : Config.DISABLED_MENU_ITEM_ALPHA))
                    .with(ObjectAnimator.ofFloat(sectionIcons.get(i), "customRotation", -135f, 0f));
        }


        scaleAnimation.start();
        ringAnimation.start();
        textAnimation.start();
    }

    /**
     * 处理布局中的所有视图元素
     */
    private void setupViews() {
        // Re-sizes the views from the static diameter and Config. The icon map is reset here
        // because icons are created only at show().
        sectionIcons = new HashMap<>();

        /**
         * 设置各视图的大小与初始透明度
         */
        outerRingImageView.setSize(diameter);
        innerCircleImageView.setSize(diameter);
        selectorImageView.setSize(diameter);

        selectorImageView.setAlpha(INVISIBLE_ALPHA);
        outerRingImageView.setAlpha(INVISIBLE_ALPHA);
        innerCircleImageView.setAlpha(INVISIBLE_ALPHA);


        // The ring, selector and section layers are all squares of the full diameter, and the
        // section layer is also centred in its parent.
        radialLayout.setLayoutParams(new LayoutParams((int) diameter, (int) diameter));
        selectorImageView.setLayoutParams(new LayoutParams((int) diameter, (int) diameter));
        sectionLayout.setLayoutParams(new LayoutParams((int) diameter, (int) diameter));
        LayoutParams layoutParams = (LayoutParams) sectionLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        sectionLayout.setLayoutParams(layoutParams);

        // The centre image, its border and its background share one LayoutParams object: a square
        // of diameter times INNER_SECTION_SIZE, so a 400 px diameter with a factor of 0.3 gives
        // 120 px. calculateIndexForPoint() uses the same factor for the inner edge of the
        // touchable ring.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (diameter * Config.INNER_SECTION_SIZE), (int) (diameter * Config.INNER_SECTION_SIZE));
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        centerImage.setLayoutParams(params);
        centerImageBorder.setLayoutParams(params);
        centerImageBg.setLayoutParams(params);

        backgroundLayout.setOnTouchListener(hiddenMenuOnTouchListener);



        // Tapping the centre image closes the menu with no clicked item.
        centerImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

    /**
     * 基于menuItems 初始化布局
     *
     * @param menuItems
     * @param firstMenuItemIdx
     */
    private void initWithMenuItems(List<MenuItem> menuItems, int firstMenuItemIdx, Id menuId) {
        // Keeps the layout hidden while the icons are rebuilt; startShowAnim() makes it visible.
        radialLayout.setVisibility(GONE);
        this.menuItemsList = menuItems;
        this.firstMenuItemIndex = firstMenuItemIdx;

        prepareMenuItems(menuItems);

        int sectionCount = Config.NUMBER_OF_SECTIONS;
        float sectionSizeInDegree = 360.0f / sectionCount;
        // The start angle in degrees. In Android's y-down coordinates, -90 is the top, and each
        // step of offset turns it back one section. With 8 sections and offset 2 it is -180, the
        // left side, which calculateIndexForPoint() calls section 6 and maps to list position 0.
        float startAngle = 0 - 90 - (firstMenuItemIdx * sectionSizeInDegree);

        /**
         * (inner)startAngle 父背景圆环布局设置
         */
        innerCircleImageView.init(startAngle, menuItems.size() + 1);
        innerCircleImageView.invalidate();

        outerRingImageView.init(firstMenuItemIdx, startAngle, menuItems);
        outerRingImageView.invalidate();

        selectorImageView.invalidate();

        // Icons from the previous opening are removed before new ones are added, so sectionLayout
        // holds one icon per item.
        sectionLayout.removeAllViews();

        /*
            为布局添加先项
         */
        for (int i = 0; i < menuItems.size(); i++) {
            SectionIconLayout sectionIcon = new SectionIconLayout(getContext());
            sectionIcon.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            MenuItem menuItem = menuItems.get(i);
            menuItem.setMenuId(menuId);

            // Each icon computes its own placement from the start angle, its list position and the
            // ring geometry; the icon and text sizes both scale with the diameter.
            sectionIcon.calculateAndSetPosition(menuItem.getIconId(), calculateIconSize(), menuItem.getMenuName(), calculateTextSize(), startAngle, i, diameter, centerX, centerY, radialLayout, statusBarHeight);
            sectionIcon.setAlpha(INVISIBLE_ALPHA);

            sectionIcons.put(i, sectionIcon);
        }

        // Views are added in list order in a second pass, after every icon has been created and
        // stored in the map.
        for (int i = 0; i < menuItems.size(); i++) {
            sectionLayout.addView(sectionIcons.get(i));
        }
    }

    /**
     * 得到一个点
     *
     * @return
     */
    private Point getTranslateToPoint() {
        // Returns the translation that keeps the ring on screen, or null when it already fits.
        // Corner overflows are checked before single edges so that both axes are corrected
        // together.
        int margin = Config.RADIAL_MENU_MARGIN;

        float radialMenuLeft = (centerX - diameter / 2);
        float radialMenuTop = (centerY - diameter / 2) - statusBarHeight;
        // Largest translations that still keep the far edges a margin away from the screen border.
        // Example: 1080 px wide, 400 px diameter and 20 px margin give a maxX of 660. A touch at x
        // 100 makes the left edge -100, so x becomes 20, and y keeps its value when the top fits.
        float maxX = screenWidth - diameter - margin;
        float maxY = screenHeight - statusBarHeight - diameter - margin;
        if (radialMenuLeft < 0 && radialMenuTop < 0) {
            return new Point(margin, margin);
        } else if (radialMenuLeft > maxX && radialMenuTop < 0) {
            return new Point((int) maxX, margin);
        } else if (radialMenuLeft > maxX && radialMenuTop > maxY) {
            return new Point((int) maxX, (int) maxY);
        } else if (radialMenuLeft < 0 && radialMenuTop > maxY) {
            return new Point(margin, (int) maxY);
        } else if (radialMenuLeft < 0) {
            return new Point(margin, (int) radialMenuTop);
        } else if (radialMenuTop < 0) {
            return new Point((int) radialMenuLeft, margin);
        } else if (radialMenuTop > maxY) {
            return new Point((int) radialMenuLeft, (int) maxY);
        } else if (radialMenuLeft > maxX) {
            return new Point((int) maxX, (int) radialMenuTop);
        } else {
            return null;
        }

    }

    /**
     * 根据屏幕坐标计算所在分区的索引，不在圆环上时返回 -1
     *
     * @param x
     * @param y
     * @return
     */
    private int calculateIndexForPoint(float x, float y) {
        // Uses the ring's actual on-screen position, so the result already includes any
        // translation set by the move animations.
        int[] radialLayoutPos = new int[2];
        radialLayout.getLocationOnScreen(radialLayoutPos);

        float xCenter = radialLayoutPos[0] + diameter / 2;
        float yCenter = radialLayoutPos[1] + diameter / 2;

        float tvX = xCenter - x;
        float tvY = yCenter - y;

        // d is the distance from the ring centre. The vector points from the touch to the centre,
        // so a touch straight above it gives an atan2 angle of 90 degrees.
        float d = (float) Math.sqrt(tvX * tvX + tvY * tvY);


        float angle = (float) Math.toDegrees(Math.atan2(tvY, tvX));


        float sectionSizeInDegree = 360.0f / Config.NUMBER_OF_SECTIONS;
        // Shifting by 90 degrees puts 0 at the top. Angles below minus half a section wrap by 360,
        // which leaves a range from minus half a section to 360 minus half a section, counted
        // clockwise.
        angle = angle - 90;
        float halfSectionSizeInDegree = (sectionSizeInDegree / 2.0f);
        if (angle < 0 - halfSectionSizeInDegree) {      // the coordinate system is y axis is head down, so we are basically rotate the menu with 90 degree
            angle = 360 + angle;                        // so the "0" degree will be on the top
        }

        // Adding half a section centres each section on its angle. With 8 sections of 45 degrees,
        // a touch straight above gives 0, right gives floor(112.5 / 45) = 2, below gives 4 and
        // left gives 6. The index counts only when d lies strictly between the inner button radius
        // and the outer radius; otherwise the result is -1.
        float answerTobi = (float) Math.floor((angle + halfSectionSizeInDegree) / sectionSizeInDegree);

        // only points on the ring between the inner button and the outer edge count
        if (d > diameter / 2 * Config.INNER_SECTION_SIZE && d < diameter / 2) {
            return (int) answerTobi;
        }

        return -1;
    }

    /**
     * @param index
     */
    private void selectMenuItem(int index) {
        // Empty, disabled or off-ring sections fade the selector out over 50 ms and clear the
        // selection, even during an animation.
        if (index == -1 || !isMenuItemAlive(index)) {
            currentlySelectedItem = -1;

            ObjectAnimator.ofFloat(selectorImageView, "alpha", INVISIBLE_ALPHA)
                    .setDuration(50)
                    .start();

            return;
        }
        // A new section, outside an animation, fades the selector in and turns it to the index
        // times the section angle, for example 135 degrees for section 3 of 8. It rotates from the
        // previous section, but jumps straight there when nothing was selected.
        if (currentlySelectedItem != index) {
            if (!inAnimation) {

                ObjectAnimator.ofFloat(selectorImageView, "alpha", FULLY_VISIBLE_ALPHA)
                        .setDuration(50)
                        .start();

                float each = 360f / Config.NUMBER_OF_SECTIONS;

                if (currentlySelectedItem != -1) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(selectorImageView, "rotation", index * each).setDuration(50);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                } else {
                    selectorImageView.setRotation(index * each);
                }


                int correctedIdx = index + firstMenuItemIndex;                  // index of the first should be 0
                if (correctedIdx >= Config.NUMBER_OF_SECTIONS) {
                    correctedIdx = correctedIdx - Config.NUMBER_OF_SECTIONS;
                }

                // The selector takes the item's colour, which setItemColorsFromGroup() assigned
                // during show().
                MenuItem menuItem = menuItemsList.get(correctedIdx);
                selectorImageView.setColor(menuItem.getColor());

                currentlySelectedItem = index;
            }
        }
    }

    /**
     * True when the section maps to a list position that holds an item, enabled or not. Releases
     * use this check, so a disabled item can still show its hint.
     */
    private boolean isMenuItemIndex(int idx) {
        // check if the selected item index in the range of the visible items
        if (idx == -1) {
            return false;
        }

        int correctedIdx = idx + firstMenuItemIndex;            // the section index has to begin with the menuItem index
        if (correctedIdx >= Config.NUMBER_OF_SECTIONS) {
            correctedIdx = correctedIdx - Config.NUMBER_OF_SECTIONS;
        }

        if (correctedIdx < 0 || correctedIdx >= menuItemsList.size()) {
            return false;
        }

        return true;
    }

    /**
     * Same mapping as isMenuItemIndex() plus the enabled check, so disabled items cannot be
     * highlighted.
     */
    private boolean isMenuItemAlive(int idx) {
        // check if the selected item index in the range of the visible items
        if (idx == -1) {
            return false;
        }

        int correctedIdx = idx + firstMenuItemIndex;            // the section index has to begin with the menuItem index
        if (correctedIdx >= Config.NUMBER_OF_SECTIONS) {
            correctedIdx = correctedIdx - Config.NUMBER_OF_SECTIONS;
        }

        if (correctedIdx < 0 || correctedIdx >= menuItemsList.size()) {
            return false;
        }

        if (!menuItemsList.get(correctedIdx).isEnabled()) {
            return false;
        }

        return true;
    }

    /**
     * 禁用菜单项
     *
     * @param menuItem
     */
    public void disable(MenuItem menuItem) {
        // After a show(), the public state changes apply only to items in the current list; null
        // or foreign items are ignored.
        if (!isValidItem(menuItem)) {
            return;
        }

        setState(menuItem, false);
    }

    public void disable(MenuItem menuItem, String msg) {
        if (!isValidItem(menuItem)) {
            return;
        }

        // The message is stored before disabling, and toast() shows it when the disabled item is
        // released.
        menuItem.setDisabledHintMessage(msg);
        setState(menuItem, false);

    }

    public void enable(MenuItem menuItem) {
        if (!isValidItem(menuItem)) {
            return;
        }

        setState(menuItem, true);

    }


    private boolean isValidItem(MenuItem menuItem) {
        if (menuItem == null || !menuItemsList.contains(menuItem)) {
            return false;
        }

        return true;
    }


    private void setState(MenuItem item, boolean enabled) {
        item.setEnabled(enabled);
        // The list position doubles as the sectionIcons key, since initWithMenuItems() built both
        // in the same order.
        int index = menuItemsList.indexOf(item);

        // The selector stays visible only when enabling while a section is highlighted; disabling
        // hides it whichever section is highlighted.
        selectorImageView.setAlpha(enabled && currentlySelectedItem != -1 ? FULLY_VISIBLE_ALPHA : INVISIBLE_ALPHA);

        setStateOfAlpha(index, enabled);

        outerRingImageView.invalidate();
    }

    private void setStateOfAlpha(int index, boolean enabled) {
        SectionIconLayout sectionIconLayout = sectionIcons.get(index);
        sectionIconLayout.setAlpha(enabled ? FULLY_VISIBLE_ALPHA : Config.DISABLED_MENU_ITEM_ALPHA);
        sectionIconLayout.invalidate();
    }

    public void refreshItem(MenuItem menuItem) {
        if (!isValidItem(menuItem)) {
            return;
        }

        // Rebuilds the icon's image and label at the current sizes, then replays its show
        // animation.
        int menuIndex = menuItemsList.indexOf(menuItem);
        SectionIconLayout sectionIconLayout = sectionIcons.get(menuIndex);
        sectionIconLayout.setupSection(menuItem.getIconId(), calculateIconSize(), menuItem.getMenuName(), calculateTextSize());
        sectionIconLayout.startShowAnimation();
    }

    /**
     * Callbacks iterate over this snapshot, so a listener that adds or removes listeners during a
     * callback does not disturb the loop.
     */
    private List<OnVisibilityChangedListener> getCopyOfOnVisibilityChangedListeners() {
        List<OnVisibilityChangedListener> list = new ArrayList<>();
        list.addAll(onVisibilityChangedListeners);
        return list;
    }

    /**
     * Pixel sizes scale with the diameter and are truncated: a 400 px diameter with a factor of
     * 0.05 gives 20.
     */
    private int calculateTextSize() {
        return (int) (diameter * Config.ICON_TEXT_SIZE_FACTOR);
    }

    private int calculateIconSize() {
        return (int) (diameter * Config.ICON_SIZE_FACTOR);
    }





    /**************************************************** 监听 *************************************************/

    /**
     * 监听器
     */
    public interface OnVisibilityChangedListener {
        /**
         * onRadialMenuWillAppear fires inside show() after the items are prepared and before the
         * animation starts. onRadialMenuAppeared fires when the last icon's show animation ends,
         * with the same Id.
         */
        void onRadialMenuWillAppear(Id menuId);

        void onRadialMenuAppeared(Id menuId);

        /**
         * Both disappear callbacks receive the clicked item, or null when the menu closed without
         * a click. onRadialMenuDisappeared runs after the layout is GONE and before the item's
         * click listener.
         */
        void onRadialMenuWillDisappear(MenuItem clickedMenuItem);

        void onRadialMenuDisappeared(MenuItem clickedMenuItem);
    }


}
