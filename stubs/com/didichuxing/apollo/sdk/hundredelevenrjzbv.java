// Stand-in for the remote-toggle SDK's toggle type under its other member names (com.didichuxing.apollo.sdk).
package com.didichuxing.apollo.sdk;

public interface hundredelevenrjzbv {
    /** Whether the toggle is on. */
    boolean hundredelevenkhtbi();

    /** The experiment (group and params) of the toggle. */
    Experiment hundredelevenqknxco();
}
