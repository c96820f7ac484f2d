/*
 * Sends formatted log messages to two sinks: Android logcat and the shared "maplog" Logger. Logcat
 * output depends on the flag set through setEnabled, and Logger output depends on
 * MapSwitch.isLogEnabled, which reads a remote toggle. Each logging method passes a level from
 * android.util.Log into log, so both sinks get the same formatted text. Verbose and debug reach
 * only logcat, while info and warn can reach both. Assert and unknown levels are dropped.
 */
package com.sdk.poibase;

import android.text.TextUtils;
import android.util.Log;

public final class MapLog {

    private final static com.didi.sdk.logging.Logger LOGGER = com.didi.sdk.logging.LoggerFactory.getLogger("maplog");

    private static String TAG = "maplog";

    /**
     * Gates logcat output and stays off until setEnabled(true) is called.
     */
    private static boolean enabled = false;
    /**
     * Overwritten on every log call with the current remote toggle state, so a remote change
     * applies from the next message.
     */
    private static boolean apolloEnabled = false;

    public static void setEnabled(boolean enabled) {
        MapLog.enabled = enabled;
    }

    private static LogInfo buildInfo(String tag) {
        LogInfo info = new LogInfo();
        if (!TextUtils.isEmpty(tag)) {
            info.tag = tag;
        }
        return info;
    }

    private static void log(int level, Throwable e, String tag, String format, Object... object) {
        // Nothing is logged when there is neither a message nor a throwable. A throwable alone is
        // logged with an empty message.
        if (TextUtils.isEmpty(format) && e == null) return;

        apolloEnabled = MapSwitch.isLogEnabled();
        LogInfo info = null;

        String msgStr;
        String formatstr = "日志打印--format --exception";
        if (enabled) {
            info = buildInfo(tag);
            if (TextUtils.isEmpty(format)) {
                msgStr = "";
            } else {
                // keeps the placeholder text when the format does not match its arguments
                msgStr = "日志打印--format --exception";
                try {
                    msgStr = String.format(format, object);
                } catch (Exception ex) {
                }
            }
            // With the default LogInfo, the tag, message and empty suffix are joined by spaces.
            // For example, tag "Track" and message "a=1" give "Track a=1 " with a trailing space.
            String line = new StringBuffer().append(info.tag).append(" ").append(msgStr).append(" ").append(info.suffix).toString();

            if (!TextUtils.isEmpty(line)) {
                switch (level) {
                    case android.util.Log.VERBOSE:
                        Log.v(TAG, line);
                        break;
                    case android.util.Log.DEBUG:
                        Log.d(TAG, line);
                        break;
                    case android.util.Log.INFO:
                        Log.i(TAG, line);
                        break;
                    case android.util.Log.WARN:
                        // Only warn and error hand the throwable to logcat.
                        Log.w(TAG, line, e);
                        break;
                    case android.util.Log.ERROR:
                        Log.e(TAG, line, e);
                        break;
                    case android.util.Log.ASSERT:
                    default:
                        break;
                }

            }
        } else {
            // A null msgStr tells the remote branch below that the message has not been formatted
            // yet.
            msgStr = null;
        }

        if (!apolloEnabled) return;
        if (info == null) {
            info = buildInfo(tag);
        }
        // The message is formatted at most once: the logcat text is reused when it exists, and
        // otherwise it is formatted here. If String.format throws, the placeholder already in
        // formatstr is kept.
        if (msgStr == null) {
            if (TextUtils.isEmpty(format)) {
                formatstr = "";
            } else {
                try {
                    formatstr = String.format(format, object);
                } catch (Exception ex) {
                }
            }
        } else {
            formatstr = msgStr;
        }

        switch (level) {
            case android.util.Log.VERBOSE:
            case android.util.Log.DEBUG:
                break;
            case android.util.Log.INFO:
                LOGGER.info("%s %s %s", info.tag, formatstr, info.suffix);
                break;
            case android.util.Log.WARN:
                if (e == null) {
                    LOGGER.warn("%s %s %s", info.tag, formatstr, info.suffix);
                } else {
                    // With a throwable, the three parts are joined into one string before the call
                    // so that the throwable can go as the second argument.
                    LOGGER.warn(String.format("%s %s %s", info.tag, formatstr, info.suffix), e);
                }
                break;
            case android.util.Log.ERROR:
                if (e == null) {
                    LOGGER.error("%s %s %s", info.tag, formatstr, info.suffix);
                } else {
                    LOGGER.error(String.format("%s %s %s", info.tag, formatstr, info.suffix), e);
                }
                break;
            case android.util.Log.ASSERT:
            default:
                break;
        }
    }

    /**
     * Output reaches logcat only, because the remote branch ignores VERBOSE and DEBUG.
     */
    public static void verbose(String tag, String msg, Object... args) {
        log(android.util.Log.VERBOSE, null, tag, msg, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        log(android.util.Log.DEBUG, null, tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        log(android.util.Log.INFO, null, tag, msg, args);
    }

    public static void warnFormat(String tag, String format, Object... args) {
        log(android.util.Log.WARN, null, tag, format, args);
    }

    /**
     * Logs the throwable at WARN with an empty message. A null tag leaves the tag empty.
     */
    public static void warn(String tag, Throwable e) {
        log(android.util.Log.WARN, e, tag, null);
    }

    public static void warn(Throwable e) {
        log(android.util.Log.WARN, e, null, null);
    }

    /**
     * The warning overloads behave exactly like the matching warn and warnFormat calls.
     */
    public static void warning(String tag, String format, Object... args) {
        log(android.util.Log.WARN, null, tag, format, args);
    }

    public static void warning(String tag, Throwable e) {
        log(android.util.Log.WARN, e, tag, null);
    }

    public static void warning(Throwable e) {
        log(android.util.Log.WARN, e, null, null);
    }


    /**
     * Holds the parts wrapped around one message. The suffix stays empty, and the tag stays empty
     * unless a non-empty tag is passed to buildInfo.
     */
    private static class LogInfo {
        private String tag = "";
        private String suffix = "";
    }

}
