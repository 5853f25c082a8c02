/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanbefen.dsewa;

public class DataBindingTriggerClass {
}
