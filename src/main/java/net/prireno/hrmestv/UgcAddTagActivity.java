/*
 * Lets the user type or pick a tag and returns it to the caller under the tag extra. Tapping a
 * suggested tag fills the input, and a text watcher reacts to input changes. When an existing tag
 * is passed in, it is prefilled and the suggestion list gets no adapter.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.model.net.TagResponse;

public class UgcAddTagActivity extends BottomBarActivity implements OnClickListener,
		OnItemClickListener {

	ListView tagList;
	EditText tagInput;

	TagAdapter tagAdapter;

	private TextView confirmButton;

	TextWatcher inputWatcher = new TagLengthWatcher(this);

	/**
	 * Returns the text with RESULT_OK; the submit button passes it trimmed, and it may be empty.
	 */
	private void finishWithTag(String tag) {
		Intent data = new Intent();
		data.putExtra("tag", tag);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onTabSelected(int tabId) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_close:
				finish();
				break;
			case R.id.tag_submit:
				finishWithTag(tagInput.getText().toString().trim());
				break;
			default:
				super.onClick(v);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_tag_activity);
		findViewById(R.id.btn_close).setOnClickListener(this);
		tagInput = (EditText) findViewById(R.id.tag_text);
		confirmButton = (TextView) findViewById(R.id.tag_submit);
		confirmButton.setOnClickListener(this);
		tagList = (ListView) findViewById(R.id.tag_list);
		// The footer is added before any setAdapter call, which older ListView versions require.
		tagList.addFooterView(LayoutInflater.from(this).inflate(R.layout.row_add_ugc_tag, tagList, false));
		tagAdapter = new TagAdapter(this, tagList);
		tagList.setOnItemClickListener(this);
		String oldTag = getIntent().getStringExtra("tag");
		// The watcher is attached before the prefill so it also sees the passed-in tag.
		tagInput.addTextChangedListener(inputWatcher);
		if (oldTag != null) {
			tagInput.setText(oldTag);
			tagInput.setSelection(oldTag.length());
		} else {
			tagList.setAdapter(tagAdapter);
		}
		hideBottomBar();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View clickedView, int position, long index) {
		Object item = parent.getItemAtPosition(position);
		// Rows that are not tags, such as the footer, are ignored; a picked tag only fills the
		// input and does not finish.
		if (!(item instanceof TagResponse)) {
			return;
		}
		TagResponse tag = (TagResponse) item;
		tagInput.setText(tag.getName());
	}

	@Override
	protected void onResume() {
		super.onResume();
		tagList.getViewTreeObserver().addOnGlobalLayoutListener(new AddTagLayoutListener(this));
	}
}
