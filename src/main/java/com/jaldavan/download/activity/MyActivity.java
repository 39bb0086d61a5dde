/*
 * Declares an empty class with no fields, constructors beyond the default, or methods.
 */
package com.jaldavan.download.activity;

public class MyActivity {
}
