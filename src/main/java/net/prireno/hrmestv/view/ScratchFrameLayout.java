/*
 * Frame layout that places a ScratchView over its children so that an overlay child can be
 * scratched away. The constructor reads and checks the target index, threshold and scratch width,
 * throwing IllegalStateException when one is missing or out of range, and then creates the
 * ScratchView. setState must be called to attach it: the first call checks the children and adds
 * the ScratchView last, and every call sets the visibility of the overlay and scratch layer for
 * the requested state. onScratched hides the scratch layer and notifies the registered listener.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.prireno.hrmestv.R;

public class ScratchFrameLayout extends FrameLayout
{
    private ScratchView scratchView;
    private OnScratchListener scratchListener;

    private int targetChildIndex;
    View targetView;
    /**
     * Null until the first setState; it holds the last user-defined child, which sits directly
     * under the scratch layer.
     */
    View overlayView;

    public ScratchFrameLayout(Context context)
    {
        this(context, null);
    }

    public ScratchFrameLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ScratchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScratchFrameLayout, defStyleAttr, 0);

        // Attribute indices: 0 target child index, 1 threshold, 2 scratch width
        if (a.hasValue(0))
        {
            this.targetChildIndex =  a.getInteger(0, 0);
        }
        else
        {
            throw new IllegalStateException("targetChildIndex attribute is required");
        }

        // Defaults to 1 when absent; only values in (0, 1] are accepted, so 0.5 passes while 0 or
        // 1.5 throw.
        float threshold = a.getFloat(1, 1f);

        if (threshold <= 0f || threshold > 1f)
        {
            throw new IllegalStateException("threshold attribute should be in range (0, 1]");
        }

        float scratchWidth;

        if (a.hasValue(2))
        {
            // The 20 default is never used, because this branch runs only when the attribute is
            // present.
            scratchWidth = a.getDimension(2, 20f);
        }
        else
        {
            throw new IllegalStateException("scratchWidth attribute is required");
        }

        a.recycle();

        scratchView = new ScratchView(this, context, threshold, scratchWidth);
    }

    final void onScratched()
    {
        // Hidden before the listener runs, so the listener sees the scratch layer already gone.
        scratchView.setVisibility(GONE);

        if (scratchListener != null)
        {
            scratchListener.onScratched(this);
        }
    }

    public void setOnScratchListener(OnScratchListener scratchListener)
    {
        this.scratchListener = scratchListener;
    }

    public void setState(ScratchState state)
    {
        // Make sure add scratch view only once.
        if (scratchView.getParent() == null)
        {
            if (getChildCount() == 0)
            {
                throw new IllegalStateException("ScratchFrameLayout must have at least one user-defined child view");
            }

            // getChildAt returns null for an index outside the children, which is turned into a
            // descriptive error here.
            targetView = getChildAt(targetChildIndex);
            if (targetView == null)
            {
                throw new IllegalStateException("targetChildIndex out of range: get " + targetChildIndex + " for " + getChildCount() + " children");
            }
            // Checked on the first call only; adding the ScratchView afterwards makes it the last
            // child, drawn above the overlay.
            overlayView = getChildAt(getChildCount() - 1);
            ViewGroup.LayoutParams params = overlayView.getLayoutParams();
            if (params.width != LayoutParams.MATCH_PARENT || params.height != LayoutParams.MATCH_PARENT)
            {
                throw new IllegalStateException("ScratchFrameLayout's last child must have MATCH_PARENT layout parameters for both width and height");
            }

            this.addView(scratchView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        switch (state)
        {
            case SCRATCHABLE:
                // The overlay's drawing cache is enabled before prepareScratchBitmap runs, and the
                // overlay itself is hidden, so only the scratch layer shows above the other
                // children.
                overlayView.setVisibility(INVISIBLE);
                overlayView.setDrawingCacheEnabled(true);
                scratchView.prepareScratchBitmap();
                scratchView.setVisibility(VISIBLE);
                break;
            case NON_SCRATCHABLE:
                // The overlay is shown plainly and the scratch layer removed, so nothing can be
                // scratched.
                overlayView.setVisibility(VISIBLE);
                scratchView.setVisibility(GONE);
                break;
            case SCRATCHED:
                // Both layers are hidden, leaving the children beneath fully exposed.
                overlayView.setVisibility(INVISIBLE);
                scratchView.setVisibility(GONE);
                break;
        }
    }
}
