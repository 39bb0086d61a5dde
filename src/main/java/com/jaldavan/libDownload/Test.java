/*
 * Empty class with no fields or methods.
 */
package com.jaldavan.libDownload;

public class Test {
}
