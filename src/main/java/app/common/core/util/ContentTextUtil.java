/*
 * Reads the order-notice text from resources through the application's static context, which must
 * already be set.
 */
package app.common.core.util;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;

/**
 * Text of the order-message notifications.
 */
public class ContentTextUtil {

    public static String getContentText() {
        return HospitalApplication.context.getString(R.string.order_notice_content);
    }
}
