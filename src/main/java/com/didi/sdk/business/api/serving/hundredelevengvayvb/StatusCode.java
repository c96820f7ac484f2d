package com.didi.sdk.business.api.serving.hundredelevengvayvb;

/**
 * Int status codes, including the negative value -2 and 2011, which OrderState also uses.
 */
public interface StatusCode {

    int STATUS_MINUS_2 = -2;
    int STATUS_4 = 4;
    int STATUS_2011 = 2011;
    int STATUS_1 = 1;
    int STATUS_1025 = 1025;
    int STATUS_2 = 2;

}
