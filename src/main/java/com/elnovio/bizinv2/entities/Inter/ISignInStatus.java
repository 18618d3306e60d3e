/*
 * Int codes for sign-in state: 0 not signed in, 1 signed in.
 */
package com.elnovio.bizinv2.entities.Inter;

public interface ISignInStatus {
    int NO_SIGN_IN=0;
    int ALREAD_SIGN_IN=1;
}
