// Stand-in for the remote-toggle SDK's entry under the name its payment and POI callers use
// (com.didichuxing.apollo.sdk): the same toggles as Apollo.
package com.didichuxing.apollo.sdk;

public final class hundredelevengvayvb_2 {
    private hundredelevengvayvb_2() {
    }

    public static hundredelevenrjzbv hundredelevengvayvb(String name) {
        return Apollo.getToggle(name);
    }

    public static hundredelevenrjzbv hundredelevengvayvb(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
