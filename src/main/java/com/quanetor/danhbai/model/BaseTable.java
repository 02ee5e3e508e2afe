package com.quanetor.danhbai.model;

/**
 * Parent class of the table classes (they hold only static methods).
 */
public abstract class BaseTable {
}
