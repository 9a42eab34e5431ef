/*
 * Content dialog showing a nurse marker's details and contact numbers, built from MarkerResponse
 * JSON in the "params" argument. Tapping either phone number opens the dialer with that number.
 * The confirm button opens the dialer with a fixed number, and cancel dismisses. The title comes
 * from getTitleRes through the base class.
 */
package app.ui.dialog2;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvimex.iih.R;
import com.telvimex.iih.response.MarkerResponse;
import com.google.gson.Gson;

public class MarkerDialog extends BaseContentDialog{
    public TextView nurseNameView;
    public TextView userTypeView;
    public TextView nurseAddressView;
    public TextView nursePhoneView;
    public TextView userNameView;
    public TextView userPhoneView;
    public TextView orderTypeView;
    public Button confirmButton;
    public Button cancelButton;

    @Override
    public void onCreateContent(FrameLayout contentContainer) {
        View contentView = inflater.inflate(R.layout.dialog_marker, contentContainer, false);
        // Needs a "params" argument holding MarkerResponse JSON, set by the caller through
        // setArguments before the view is created.
        MarkerResponse markerNurse =
                new Gson().fromJson(getArguments().getString("params"), MarkerResponse.class);
        nurseNameView = contentView.findViewById(R.id.dialog_nurse_name);
        userTypeView = contentView.findViewById(R.id.dialog_user_type);
        nurseAddressView = contentView.findViewById(R.id.dialog_nurse_address);
        nursePhoneView = contentView.findViewById(R.id.dialog_nurse_phone_number);
        userNameView = contentView.findViewById(R.id.dialog_user_name);
        userPhoneView = contentView.findViewById(R.id.dialog_user_phone_number);
        orderTypeView = contentView.findViewById(R.id.dialog_order_type);
        cancelButton = contentView.findViewById(R.id.dialog_button_cancel);
        confirmButton = contentView.findViewById(R.id.dialog_button_confirm);

        nurseNameView.setText(markerNurse.getNurseName());
        orderTypeView.setText(markerNurse.getOrderType());
        nursePhoneView.setText(markerNurse.getNursePhoneNumber());
        nurseAddressView.setText(markerNurse.getNurseAddress());
        // Type 0 colours the label green and type 1 uses main_red from resources. Any other type
        // keeps the layout's colour, and the text always comes from getTypeDsec.
        if (markerNurse.getNurseType() == 0) {
            userTypeView.setTextColor(Color.GREEN);
        } else if (markerNurse.getNurseType() == 1) {
            userTypeView.setTextColor(getResources().getColor(R.color.main_red));
        }
        userTypeView.setText(markerNurse.getTypeDsec());

        userNameView.setText(markerNurse.getUserName());
        userPhoneView.setText(markerNurse.getUserPhoneNumber());

        nursePhoneView.setOnClickListener(v -> {
            // ACTION_DIAL only fills in the dialer and does not place the call, so no call
            // permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + markerNurse.getNursePhoneNumber()));
            // NEW_TASK lets the dialer start as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        userPhoneView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + markerNurse.getUserPhoneNumber()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        confirmButton.setOnClickListener(v -> {
            // This fixed number is dialled regardless of the marker's data.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "110"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        cancelButton.setOnClickListener(v -> {
            // Dismisses just like the header cancel button wired by the base class.
            dismiss();
        });

        contentContainer.addView(contentView);
    }

    @Override
    public int getTitleRes() {
        return R.string.marker_nurse_title;
    }
}
