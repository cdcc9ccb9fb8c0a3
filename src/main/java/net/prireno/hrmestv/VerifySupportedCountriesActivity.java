/*
 * Country picker built on SMSSDK. onCreate registers an event handler and asks for the supported
 * countries; the result comes back through a Handler into handleMessage. handleMessage turns the
 * grouped country list into sorted character models and fills the list. A side letter bar jumps to
 * sections, search text filters the list, and tapping a row returns its country number and closes
 * the activity.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.prireno.hrmestv.model.CharacterSortModel;
import net.prireno.hrmestv.model.CharacterSortModel.CharacterParser;
import net.prireno.hrmestv.model.CharacterSortModel.SpellComparator;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.OnValueSelectedListener;
import net.prireno.hrmestv.view.SearchEditText;
import net.prireno.hrmestv.view.SideBar;

public class VerifySupportedCountriesActivity extends BaseActivity
        implements Handler.Callback, AdapterView.OnItemClickListener, OnValueSelectedListener {

    ListView countryList; // 国家列表
    SideBar sideBar; // 侧边条
    SortedFollowAdapter countryAdapter; // 国家适配器
    private CharacterAdapter adapter; // 搜索适配器
    private List<CharacterSortModel> countries; // 国家数据（字符化）
    private EventHandler eh; // 事件接收器

    private SpellComparator spellComparator; // 拼音排序器
    private CharacterParser characterParser; // 字符转换器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);

        // 初始化变量
        countries = new ArrayList<CharacterSortModel>();
        spellComparator = new SpellComparator();
        characterParser = new CharacterParser();

        countryList = (ListView) findViewById(R.id.country_ls);
        countryList.setOnItemClickListener(this);

        TextView dialog = (TextView) findViewById(R.id.dialog);
        View overlay = findViewById(R.id.dialogLayout);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setOverlayViews(overlay, dialog);

        TextView title = (TextView) findViewById(R.id.filter_hint);
        SearchEditText search = (SearchEditText) findViewById(R.id.filter_edit);
        search.setCenterView(title);
        registerSmsHandler(); // 注册事件接收器
        search.setOnEditorActionListener(new CountrySearchEditorActionListener(this));
        search.addTextChangedListener(new CountrySearchTextWatcher(this));

        countryList.setOnScrollListener(new HideKeyboardScrollListener(this, search));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same handler that was registered in onCreate.
        SMSSDK.unregisterEventHandler(this.eh);
    }

    private void registerSmsHandler() {
        // Created on the UI thread during onCreate, so the Handler delivers SMS events to
        // handleMessage on that thread.
        this.eh = new SmsEventHandler(this, new Handler(this));
        SMSSDK.registerEventHandler(this.eh);
        // The answer comes back through the registered handler.
        SMSSDK.getSupportedCountries();
    }

    final void filterCountries(CharSequence text) {
        List<CharacterSortModel> filtered = CharacterSortModel.filterData(this.countries,
                this.characterParser,
                this.spellComparator,
                text.toString());
        // The search adapter exists only after the countries load; before that, the list is left
        // as it is.
        if (this.adapter != null) {
            this.adapter.setData(filtered);
            this.countryList.setAdapter(this.adapter);
        }
        // The side bar hides for non-empty text.
        if (text != null && text.length() != 0) {
            this.sideBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onValueSelected(String value) {
        int position = -1;
        if (this.countryAdapter != null) {
            // Jumps to the first row of the letter's section. Before loading, or when there is no
            // such section (-1), nothing moves.
            position = this.countryAdapter.getPositionForSection(value.charAt(0));
        }
        if (position != -1) {
            this.countryList.setSelection(position);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        // Result -1 with event 1 builds the data: country pairs from the grouped list, turned into
        // character models and sorted by spelling. Both adapters share that sorted list, and the
        // list shows the sectioned one. Any other result treats obj as a Throwable and prints it.
        if (result == -1) {
            if (event == 1) {
                this.countries = CharacterSortModel.filledCountryData(
                        new CountryCodeBuilder(this).buildCountryPairs(SMSSDK.getGroupedCountryList()),
                        this.characterParser);
                Collections.sort(this.countries, this.spellComparator);
                this.countryAdapter = new SortedFollowAdapter(this, this.countries, 2);
                this.adapter = new CharacterAdapter(this, this.countries, 2);
                this.countryList.setAdapter(this.countryAdapter);
            }
        } else {
            ((Throwable) data).printStackTrace();
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows with a negative id are ignored; for any other row, the row view's tag must hold its
        // CharacterSortModel.
        if (id >= 0) {
            CharacterSortModel tag = (CharacterSortModel) view.getTag();
            Intent intent = new Intent();
            intent.putExtra("countryNum", tag.getCountryNum());
            // Returns the country number with result code -1 and closes.
            setResult(-1, intent);
            finish();
        }
    }
}
