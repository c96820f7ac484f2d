// Stand-in for the remote-toggle SDK's toggle class (com.didichuxing.apollo.sdk).
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class ApolloToggle implements IToggle {
    private final String name;
    private final boolean allow;
    private final Experiment experiment;

    public ApolloToggle(String name, boolean allow, JSONObject experiment) {
        this.name = name;
        this.allow = allow;
        this.experiment = new Experiment(experiment);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    public boolean isAllow() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }

    public Experiment getConfig() {
        return experiment;
    }
}
