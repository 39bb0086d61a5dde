package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Stand-in for the one-key login SDK's click hook of an added view (see PhoneNumberAuthHelper). */
public interface CustomInterface {
    void onClick(Context context);
}
