/*
 * Every open method funnels into open, and only native pages and dialogs are limited to this app.
 * open works on ActivityStackManager's top activity and does nothing when there is none.
 * finishWithCode sets the result code on that same activity and finishes it.
 */
package com.didi.payment.base.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.didi.sdk.business.api.ActivityStackManager;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens payment pages from the app's top activity by ACTION_VIEW with their data as extras: native pages
 * and dialogs within the app, web pages, H5 pages and deep links wherever they resolve.
 */
public class PaymentRouterImpl implements PaymentRouter {

    @Override
    public void finishWithCode(int route_finish_code) {
        // The top activity is the newest one still alive, which need not be the one in the
        // foreground.
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity != null) {
            activity.setResult(route_finish_code);
            activity.finish();
        }
    }

    @Override
    public void openNativePage(String uri, Map<String, Object> data) {
        open(uri, data, true);
    }

    @Override
    public void openWebPage(String url, Map<String, Object> data) {
        open(url, data, false);
    }

    @Override
    public void openDeepLink(String deepLink, Map<String, Object> data) {
        open(deepLink, data, false);
    }

    @Override
    public void openH5Page(String resId, Map<String, Object> data) {
        open(resId, data, false);
    }

    @Override
    public void openNativeDialog(String uri, Map<String, Object> params) {
        open(uri, params, true);
    }

    private void open(String uri, Map<String, Object> data, boolean inApp) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (inApp) {
            // setPackage makes the intent resolve only among this app's activities, so native
            // pages and dialogs never open in another app.
            intent.setPackage(activity.getPackageName());
        }
        if (data != null) {
            Bundle extras = new Bundle();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Object value = entry.getValue();
                // Parcelable is tested before Serializable, so a value that is both goes in as a
                // Parcelable. A String or Integer goes in through putSerializable, other objects
                // go in as their toString, and null values are dropped. For example, {"amount": 5,
                // "note": null} yields only amount.
                if (value instanceof Parcelable) {
                    extras.putParcelable(entry.getKey(), (Parcelable) value);
                } else if (value instanceof Serializable) {
                    extras.putSerializable(entry.getKey(), (Serializable) value);
                } else if (value != null) {
                    extras.putString(entry.getKey(), value.toString());
                }
            }
            intent.putExtras(extras);
        }
        // The intent is started from an activity, so no new-task flag is needed.
        activity.startActivity(intent);
    }
}
