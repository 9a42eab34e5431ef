/*
 * Screen whose button and text field are bound by the paired binding class, which saves the typed
 * address; this class only supplies the layout and the toolbar.
 */
package com.telvimex.iih.Home;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.base.BaseActivity;

import butterknife.BindView;

import com.telvimex.iih.R;

public class ChangeUrlActivity extends BaseActivity {


    @BindView(R.id.change_url)
    public Button button;

    @BindView(R.id.et_url)
    public EditText editText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_url;
    }


    @Override
    public void leftImageClick() {
        super.leftImageClick();
        // finish() runs after the base handler, so tapping the back icon closes this screen.
        finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initToolbar("修改地址", R.drawable.ic_back, 0);

    }


}
