/*
 * Declares an empty final class with no constants or members.
 */
package eu.sylefen.smokestop;

public final class AppConstants {
}
