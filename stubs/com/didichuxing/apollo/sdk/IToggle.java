// Stand-in for the remote-toggle SDK's toggle (com.didichuxing.apollo.sdk).
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    Experiment getExperiment();
}
