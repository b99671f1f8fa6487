/*
 * Lays out a content view and a sliding pane, and moves the pane between a collapsed strip, any
 * anchored height and full expansion. slideOffset and state are the shared state: setState and the
 * drag code in onTouchEvent change them and then request layout and redraw. paneTop turns the
 * offset into the pane's position, which onLayout, the fade in drawChild and the shadow in
 * dispatchDraw all use. Touches go to the children until onInterceptTouchEvent sees a move beyond
 * the touch slop that began on the drag view. From then on onTouchEvent drags the pane and, on
 * release, settles it by velocity and position.
 */
package com.draralia.drwidget_calcmed.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;

import com.draralia.drwidget_calcmed.R;

/**
 * Layout with a pane that slides up from the bottom over the content. The first child is the
 * content, the second the pane, of which showedSize pixels show at the bottom while it is
 * collapsed. A tap on the drag view (dragView, or the whole pane without one) expands or collapses
 * the pane; dragging it moves the pane, which stays where it is let go (anchored) unless it reaches
 * an end or is flung faster than flingVelocity (dp per second). While the pane is open, fadeColor is
 * laid over the content in proportion to how far it is open; shadowSize is the height of the shadow
 * above the pane.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * ANCHORED keeps whatever slideOffset the pane had when let go; only COLLAPSED and EXPANDED
     * pin it at 0 and 1.
     */
    private enum State {COLLAPSED, ANCHORED, EXPANDED}

    private final int dragViewId;
    private final int fadeColor;
    private final float flingVelocity;
    private final int shadowSize;
    private final int showedSize;
    /**
     * Drawn by dispatchDraw in the band above the pane top, from a quarter-opaque black at the
     * pane edge to transparent upward.
     */
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            new int[]{0x40000000, 0x00000000});
    /**
     * Pixels a finger must travel from the down point before a touch on the drag view counts as a
     * drag rather than a tap.
     */
    private final int touchSlop;

    private State state = State.COLLAPSED;
    /** 0 collapsed, 1 fully expanded. */
    private float slideOffset;
    private View dragView;

    /**
     * Obtained lazily by trackVelocity, cleared on each down, and recycled on detach.
     */
    private VelocityTracker velocityTracker;
    /**
     * Gesture state set on ACTION_DOWN: whether it began on the drag view, and the y and offset
     * that each move is measured from.
     */
    private boolean canDrag;
    private boolean dragging;
    private float downY;
    private float downOffset;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout);
        dragViewId = a.getResourceId(R.styleable.SlidingUpPanelLayout_dragView, View.NO_ID);
        fadeColor = a.getColor(R.styleable.SlidingUpPanelLayout_fadeColor, Color.TRANSPARENT);
        // Scaled to pixels per second, the unit computeCurrentVelocity(1000) reports, so the
        // default 400 means 400 dp/s.
        flingVelocity = a.getInt(R.styleable.SlidingUpPanelLayout_flingVelocity, 400) * density;
        shadowSize = a.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_shadowSize, 0);
        showedSize = a.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_showedSize, (int) (68 * density));
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation ends, so the drag view is looked up here; a missing
        // id or view falls back to the whole pane.
        View pane = getPane();
        if (pane != null) {
            dragView = dragViewId != View.NO_ID ? pane.findViewById(dragViewId) : null;
            if (dragView == null) {
                dragView = pane;
            }
            // A tap on a collapsed pane expands it; a tap on an anchored or expanded pane
            // collapses it.
            dragView.setOnClickListener(v -> setState(state == State.COLLAPSED ? State.EXPANDED : State.COLLAPSED));
        }
    }

    /**
     * The pane's button (load or change the drug, wired by CalcUtils.displayDosageInfo). It leads
     * away to the drug search, so a tap on it also collapses the pane.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setButton(Button button) {
        button.setOnTouchListener((v, event) -> {
            // Only a release inside the button's bounds counts, so sliding off before lifting does
            // not collapse; returning false leaves the event to the button, which still runs its
            // own click.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getY() >= 0
                    && event.getX() < v.getWidth() && event.getY() < v.getHeight()) {
                collapsePane();
            }
            return false;
        });
    }

    public boolean isExpanded() {
        return state == State.EXPANDED;
    }

    public boolean isAnchored() {
        return state == State.ANCHORED;
    }

    /** The pane is open: expanded or anchored. */
    public boolean isPaneVisible() {
        return state != State.COLLAPSED;
    }

    public void collapsePane() {
        setState(State.COLLAPSED);
    }

    private void setState(State newState) {
        float offset = newState == State.EXPANDED ? 1 : newState == State.COLLAPSED ? 0 : slideOffset;
        // Setting the same state and offset again does nothing, so setState(ANCHORED) while
        // anchored skips the relayout.
        if (state != newState || slideOffset != offset) {
            state = newState;
            slideOffset = offset;
            requestLayout();
            invalidate();
        }
    }

    private View getPane() {
        // Only the second child is the pane; any later children are measured and laid out like
        // content.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** Height the pane shows while collapsed; 0 when it is gone. */
    private int shownWhenCollapsed() {
        View pane = getPane();
        // A gone pane reserves no strip, so the content then fills the whole height.
        return pane != null && pane.getVisibility() != GONE ? showedSize : 0;
    }

    private int slideRange() {
        View pane = getPane();
        // The pane's travel: its height less the collapsed strip, never negative, so a pane no
        // taller than the strip cannot slide.
        return pane == null ? 0 : Math.max(pane.getMeasuredHeight() - showedSize, 0);
    }

    private int paneTop() {
        // Example: height 1000, strip 136 and pane 600 give a range of 464; offset 0.5 puts the
        // top at 1000 - 136 - 232 = 632, and offset 1 puts it at 400, with the pane's bottom on
        // the layout's bottom.
        return getMeasuredHeight() - shownWhenCollapsed() - (int) (slideRange() * slideOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeight;
            // wrap_content may take up to the full height, match_parent takes exactly it, and a
            // fixed height is used as given.
            if (i == 1) {
                int lpHeight = child.getLayoutParams().height;
                childHeight = lpHeight == LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                        : MeasureSpec.makeMeasureSpec(lpHeight == LayoutParams.MATCH_PARENT ? height : lpHeight, MeasureSpec.EXACTLY);
            } else {
                // The content ends where the collapsed pane begins.
                childHeight = MeasureSpec.makeMeasureSpec(Math.max(height - shownWhenCollapsed(), 0), MeasureSpec.EXACTLY);
            }
            child.measure(exactWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only the pane moves; every other child sits at the top.
            int top = i == 1 ? paneTop() : 0;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        View pane = getPane();
        // Each non-pane child gets the fade after it is drawn, clipped to the area above the pane,
        // so the pane itself stays clear.
        if (child != pane && pane != null && pane.getVisibility() != GONE && slideOffset > 0
                && Color.alpha(fadeColor) > 0) {
            // The fade's alpha scales with the offset while its RGB is kept; for example, alpha
            // 200 at offset 0.5 draws at 100.
            int alpha = (int) (Color.alpha(fadeColor) * slideOffset);
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), paneTop());
            canvas.drawColor((fadeColor & 0x00ffffff) | (alpha << 24));
            canvas.restore();
        }
        return result;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after all children, so the shadow lies over the content just above the pane top.
        super.dispatchDraw(canvas);
        View pane = getPane();
        if (shadowSize > 0 && pane != null && pane.getVisibility() != GONE) {
            int top = paneTop();
            shadow.setBounds(0, top - shadowSize, getWidth(), top);
            shadow.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh: the down point and offset are recorded and old
                // velocity samples are dropped.
                canDrag = isOnDragView(ev.getX(), ev.getY());
                dragging = false;
                downY = ev.getY();
                downOffset = slideOffset;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only vertical travel beyond the slop counts, and only for gestures begun on the
                // drag view; a tap never intercepts, so it still reaches the drag view's click
                // listener.
                if (canDrag && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        trackVelocity(ev);
        // Once this returns true, the children get a cancel and the rest of the gesture comes to
        // onTouchEvent.
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int range = slideRange();
                if (range > 0) {
                    // Finger travel over the slide range gives the change in offset, clamped to
                    // 0..1; for example, with range 464 and the finger 116 px above the down
                    // point, offset 0 becomes 0.25.
                    slideOffset = Math.max(0, Math.min(1, downOffset + (downY - ev.getY()) / range));
                    // During a drag the pane counts as anchored even at an end; the release below
                    // settles it.
                    state = State.ANCHORED;
                    requestLayout();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The tracker exists here because trackVelocity ran just above; the y velocity is
                // in pixels per second and negative upward.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                // A fast upward fling or a fully opened pane expands, and a fast downward fling or
                // a pane at the bottom collapses; otherwise the pane stays anchored where it was
                // let go.
                if (velocity < -flingVelocity || slideOffset >= 1) {
                    setState(State.EXPANDED);
                } else if (velocity > flingVelocity || slideOffset <= 0) {
                    setState(State.COLLAPSED);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private boolean isOnDragView(float x, float y) {
        // A drag view that is not visible cannot start a drag.
        if (dragView == null || dragView.getVisibility() != VISIBLE) {
            return false;
        }
        int[] own = new int[2];
        int[] drag = new int[2];
        getLocationInWindow(own);
        dragView.getLocationInWindow(drag);
        // Converts the drag view's window position into this layout's coordinates, which the touch
        // coordinates use, so a nested drag view is hit-tested where it really lies.
        float left = drag[0] - own[0];
        float top = drag[1] - own[1];
        return x >= left && x < left + dragView.getWidth() && y >= top && y < top + dragView.getHeight();
    }
}
