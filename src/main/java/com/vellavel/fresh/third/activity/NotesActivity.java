/*
 * Screen for editing a note. onCreate builds the layout, binds views, limits input and then
 * pre-fills the field from the "notes" extra. Two preset buttons replace the text with fixed
 * phrases. The right title button sends the text back to the caller, and the left one just closes
 * the screen.
 */
package com.vellavel.fresh.third.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.utils.EditTextUtils;
import com.telmerix.titlebar.view.TitleBarView;

/**
 * 写备注页面
 */

public class NotesActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_text)
    EditText et_text;


    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        // Binding must come before the lines below, because they use et_text and titleBarView.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        EditTextUtils.setEditTextInputSpeChat(et_text);
        init();
    }

    public void init() {
        intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must supply a "notes" string extra, since its length is read two lines below.
        String notes = bundle.getString("notes");
        et_text.setText(notes);
        // This puts the cursor after the pre-filled text, so typing appends to it.
        et_text.setSelection(notes.length());

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et_text.getText()!=null){
                    // The incoming intent is reused as the result, so the original "notes" extra
                    // goes back beside "etext".
                    intent.putExtra("etext", et_text.getText().toString());
                }else{
                    Toast.makeText(NotesActivity.this,"空",Toast.LENGTH_SHORT).show();
                }
                // Result code 1 is set on both branches, so the caller gets it even when the toast
                // path runs.
                setResult(1, intent);
                finish();
            }
        });

    }

    /**
     * Each preset replaces the whole text rather than appending, then moves the cursor to the end.
     */
    @OnClick({R.id.tv_1, R.id.tv_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                et_text.setText("请不要敲门，到了后打电话。");
                et_text.setSelection(et_text.getText().length());
                break;
            case R.id.tv_2:
                et_text.setText("如果没有人就放门口。");
                et_text.setSelection(et_text.getText().length());
                break;
        }
    }

}
