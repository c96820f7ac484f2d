// Stand-in for the logging library's logger under the member names its map callers use (com.didi.sdk.logging).
package com.didi.sdk.logging;

public interface hundredelevencancupb {
    /** info, formatted */
    void hundredelevenhzsckbt(String format, Object... args);

    /** warn, formatted */
    void hundredelevenycyvoaih(String format, Object... args);

    /** warn with a throwable */
    void hundredelevenyiobsancc(String msg, Throwable t);

    /** error, formatted */
    void hundredelevenoycywgi(String format, Object... args);

    /** error with a throwable */
    void hundredelevenhzsckbt(String msg, Throwable t);
}
