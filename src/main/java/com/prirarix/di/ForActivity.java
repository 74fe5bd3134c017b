/*
 * Runtime-retained qualifier that tells apart activity-level bindings from other bindings of the
 * same type.
 */
package com.prirarix.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForActivity {
}
