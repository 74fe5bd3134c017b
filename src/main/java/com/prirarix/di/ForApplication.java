/*
 * Runtime-retained qualifier that marks application-level bindings, such as the Context that
 * AppComponent exposes.
 */
package com.prirarix.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface ForApplication {
}
