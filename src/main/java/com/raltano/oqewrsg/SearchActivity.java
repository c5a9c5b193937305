/*
 * The home list filter: age range and city. Confirming keeps the filter (as JSON) for the user and
 * posts it as a sticky SearchEvent for the home tab; clearing posts an empty filter.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.EditText;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.bean.events.SearchEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
    /**
     * KEYS[i] names the JSON field for fields[i]: minimum age, maximum age and city, in that
     * order.
     */
    private static final String[] KEYS = {"min_age", "max_age", "city"};
    private final EditText[] fields = new EditText[KEYS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "筛选页";
        setContentView(R.layout.activity_search);
        fields[0] = findViewById(R.id.et_search_min_age);
        fields[1] = findViewById(R.id.et_search_max_age);
        fields[2] = findViewById(R.id.et_search_city);
        JSONObject saved;
        try {
            // The saved filter is stored per user under the userDiff prefix. "{}" is the default
            // when nothing is stored.
            saved = new JSONObject(MMKVUtils.INSTANCE().getString(Constants.userDiff() + "筛选状态", "{}"));
        } catch (JSONException | NullPointerException e) {
            saved = new JSONObject();
        }
        for (int i = 0; i < KEYS.length; i++) {
            // optString gives an empty string for a missing key, so fields not in the saved filter
            // show blank.
            fields[i].setText(saved.optString(KEYS[i]));
        }
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search_reset).setOnClickListener(v -> post(""));
        findViewById(R.id.tv_search_confirm).setOnClickListener(v -> {
            JSONObject filter = new JSONObject();
            try {
                for (int i = 0; i < KEYS.length; i++) {
                    String value = fields[i].getText().toString().trim();
                    // Blank fields are left out. For example, only the city filled gives
                    // {"city":"…"}, with no age keys.
                    if (!value.isEmpty()) {
                        filter.put(KEYS[i], value);
                    }
                }
            } catch (JSONException ignored) {
                // keys are plain strings
            }
            // With every field blank, confirming does exactly what reset does.
            post(filter.length() == 0 ? "" : filter.toString());
        });
    }

    private void post(String filter) {
        // An empty filter stores null under the key, so the next open starts from "{}".
        MMKVUtils.INSTANCE().put(Constants.userDiff() + "筛选状态", filter.isEmpty() ? null : filter);
        // The event's flag is true only when a filter is set.
        SearchEvent event = new SearchEvent(!filter.isEmpty());
        event.setSearchStr(filter, "1");
        // Posted sticky so the home tab gets it even if it subscribes after this screen has
        // closed.
        EventBus.getDefault().postSticky(event);
        finish();
    }
}
