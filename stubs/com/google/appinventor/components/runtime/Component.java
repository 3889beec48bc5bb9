// Stand-in for App Inventor's Component interface, written from the screen's calls.
package com.google.appinventor.components.runtime;

/**
 * Something placed on a screen: the screen itself or one of its components.
 */
public interface Component {
}
