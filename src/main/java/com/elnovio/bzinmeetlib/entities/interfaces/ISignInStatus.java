/*
 * Sign-in status codes. SignInStatusParser compares the response value against ALREAD_SIGN_IN.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

public interface ISignInStatus {

    int NO_SIGN_IN = 0;
    int ALREAD_SIGN_IN = 1;
}
