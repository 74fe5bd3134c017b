/*
 * Edits one free-text field of the shared party draft. The type extra picks the title and hint,
 * and save writes non-empty text into the matching PartyDraftManager field before closing.
 */
package com.prirarix.ui.party;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.InputableBorderEditText;

/**
 * 文字输入界面
 */
public class TextInputActivity extends BaseToolbarActivity {
    @Bind(R.id.input_edit_text) InputableBorderEditText mInputEditText;

    /**
     * Type codes passed to start; they choose both the screen labels in onCreate and the draft
     * field in save.
     */
    public static final int TYPE_ADDRESS = 0;
    public static final int TYPE_NOTE = 1;
    public static final int TYPE_THEME = 2;

    private static final String EXTRA_TYPE = "key";

    private int inputType;

    /**
     * Launched with startActivity, so no result comes back; callers read the edited value from the
     * draft.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, TextInputActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_text_input_layout;
    }

    @Override protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the screen acts as the address editor; a code outside 0 to 2 leaves
        // the default title and hint.
        inputType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_ADDRESS);
        if (inputType == TYPE_ADDRESS) {
            setTitle("详细地址");
            mInputEditText.setHint("填写详细地址");
        } else if (inputType == TYPE_NOTE) {
            setTitle("饭局说明");
            mInputEditText.setHint("填写饭局说明");
        } else if (inputType == TYPE_THEME) {
            setTitle("主题名称");
            mInputEditText.setHint("填写主题名称");
        }
    }

    @OnClick(R.id.input_save_btn) void save() {
        String inputText = mInputEditText.getText().toString();
        // Empty text keeps the screen open with a toast. Otherwise the activity finishes, even for
        // an unknown type that stores nothing.
        if (TextUtils.isEmpty(inputText)) {
            ToastUtil.showToast("内容不能为空");
        } else {
            if (inputType == TYPE_ADDRESS) {
                PartyDraftManager.getInstance().setDetailedAddress(inputText);
            } else if (inputType == TYPE_NOTE) {
                PartyDraftManager.getInstance().setPartyDescription(inputText);
            } else if (inputType == TYPE_THEME) {
                PartyDraftManager.getInstance().setThemeName(inputText);
            }

            finish();
        }
    }
}
