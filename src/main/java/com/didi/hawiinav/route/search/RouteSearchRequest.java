package com.didi.hawiinav.route.search;

import com.didi.hawiinav.hundredelevenkhtbi.hundredelevenyiobsancc;

import java.util.ArrayList;

public class RouteSearchRequest extends hundredelevenyiobsancc {
    public static final int MODE_A = 2;
    public static final int MODE_B = 6;
    public static final int MODE_C = 7;
    public String label;
    /**
     * Fully qualified because the simple name hundredelevenyiobsancc already refers to the
     * imported superclass.
     */
    public ArrayList<com.didi.hawiinav.route.hundredelevengvayvb.hundredelevenyiobsancc> routes;

    public int pageIndex = 0;
}
