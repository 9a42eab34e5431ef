/*
 * Feedback-report screen: it sets up a titled toolbar with a back icon and holds the submit button
 * and the two text fields. The validation and submit logic for these fields is wired up in
 * AddEventActivity_ViewBinding.
 */
package com.telvimex.iih.Home;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.telvimex.iih.R;

import app.base.BaseActivity;

public class AddEventActivity extends BaseActivity {


    @Override
    public void leftImageClick() {
        super.leftImageClick();
        // The back icon closes the screen after the base class has handled the click.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_event;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("反馈上报",R.drawable.ic_back, 0);
    }


    @BindView(R.id.button_add_event)
    public Button button;

    @BindView(R.id.et_event_title)
    public EditText etEventTitle;
    @BindView(R.id.et_event_content)
    public EditText etEventContent;
}
