/*
 * Click listener whose onClick does nothing; attaching it makes a view clickable without any
 * action.
 */
package app.ui.base;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
