/*
 * Declares an empty class with no fields or methods.
 */
package com.quanetor.danhbai.animation;

public class AnimationPoker {
}
