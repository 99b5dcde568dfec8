/*
 * Runtime-retained injection qualifier that singles out one binding among others of the same type.
 */
package com.tools.screenshot.ui.billing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsPremiumUser {
}
