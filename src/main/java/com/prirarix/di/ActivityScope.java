/*
 * Runtime-retained scope annotation that marks ActivityComponent and bindings living as long as it
 * does.
 */
package com.prirarix.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(RetentionPolicy.RUNTIME) public @interface ActivityScope {
}
