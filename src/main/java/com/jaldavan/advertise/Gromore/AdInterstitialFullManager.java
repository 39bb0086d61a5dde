/*
 * Declares AdInterstitialFullManager, a class with no members.
 */
package com.jaldavan.advertise.Gromore;

public class AdInterstitialFullManager {
}
