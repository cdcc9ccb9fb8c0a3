/*
 * View that switches between an idle label and a loading label with a progress bar. The
 * constructor inflates the layout, applies styled attributes and then calls setLoading, so the
 * first state is drawn at once. Later, setLoading changes both views together. setNormalText and
 * setLoadingText store the new label and refresh the screen only when that label is the one
 * showing.
 */
package net.prireno.hrmestv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.prireno.hrmestv.R;

public class LoadMoreCell extends FrameLayout
{
    private String normalText;
    private String loadingText;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Current state; the two text setters read it to decide whether the visible label must be
     * refreshed.
     */
    private boolean loading;

    public LoadMoreCell(Context context)
    {
        this(context, null);
    }

    public LoadMoreCell(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LoadMoreCell(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.view_load_more_cell, this);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        textView = (TextView) findViewById(R.id.text_view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadMoreCell, defStyle, 0);

        // Attribute indices: 0 text color, 1 text size, 2 indicator size, 3 normal text, 4 loading text, 5 loading
        int progressBarSize = a.getDimensionPixelSize(2, -1);
        // The cast requires progress_bar to sit inside a RelativeLayout in the inflated layout.
        // With no indicator size given, the -1 default equals MATCH_PARENT, so the bar fills its
        // parent in both directions.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)progressBar.getLayoutParams();
        params.width = params.height = progressBarSize;
        progressBar.setLayoutParams(params);

        if (a.hasValue(1))
        {
            // getDimension already returns pixels, so the unit is set to PX to avoid scaling the
            // size a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(1, 0f));
        }

        if (a.hasValue(0))
        {
            textView.setTextColor(a.getColor(0, 0));
        }

        normalText = a.getString(3);
        loadingText = a.getString(4);
        // Runs after both labels are read, so the first text shown is one of them rather than
        // null.
        setLoading(a.getBoolean(5, false));

        a.recycle();
    }

    public String getLoadingText()
    {
        return loadingText;
    }

    public String getNormalText()
    {
        return normalText;
    }


    /**
     * Visibility and text change together, so the progress bar only appears beside the loading
     * label.
     */
    public void setLoading(boolean loading)
    {
        this.loading = loading;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        textView.setText(loading ? loadingText : normalText);
    }

    public void setLoadingText(String loadingText)
    {
        this.loadingText = loadingText;
        if (loading)
        {
            textView.setText(loadingText);
        }
    }

    public void setNormalText(String normalText)
    {
        this.normalText = normalText;
        if (!loading)
        {
            textView.setText(normalText);
        }
    }
}
