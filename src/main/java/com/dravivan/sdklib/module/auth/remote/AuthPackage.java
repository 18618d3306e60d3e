/*
 * Declares a public class that has no fields, methods or constructors.
 */
package com.dravivan.sdklib.module.auth.remote;

public class AuthPackage {
}
