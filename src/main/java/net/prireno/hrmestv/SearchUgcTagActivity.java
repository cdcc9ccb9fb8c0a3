/*
 * A tag search screen. The search box's editor action and text changes, and the list's scrolling,
 * are each handled by a separate listener object built with this activity. Tapping a tag row opens
 * UgcPostBytTagActivity for that tag. Two adapters are built on the same list view, and
 * onDataChanged, called through ListRefreshListener, refreshes the empty overlay from the search
 * adapter's count.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.model.net.TagResponse;
import net.prireno.hrmestv.view.LoadMoreCell;

public class SearchUgcTagActivity extends BottomBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ListRefreshListener {
    ListView tagListView;
    TagAdapter defaultTagAdapter;
    UgcTagAdapter searchTagAdapter;
    View emptyView;

    /**
     * The overlay is hidden only when the search adapter reports more than one item; a count of 0
     * or 1 shows it. Nothing happens while the adapter is still null.
     */
    private void updateEmptyView() {
        if (searchTagAdapter != null) emptyView.setVisibility(searchTagAdapter.getCount() > 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onTabSelected(int tabResId) {

    }

    @Override
    public void onDataChanged(int pageCount) {
        updateEmptyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ugc_search_tag);

        findViewById(R.id.back_button).setOnClickListener(this);

        emptyView = findViewById(R.id.empty_overlay);

        tagListView = (ListView) findViewById(R.id.tag_list_view);
        // The footer is attached before either adapter is built with this list view.
        tagListView.addFooterView(LayoutInflater.from(this).inflate(R.layout.cell_footer, tagListView, false));

        defaultTagAdapter = new TagAdapter(this, tagListView);
        searchTagAdapter = new UgcTagAdapter(this, tagListView);
        tagListView.setOnItemClickListener(this);

        // A global layout listener is added to the list's view tree, so it is called on layout
        // passes of that tree.
        tagListView.getViewTreeObserver().addOnGlobalLayoutListener(new SearchUgcTagLayoutListener(this));

        EditText searchEditText = (EditText) findViewById(R.id.tag_search_edit_text);
        searchEditText.setOnEditorActionListener(new SearchUgcTagEditorActionListener(this));
        searchEditText.addTextChangedListener(new SearchUgcTagTextWatcher(this));
        tagListView.setOnScrollListener(new SearchUgcTagScrollListener(this, searchEditText));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows that are LoadMoreCell instances, and rows with a negative id, are ignored. Any
        // other row must carry a TagResponse as its view tag, or the cast fails; its name and id
        // go out as the tagName and tagId extras.
        if (!(view instanceof LoadMoreCell) && (l >= 0)) {
            TagResponse tagData = (TagResponse) view.getTag();
            Intent intent = new Intent(this, UgcPostBytTagActivity.class);
            intent.putExtra("tagName", tagData.getName());
            intent.putExtra("tagId", tagData.getId());
            startActivity(intent);
        }
    }
}
