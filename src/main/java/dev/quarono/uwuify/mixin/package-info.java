/**
 * Unannotated types in this package are non-null by default, and ignored return values are
 * flagged.
 */
@NullMarked
@CheckReturnValue
package dev.quarono.uwuify.mixin;

import com.google.errorprone.annotations.CheckReturnValue;

import org.jspecify.annotations.NullMarked;
