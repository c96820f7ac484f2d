/*
 * Declares everything the recording service needs from the host app, as interfaces that the app
 * implements. The nested managers cover login, online state, serving orders, TTS, tracking,
 * logging, views and upload. Each manager has a delegate class that forwards to a supplied
 * instance and falls back to a default when there is none.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.io.File;
import java.util.List;
import java.util.Map;

/** What the app hands the recording service: its context, debug flag, top page and business managers. */
public interface AudioRecordServiceConfig {

    Context getAppContext();

    boolean isDebuggable();

    FragmentActivity getTopActivity();

    AudioRecordBizManagers getBizManagers();

    /** The app's business state and services that recording follows and uses. */
    interface AudioRecordBizManagers {

        BizPassportManager getBizPassportManager();

        BizOnlineStateManager getBizOnlineStateManager();

        BizOrderServingManager getBizOrderServingManager();

        TtsService getBizTtsService();

        BizAudioRecordEventTracker getBizAudioRecordEventTracker();

        BizAudioRecordLogger getBizAudioRecordLogger();

        BizViewService getBizViewService();

        BizAudioUploader getBizAudioUploader();

        interface BizPassportManager {
            /**
             * Read by the uploader before each upload; false makes it report ERROR_NOT_LOGIN (-2)
             * and send nothing.
             */
            boolean isLogin();

            void registerLoginStateChangedListener(LoginStateChangedListener listener);

            void unregisterLoginStateChangedListener(LoginStateChangedListener listener);

            interface LoginStateChangedListener {
                void onLoginStateChanged(boolean isLogin);
            }
        }

        interface BizOnlineStateManager {
            boolean isOnline();

            void registerOnlineStateChangedListener(OnlineStateChangedListener listener);

            void unregisterOnlineStateChangedListener(OnlineStateChangedListener listener);

            interface OnlineStateChangedListener {
                /**
                 * Both flags match AudioRecordStateReporter.reportOnlineState, which sends them as
                 * online and by_set_online.
                 */
                void onOnlineStateChanged(boolean isOnline, boolean triggeredBySetOnline);
            }
        }

        /**
         * AudioRecordInitializer's recorder asks this manager for the serving order ids, and its
         * uploader joins them into the order_ids param.
         */
        interface BizOrderServingManager {
            /** The ids of the orders being served; empty when none is. */
            List<String> getServingOrderIds();

            void registerTravelServingStateChangedListener(TravelServingStateChangedListener listener);

            void unregisterTravelServingStateChangedListener(TravelServingStateChangedListener listener);

            void registerOrderOrStateChangedListener(OrderOrStateChangedListener listener);

            void unregisterOrderOrStateChangedListener(OrderOrStateChangedListener listener);

            interface TravelServingStateChangedListener {
                void onTravelBegin();

                /**
                 * Travel end comes with the order it ended for; travel begin carries none.
                 */
                void onTravelEnd(BizOrder order);
            }

            interface OrderOrStateChangedListener {
                void onOrderOrStateChanged(BizOrder order);
            }

            /**
             * Only the order id is read from an order.
             */
            interface BizOrder {
                String getOrderId();
            }
        }

        interface TtsService {
            void registerTtsListener(TtsListener listener);

            void unregisterTtsListener(TtsListener listener);

            interface TtsListener {
                /**
                 * Each TTS task is identified by taskId in both calls; start also hands over the
                 * audio bytes and a length.
                 */
                void onTtsStart(int taskId, byte[] ttsData, int len);

                void onTtsStop(int taskId);
            }
        }

        interface BizAudioRecordEventTracker {
            void init(Context context);

            void setContext(Context context);

            void setRecordConfig(AudioRecordConfig recordConfig);

            /**
             * AudioRecordStateReporter calls this with its event ids and maps whose values may be
             * null.
             */
            void trackEvent(String eventId, Map<String, Object> params);
        }

        interface BizAudioRecordLogger {
            /**
             * AudioRecordInitializer logs the recording folder here, and only when the app is
             * debuggable.
             */
            void info(String msg);
        }

        interface BizViewService {
            BizPermissionFloatCardView createPermissionFloatCardView(FragmentActivity page);

            /** Shows a dialog on the page; null when none could be shown. */
            BizDialog showDialog(FragmentActivity page, String title, String content);

            /**
             * The returned handle lets the caller close the dialog again.
             */
            interface BizDialog {
                void dismiss();
            }

            /**
             * The setters return the card, so calls can be chained before getView.
             */
            interface BizPermissionFloatCardView {
                BizPermissionFloatCardView setTitle(String title);

                BizPermissionFloatCardView setContent(String content);

                View getView();
            }
        }

        /**
         * AudioRecordInitializer calls this for each finished file with order_ids, start_time,
         * end_time and duration.
         */
        interface BizAudioUploader {
            /** Sends the recording file with its params; the listener hears the server's answer. */
            void upload(File file, Map<String, Object> params, UploadListener listener);

            interface UploadListener {
                /**
                 * A success still carries the server's errno, which reaches the upload callback
                 * unchanged; onFailure becomes ERROR_UPLOAD (-1).
                 */
                void onSuccess(UploadResponse response);

                void onFailure();
            }

            /** The server's answer: errno 0 and, in data, the url of the stored recording. */
            class UploadResponse extends BaseNetResponse {
                /**
                 * Null when the answer has no data, which leads to a null url.
                 */
                public Data data;

                public static class Data {
                    public String url;
                }
            }
        }
    }
}
