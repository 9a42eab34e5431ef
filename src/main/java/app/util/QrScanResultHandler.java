/*
 * Parses scanned text as JSON. When it has a non-empty reqOrdId, it opens WebActivity on the
 * DeviceBindOrder page with the whole text as params and waits for a result under the given
 * request code.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvimex.iih.web.WebActivity;

public class QrScanResultHandler {
	public boolean handleQrCodeResult(Activity context, String result,
									  int request) {
		try {
			final JSONObject json = JSON.parseObject(result);
			final String qrCodeType = json.getString("qrCodeType");
			final String reqOrdId = json.getString("reqOrdId");
			if(!TextUtils.isEmpty(reqOrdId)){
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("url","DeviceBindOrder");
				intent.putExtra("params",result);
				context.startActivityForResult(intent, request);
				return true;
			}
		} catch (Exception e) {

		}
		// Returns false when reqOrdId is empty or when any exception occurs while parsing or
		// reading the fields.
		return  false;
	}
}
