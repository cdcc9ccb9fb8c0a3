/*
 * Marks a model field that StrictTypeAdapterFactory allows to stay null after parsing.
 */
package net.prireno.hrmestv.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets the adapter see the annotation through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface JsonOptional {
}
